/*
 * Handles the two buttons of the email verification screen, with the action code choosing between
 * them. Action 0 checks the typed address, asks the server to send a code to it, and opens
 * formulaireActivity at once with the address and the verifier's parentCode, without waiting for
 * the reply. Any other action starts Google sign-in: it first fetches a client id when emailText
 * is empty, and otherwise builds sign-in options around emailText and launches the sign-in screen.
 */
package my.game.sntat

import android.accounts.Account
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import kotlin.jvm.internal.TaggedParcelReader
import my.game.sntat.Model.FileUploadServiceSntat
import my.game.sntat.Model.FileUploadServiceUserManagment
import util.ImageCompressor
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * action is fixed per instance; 0 is the email button and every other value is the Google button.
 */
class EmailVerifyClickListener(val verifier: verifierAdresseEmail, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                val emailAdd = verifier.emailField.text.toString().trim()
                if (ImageCompressor.isValidEmail(emailAdd)) {
                    // Disabled before the request goes out. The screen finishes right after, so it
                    // is not re-enabled here.
                    verifier.sendEmailLayout.isEnabled = false
                    val loginService: FileUploadServiceSntat = ServiceFactory.createSntatService(verifier.applicationContext) as FileUploadServiceSntat
                    // enqueue returns at once. VerifyEmailCallback receives the reply under code 1
                    // while the next screen is already opening.
                    loginService.sendCodeEmail(emailAdd).enqueue(VerifyEmailCallback(verifier, 1))
                    val intent = Intent(verifier.applicationContext, formulaireActivity::class.java)
                    intent.putExtra("codePere", verifier.parentCode)
                    intent.putExtra("adresseEmail", emailAdd)
                    verifier.startActivity(intent)
                    verifier.finish()
                } else
                    Toast.makeText(verifier.applicationContext, R.string.pleaseEmail, Toast.LENGTH_LONG).show()
            }
            else -> {
                if (verifier.emailText == "") {
                    val loginService: FileUploadServiceUserManagment = ServiceFactory.createUserManagementService(verifier.applicationContext) as FileUploadServiceUserManagment
                    // The client id is requested first, and VerifyEmailCallback gets the reply
                    // under code 2.
                    loginService.getIdClient("fdgftfh").enqueue(VerifyEmailCallback(verifier, 2))
                } else {
                    // Sign-in options derived from the defaults, bound to the server client id
                    val defaultOptions: GoogleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
                    HashSet<Scope>()
                    HashMap<Any, Any>()
                    TaggedParcelReader.checkNotNull(defaultOptions)
                    val scopes = HashSet(defaultOptions.scopes)
                    val account: Account? = defaultOptions.account
                    // The options are bound to the server client id from emailText.
                    val serverClientId = verifier.emailText
                    TaggedParcelReader.checkNotEmpty(serverClientId)
                    val currentClientId: String? = defaultOptions.serverClientId
                    TaggedParcelReader.checkArgument(currentClientId == null || currentClientId == serverClientId,
                        "two different server client ids provided")
                    // After OPEN_ID is added the set is never empty, so the check below always
                    // adds PROFILE too. EMAIL is dropped only when GAMES is among the default
                    // scopes.
                    scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID)
                    if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                        val scope: Scope = GoogleSignInOptions.SCOPE_EMAIL
                        if (scopes.contains(scope)) {
                            scopes.remove(scope)
                        }
                    }
                    if (account == null || !scopes.isEmpty()) {
                        scopes.add(GoogleSignInOptions.SCOPE_PROFILE)
                    }
                    // Built from the adjusted scopes with emailText as server client id. The
                    // auth-code, refresh, hosted-domain, extension and log-session fields are
                    // copied from the defaults.
                    val gso = GoogleSignInOptions(3, ArrayList(scopes), account, true, defaultOptions.isServerAuthCodeRequested,
                        defaultOptions.isForceCodeForRefreshToken, serverClientId, defaultOptions.hostedDomain, GoogleSignInOptions.extensionsByPosition(defaultOptions.extensions),
                        defaultOptions.logSessionId)
                    verifier.loadingDialog = GoogleSignInClient(verifier, gso)
                    // The client is kept on the verifier, and the sign-in result comes back to its
                    // onActivityResult under request code 1000.
                    verifier.startActivityForResult(verifier.loadingDialog.signInIntent, 1000)
                }
            }
        }
    }

}
