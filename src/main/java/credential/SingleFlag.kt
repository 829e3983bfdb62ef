package credential

import android.os.Parcel
import android.os.Parcelable
import io.opentelemetry.sdk.internal.g_2
import app.parcel.AbstractParcelable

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
        val objectHeader = g_2.m1(20293, out)
        g_2.R0(out, 1, enabled)
        g_2.t1(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<SingleFlag> = android.support.v4.media.n_2(14) as Parcelable.Creator<SingleFlag>
    }
}
