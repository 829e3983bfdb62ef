/*
 * Describes an icon's text, optional image and two colors, and supports value equality and Parcel
 * writing. The image arrives as an IBinder and is kept wrapped, or kept as null when absent.
 * equals compares the colors, the text and the objects the two wrappers hold. writeToParcel writes
 * the text, the image binder and both colors as fields 2 to 5.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class IconStyle extends AbstractParcelable
{
  public final String text;
  public final BinderWrapper iconBinder;
  public int textColor;
  public int backgroundColor;
  @NonNull
  public static final Parcelable.Creator<IconStyle> CREATOR = (Parcelable.Creator) new ParcelCreator(25);

  public IconStyle(final String text, final IBinder binder, final int textColor,
                   final int backgroundColor) {
    this.textColor = -5041134;
    this.backgroundColor = -16777216;
    this.text = text;
    BinderWrapper iconBinder;
    // A null binder leaves the style without an image; equals and writeToParcel both handle that
    // case.
    if (binder == null) {
      iconBinder = null;
    } else {
      iconBinder = new BinderWrapper(IObjectWrapper.Stub.asInterface(binder));
    }
    this.iconBinder = iconBinder;
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IconStyle)) {
      return false;
    }
    final IconStyle other = (IconStyle)o;
    final int textColor = other.textColor;
    // The text is compared with Objects.equals, so two null texts count as equal.
    if (this.textColor == textColor && Objects.equals(this.text, other.text) && backgroundColor == other.backgroundColor) {
      final BinderWrapper iconBinder = other.iconBinder;
      final BinderWrapper iconBinder2 = this.iconBinder;
      // If exactly one side has an image, the styles differ; if neither has one, the styles are
      // equal on the fields already checked.
      if (iconBinder2 == null && iconBinder != null || iconBinder2 != null && iconBinder == null) {
        return false;
      }
      // Icons are compared by the objects they wrap, not by the wrappers
      if (iconBinder2 != null && iconBinder != null) {
        return Objects.equals(ObjectWrapper.unwrap(iconBinder2.objectWrapper), ObjectWrapper.unwrap(iconBinder.objectWrapper));
      }
      return true;
    }
    return false;
  }

  /**
   * Hashes only the text, the icon wrapper and the text color; the background color is not used.
   */
  @Override
  public final int hashCode() {
    final Object[] array = { null, null, null };
    final Integer textColor = this.textColor;
    array[0] = this.text;
    array[1] = this.iconBinder;
    array[2] = textColor;
    return Objects.hash(array);
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
    CommonHelpers.writeString(parcel, 2, this.text, false);
    final BinderWrapper iconBinder = this.iconBinder;
    // A missing image is written as a null binder under field 3.
    CommonHelpers.writeIBinder(parcel, 3, ((iconBinder == null) ? null : iconBinder.objectWrapper.asBinder()));
    CommonHelpers.writeInt(parcel, 4, this.textColor);
    CommonHelpers.writeInt(parcel, 5, this.backgroundColor);
    CommonHelpers.finishVariableData(start, parcel);
  }
}
