/*
 * Writes one boolean option into a Parcel as a tagged object: a header with a placeholder size,
 * field 1, then the size patched in. Equality and hash depend on the flag only.
 */
package credential

import android.os.Parcel
import android.os.Parcelable
import io.opentelemetry.sdk.internal.CommonHelpers
import app.parcel.AbstractParcelable
import android.support.v4.media.CredentialCreator

/**
 * One credential option, on or off (field 1). Equal when the flag is.
 */
class SingleFlag(val enabled: Boolean) : AbstractParcelable() {
    override fun equals(other: Any?): Boolean {
        return other is SingleFlag && enabled == other.enabled
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

	override fun writeToParcel(out: Parcel, flags: Int) {
        val objectHeader = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, out)
        // Writes the header (4 << 16) | 1, then 1 for true or 0 for false.
        CommonHelpers.writeBoolean(out, 1, enabled)
        CommonHelpers.finishVariableData(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<SingleFlag> = CredentialCreator(14) as Parcelable.Creator<SingleFlag>
    }
}
