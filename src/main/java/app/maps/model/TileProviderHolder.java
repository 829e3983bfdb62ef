/*
 * Carries one IBinder, wrapped on construction, and writes it back into a Parcel as field 2
 * through asBinder.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class TileProviderHolder extends AbstractParcelable
{
  public final BinderWrapper wrapper;
  @NonNull
  public static final Parcelable.Creator<TileProviderHolder> CREATOR = new ModelParcelCreator(6);

  /**
   * The binder is turned into an IObjectWrapper proxy before it is wrapped; writeToParcel reads it
   * back through the wrapper's objectWrapper.
   */
  public TileProviderHolder(final IBinder binder) {
    this.wrapper = new BinderWrapper(IObjectWrapper.Stub.asInterface(binder));
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
    CommonHelpers.writeIBinder(parcel, 2, this.wrapper.objectWrapper.asBinder());
    CommonHelpers.finishVariableData(start, parcel);
  }
}
