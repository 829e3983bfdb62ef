/*
 * Holds a polyline's points, appearance and caps and writes them into a Parcel. The constructor
 * starts from defaults and then overwrites them. It keeps the default start cap, end cap and style
 * span list only when the matching argument is null. writeToParcel writes the settings as numbered
 * fields and, in place of the stored spans, writes a rebuilt list of spans.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class PolylineOptions extends AbstractParcelable
{
  public final List points;
  public float width;
  public int color;
  public float zIndex;
  public boolean geodesic;
  public boolean visible;
  public boolean clickable;
  public BitmapDescriptorOptions startCap;
  public BitmapDescriptorOptions endCap;
  public int jointType;
  public List pattern;
  public List styleSpans;
  @NonNull
  public static final Parcelable.Creator<PolylineOptions> CREATOR = new ModelParcelCreator(5);

  /**
   * Only startCap, endCap and styleSpans fall back to their defaults; every other default is
   * overwritten, so a null pattern stays null.
   */
  public PolylineOptions(final ArrayList points, final float width, final int color,
                         final float zIndex, final boolean geodesic, final boolean visible,
                         final boolean clickable, final BitmapDescriptorOptions startCap,
                         final BitmapDescriptorOptions endCap, final int jointType,
                         final ArrayList pattern, final ArrayList styleSpans) {
    this.width = 10.0f;
    this.color = -16777216;
    this.zIndex = 0.0f;
    this.geodesic = true;
    this.visible = false;
    this.clickable = false;
    this.startCap = new ReceiverNone(0);
    this.endCap = new ReceiverNone(0);
    this.jointType = 0;
    this.pattern = null;
    this.styleSpans = new ArrayList();
    this.points = points;
    this.width = width;
    this.color = color;
    this.zIndex = zIndex;
    this.geodesic = geodesic;
    this.visible = visible;
    this.clickable = clickable;
    if (startCap != null) {
      this.startCap = startCap;
    }
    if (endCap != null) {
      this.endCap = endCap;
    }
    this.jointType = jointType;
    this.pattern = pattern;
    if (styleSpans != null) {
      this.styleSpans = styleSpans;
    }
  }

  @Override public final void writeToParcel(final Parcel parcel, final int flags) {
    final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
    CommonHelpers.writeTypedList(parcel, 2, this.points, false);
    CommonHelpers.writeFloat(parcel, 3, this.width);
    CommonHelpers.writeInt(parcel, 4, this.color);
    CommonHelpers.writeFloat(parcel, 5, this.zIndex);
    CommonHelpers.writeBoolean(parcel, 6, this.geodesic);
    CommonHelpers.writeBoolean(parcel, 7, this.visible);
    CommonHelpers.writeBoolean(parcel, 8, this.clickable);
    // Caps are stored as BitmapDescriptorOptions and converted with toParcelable only when
    // written.
    CommonHelpers.writeParcelable(parcel, 9, this.startCap.toParcelable(), flags, false);
    CommonHelpers.writeParcelable(parcel, 10, this.endCap.toParcelable(), flags, false);
    CommonHelpers.writeInt(parcel, 11, this.jointType);
    CommonHelpers.writeTypedList(parcel, 12, this.pattern, false);
    final List styleSpans = this.styleSpans;
    // The rebuilt list is sized to the span count; an empty span list still writes an empty list
    // under field 13.
    final ArrayList list = new ArrayList(styleSpans.size());
    // Each span is written again with this polyline's width and geodesic flag
    for (final GradientOptions gradientOptions : (Iterable<GradientOptions>)styleSpans) {
      final TileOverlayOptions tileOverlay = gradientOptions.tileOverlay;
      final float width = tileOverlay.width;
      final Integer color = tileOverlay.color;
      final Integer fillColor = tileOverlay.fillColor;
      // The two colors are boxed into a Pair and unboxed again before use.
      final Pair pair = new Pair(color, fillColor);
      final int intValue = (int)pair.first;
      final int intValue2 = (int)pair.second;
      // For example, a span whose overlay has width 3, on a polyline of width 10, is written with
      // width 10, keeping its own two colors, holder and weight. The stored spans themselves are
      // not changed.
      list.add(new GradientOptions(new TileOverlayOptions(this.width, intValue, intValue2, this.geodesic, tileOverlay.holder), gradientOptions.weight));
    }
    CommonHelpers.writeTypedList(parcel, 13, list, false);
    CommonHelpers.finishVariableData(start, parcel);
  }
}
