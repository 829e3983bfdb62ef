package credential

import android.os.Parcel
import android.os.Parcelable
import io.opentelemetry.sdk.internal.g_2
import app.parcel.AbstractParcelable
import java.util.Arrays

/**
 * password goes through h_2.l only when hasPassword is true, so (false, null) is accepted.
 */
class OptionalPassword(val hasPassword: Boolean, val password: String?) : AbstractParcelable() {
    init {
        if (hasPassword) {
            kotlin.jvm.internal.h_2.l(password)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionalPassword) {
            return false
        }
        return hasPassword == other.hasPassword && password == other.password
    }

    override fun hashCode(): Int {
        // Equal instances hash alike because both methods use the same two fields.
        return Arrays.hashCode(arrayOf<Any?>(hasPassword, password))
    }

	override fun writeToParcel(out: Parcel, flags: Int) {
        // Ids 1 and 2 must match the CREATOR reader.
        val objectHeader = g_2.m1(20293, out)
        g_2.R0(out, 1, hasPassword)
        g_2.f1(out, 2, password, false)
        g_2.t1(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<OptionalPassword> = android.support.v4.media.n_2(17) as Parcelable.Creator<OptionalPassword>
    }
}
