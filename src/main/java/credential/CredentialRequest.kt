/*
 * Bundles an optional name, email and token, a required credentials list, an optional signed-in
 * account and an optional resolution PendingIntent into a Parcelable. init checks the list before
 * storing it. equals and hashCode use all six values, and writeToParcel emits them as field ids 1
 * to 6 between a header and its finish call.
 */
package credential

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.opentelemetry.sdk.internal.CommonHelpers
import app.parcel.AbstractParcelable
import java.util.Arrays
import android.support.v4.media.CredentialCreator

/**
 * credentials is the only constructor argument that init passes to TaggedParcelReader.checkNotNull.
 */
class CredentialRequest(val name: String?, val email: String?, val token: String?, credentials: ArrayList<*>, val account: GoogleSignInAccount?, val resolutionIntent: PendingIntent?) : AbstractParcelable() {
    /**
     * Typed as List<*> so callers get no mutating methods, but it holds the same ArrayList
     * instance that was passed to the constructor.
     */
    val credentials: List<*>

    init {
        kotlin.jvm.internal.TaggedParcelReader.checkNotNull(credentials)
        this.credentials = credentials
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CredentialRequest) {
            return false
        }
        // Lists compare element by element, so two requests whose credentials lists have equal
        // elements in the same order are equal.
        return name == other.name && email == other.email
                && token == other.token && credentials == other.credentials
                && resolutionIntent == other.resolutionIntent && account == other.account
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(name, email, token, credentials, resolutionIntent, account))
    }

	/**
	 * Ids follow constructor order, with account as 5 and resolutionIntent as 6, even though
	 * equals lists them the other way round. Readers depend on the ids, not on the order used in
	 * equals.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
        val objectHeader = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, out)
        CommonHelpers.writeString(out, 1, name, false)
        CommonHelpers.writeString(out, 2, email, false)
        CommonHelpers.writeString(out, 3, token, false)
        CommonHelpers.writeList(out, 4, credentials)
        CommonHelpers.writeParcelable(out, 5, account, flags, false)
        CommonHelpers.writeParcelable(out, 6, resolutionIntent, flags, false)
        CommonHelpers.finishVariableData(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<CredentialRequest> = CredentialCreator(11) as Parcelable.Creator<CredentialRequest>
    }
}
