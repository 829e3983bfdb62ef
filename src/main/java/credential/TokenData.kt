/*
 * Holds an optional key id, optional key bytes and a requiresKey flag, and parcels them as fields
 * 1 to 3. init demands both key values only when requiresKey is true. equals compares the byte
 * array by content rather than by reference, and hashCode does the same, so equal instances hash
 * alike.
 */
package credential

import android.os.Parcel
import android.os.Parcelable
import io.opentelemetry.sdk.internal.CommonHelpers
import app.parcel.AbstractParcelable
import java.util.Arrays
import java.util.Objects
import android.support.v4.media.CredentialCreator

/**
 * keyData and keyId go through TaggedParcelReader.checkNotNull only when requiresKey is true. With false, both may be null.
 */
class TokenData(val keyId: String?, val keyData: ByteArray?, val requiresKey: Boolean) : AbstractParcelable() {
    init {
        if (requiresKey) {
            kotlin.jvm.internal.TaggedParcelReader.checkNotNull(keyData)
            kotlin.jvm.internal.TaggedParcelReader.checkNotNull(keyId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TokenData) {
            return false
        }
        // Arrays.equals treats two null arrays as equal, so two default TokenData(null, null,
        // false) values compare equal.
        return requiresKey == other.requiresKey && Arrays.equals(keyData, other.keyData) && Objects.equals(keyId, other.keyId)
    }

    override fun hashCode(): Int {
        // Example: when keyData is null, Arrays.hashCode returns 0, so the result is just
        // Objects.hash(requiresKey, keyId) times 31.
        val hash = Objects.hash(requiresKey, keyId) * 31
        return Arrays.hashCode(keyData) + hash
    }

	override fun writeToParcel(out: Parcel, flags: Int) {
        val objectHeader = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, out)
        CommonHelpers.writeBoolean(out, 1, requiresKey)
        // keyData and keyId are written even when requiresKey is false, so nulls are parcelled as
        // they are.
        CommonHelpers.writeByteArray(out, 2, keyData, false)
        CommonHelpers.writeString(out, 3, keyId, false)
        CommonHelpers.finishVariableData(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<TokenData> = CredentialCreator(18) as Parcelable.Creator<TokenData>
    }
}
