/*
 * Wraps one non-null PendingIntent and parcels it as field 1 between a header and its finish call.
 * It does not override equals or hashCode.
 */
package credential

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import io.opentelemetry.sdk.internal.CommonHelpers
import app.parcel.AbstractParcelable
import android.support.v4.media.CredentialCreator

class PendingResolution(val resolution: PendingIntent) : AbstractParcelable() {
    init {
        kotlin.jvm.internal.TaggedParcelReader.checkNotNull(resolution)
    }

	/**
	 * The caller's flags are passed on, so the PendingIntent is written with the same parcel flags
	 * as this wrapper.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
        val objectHeader = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, out)
        CommonHelpers.writeParcelable(out, 1, resolution, flags, false)
        CommonHelpers.finishVariableData(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<PendingResolution> = CredentialCreator(13) as Parcelable.Creator<PendingResolution>
    }
}
