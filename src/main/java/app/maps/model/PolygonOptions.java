/*
 * Holds a polygon's outline, holes and drawing settings and writes them into a Parcel. The
 * constructor stores every argument as given and keeps the caller's lists rather than copies.
 * writeToParcel writes the point list and the fill style list as typed lists, and writes the holes
 * as a plain list inside their own nested block.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class PolygonOptions extends AbstractParcelable
{
  public final List points;
  public final List holes;
  public final float strokeWidth;
  public final int strokeColor;
  public final int fillColor;
  public final float zIndex;
  public final boolean geodesic;
  public final boolean visible;
  public final boolean clickable;
  public final int jointType;
  public final List fillStyles;
  @NonNull public static final Parcelable.Creator<PolygonOptions> CREATOR = new ModelParcelCreator(4);

  /**
   * No argument is checked or defaulted here; a null points or fillStyles list goes straight to
   * writeTypedList.
   */
  public PolygonOptions(final ArrayList points, final ArrayList holes, final float strokeWidth,
                        final int strokeColor, final int fillColor, final float zIndex,
                        final boolean geodesic, final boolean visible, final boolean clickable,
                        final int jointType, final ArrayList fillStyles) {
    this.points = points;
    this.holes = holes;
    this.strokeWidth = strokeWidth;
    this.strokeColor = strokeColor;
    this.fillColor = fillColor;
    this.zIndex = zIndex;
    this.geodesic = geodesic;
    this.visible = visible;
    this.clickable = clickable;
    this.jointType = jointType;
    this.fillStyles = fillStyles;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
    CommonHelpers.writeTypedList(parcel, 2, this.points, false);
    List holes = this.holes;
    // With null holes, field 3 is left out of the Parcel entirely. Otherwise writeList writes the
    // list inside a sub-block that is opened with id 3 and closed with its own start position
    // before the next field is written.
    if (holes != null) {
      final int holesStart = CommonHelpers.beginVariableData(3, parcel);
      parcel.writeList(holes);
      CommonHelpers.finishVariableData(holesStart, parcel);
    }
    CommonHelpers.writeFloat(parcel, 4, strokeWidth);
    CommonHelpers.writeInt(parcel, 5, strokeColor);
    CommonHelpers.writeInt(parcel, 6, fillColor);
    CommonHelpers.writeFloat(parcel, 7, zIndex);
    CommonHelpers.writeBoolean(parcel, 8, geodesic);
    CommonHelpers.writeBoolean(parcel, 9, visible);
    CommonHelpers.writeBoolean(parcel, 10, clickable);
    CommonHelpers.writeInt(parcel, 11, jointType);
    CommonHelpers.writeTypedList(parcel, 12, fillStyles, false);
    CommonHelpers.finishVariableData(start, parcel);
  }
}
