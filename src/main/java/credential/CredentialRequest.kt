package credential

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.opentelemetry.sdk.internal.g_2
import app.parcel.AbstractParcelable
import java.util.Arrays

/**
 * credentials is the only constructor argument that init passes to h_2.l.
 */
class CredentialRequest(val name: String?, val email: String?, val token: String?, credentials: ArrayList<*>, val account: GoogleSignInAccount?, val resolutionIntent: PendingIntent?) : AbstractParcelable() {
    val credentials: List<*>

    init {
        kotlin.jvm.internal.h_2.l(credentials)
        this.credentials = credentials
    }

    /**
     * equals and hashCode cover the same six fields, so equal requests hash alike. Add any new
     * field to both.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CredentialRequest) {
            return false
        }
        return name == other.name && email == other.email
                && token == other.token && credentials == other.credentials
                && resolutionIntent == other.resolutionIntent && account == other.account
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(name, email, token, credentials, resolutionIntent, account))
    }

	override fun writeToParcel(out: Parcel, flags: Int) {
        // Field ids 1 to 6 must match what the CREATOR reader expects, so don't renumber or reuse
        // them.
        val objectHeader = g_2.m1(20293, out)
        g_2.f1(out, 1, name, false)
        g_2.f1(out, 2, email, false)
        g_2.f1(out, 3, token, false)
        g_2.g1(out, 4, credentials)
        g_2.e1(out, 5, account, flags, false)
        g_2.e1(out, 6, resolutionIntent, flags, false)
        g_2.t1(objectHeader, out)
	}

	companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<CredentialRequest> = android.support.v4.media.n_2(11) as Parcelable.Creator<CredentialRequest>
    }
}
