/*
 * Pairs a hasPassword flag with an optional password string and parcels them as fields 1 and 2.
 * init requires a password only when the flag is set. equals, hashCode and writeToParcel all use
 * both values.
 */
package credential

import android.os.Parcel
import android.os.Parcelable
import io.opentelemetry.sdk.internal.CommonHelpers
import app.parcel.AbstractParcelable
import java.util.Arrays
import android.support.v4.media.CredentialCreator

/**
 * password goes through TaggedParcelReader.checkNotNull only when hasPassword is true, so (false, null) is accepted.
 */
class OptionalPassword(val hasPassword: Boolean, val password: String?) : AbstractParcelable() {
    init {
        if (hasPassword) {
            kotlin.jvm.internal.TaggedParcelReader.checkNotNull(password)
        }
    }

    override fun equals(other: Any?): Boolean {
        // The identity check returns early. Otherwise two instances are equal when flag and
        // password match, and two null passwords count as matching.
        if (this === other) {
            return true
        }
        if (other !is OptionalPassword) {
            return false
        }
        return hasPassword == other.hasPassword && password == other.password
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(hasPassword, password))
    }

	override fun writeToParcel(out: Parcel, flags: Int) {
        val objectHeader = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, out)
        CommonHelpers.writeBoolean(out, 1, hasPassword)
        // The password is written even when hasPassword is false. A non-null password paired with
        // a false flag therefore survives parcelling unchanged.
        CommonHelpers.writeString(out, 2, password, false)
        CommonHelpers.finishVariableData(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<OptionalPassword> = CredentialCreator(17) as Parcelable.Creator<OptionalPassword>
    }
}
