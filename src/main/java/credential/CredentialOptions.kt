/*
 * Holds a credential option set: two required flag objects, an optional label, auto-resolve and
 * recoverable switches, a retry count, and token and password sub-options. It writes them into a
 * Parcel as numbered fields. Construction rejects null flags through
 * TaggedParcelReader.checkNotNull and replaces absent sub-options with disabled defaults, so
 * tokenData and passwordData are never null afterwards. equals, hashCode and writeToParcel all
 * cover the same eight values, and reading back goes through the CREATOR built from
 * CredentialCreator.
 */
package credential

import android.os.Parcel
import android.os.Parcelable
import io.opentelemetry.sdk.internal.CommonHelpers
import app.parcel.AbstractParcelable
import java.util.Arrays
import android.support.v4.media.CredentialCreator

class CredentialOptions(val primaryCredential: SingleFlag, val secondaryCredential: FlagRecord, val label: String?, val autoResolve: Boolean, val retryCount: Int, tokenData: TokenData?, passwordData: OptionalPassword?, val recoverable: Boolean) : AbstractParcelable() {
    init {
        kotlin.jvm.internal.TaggedParcelReader.checkNotNull(primaryCredential)
        kotlin.jvm.internal.TaggedParcelReader.checkNotNull(secondaryCredential)
    }

    // Missing options fall back to disabled ones
    val tokenData: TokenData = tokenData ?: TokenData(null, null, false)
    /**
     * A missing token option becomes TokenData(null, null, false), which passes TokenData's init
     * because requiresKey is false. A missing password option becomes OptionalPassword(false,
     * null), which passes because hasPassword is false.
     */
    val passwordData: OptionalPassword = passwordData ?: OptionalPassword(false, null)

    /**
     * Equality uses the defaulted sub-options. An instance built with null tokenData and
     * passwordData therefore equals one built with explicit TokenData(null, null, false) and
     * OptionalPassword(false, null), since both of those classes compare by value.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CredentialOptions) {
            return false
        }
        return primaryCredential == other.primaryCredential && secondaryCredential == other.secondaryCredential
                && tokenData == other.tokenData && passwordData == other.passwordData
                && label == other.label && autoResolve == other.autoResolve && retryCount == other.retryCount
                && recoverable == other.recoverable
    }

    override fun hashCode(): Int {
        // Hashes exactly the eight values that equals compares, so equal instances get equal
        // hashes.
        return Arrays.hashCode(arrayOf<Any?>(primaryCredential, secondaryCredential, tokenData, passwordData, label, autoResolve, retryCount, recoverable))
    }

	/**
	 * Field ids 1 to 8 follow the constructor parameter order, and a reader must use the same ids.
	 * The value returned by beginVariableData is passed to finishVariableData, so every field
	 * write must sit between those two calls.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
        val objectHeader = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, out)
        CommonHelpers.writeParcelable(out, 1, primaryCredential, flags, false)
        CommonHelpers.writeParcelable(out, 2, secondaryCredential, flags, false)
        CommonHelpers.writeString(out, 3, label, false)
        CommonHelpers.writeBoolean(out, 4, autoResolve)
        CommonHelpers.writeInt(out, 5, retryCount)
        CommonHelpers.writeParcelable(out, 6, tokenData, flags, false)
        CommonHelpers.writeParcelable(out, 7, passwordData, flags, false)
        CommonHelpers.writeBoolean(out, 8, recoverable)
        CommonHelpers.finishVariableData(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<CredentialOptions> = CredentialCreator(12) as Parcelable.Creator<CredentialOptions>
    }
}
