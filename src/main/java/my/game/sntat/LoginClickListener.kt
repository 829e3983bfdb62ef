/*
 * Handles the login screen's buttons by action code. They switch between email and phone login,
 * open an external link, toggle whether referralInput's text is masked, start Facebook login and
 * start Google sign-in. The two switch actions set opposite backgrounds, text colors and
 * visibilities on the same views, so each leaves exactly one mode shown. Google sign-in has two
 * steps: fetch the client id when statusText is empty, otherwise build options around statusText
 * and launch the sign-in intent.
 */
package my.game.sntat

import android.accounts.Account
import android.content.Intent
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.common.base.SharedHelpers
import kotlin.jvm.internal.TaggedParcelReader
import my.game.sntat.Model.FileUploadServiceUserManagment
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * action is fixed per instance. Codes 0 to 4 each have their own branch, and every other value
 * starts Google sign-in.
 */
class LoginClickListener(val activity: LoginActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {


        when (action) {

            // In email mode the email tab gets the white background with whiteApp text and the
            // phone tab gets the black background with teal text. Only the email layout and its
            // login button stay visible.
            0 -> {
                activity.switchToEmailText.setBackgroundResource(R.drawable.whitebg)
                activity.switchToMobileText.setBackgroundResource(R.drawable.blackbg)
                activity.switchToEmailText.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.whiteApp))
                activity.switchToMobileText.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.teal_700))
                activity.phoneLayout.visibility = View.GONE
                activity.emailLayout.visibility = View.VISIBLE
                activity.loginEmailButton.visibility = View.VISIBLE
                activity.loginButton.visibility = View.GONE
            }
            // Phone mode mirrors action 0, swapping every background, color and visibility.
            1 -> {
                activity.switchToMobileText.setBackgroundResource(R.drawable.whitebg)
                activity.switchToEmailText.setBackgroundResource(R.drawable.blackbg)
                activity.switchToEmailText.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.teal_700))
                activity.switchToMobileText.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.whiteApp))
                activity.phoneLayout.visibility = View.VISIBLE
                activity.emailLayout.visibility = View.GONE
                activity.loginEmailButton.visibility = View.GONE
                activity.loginButton.visibility = View.VISIBLE
            }
            2 -> {
                try {
                    // The target is whatever string Utils.UVSQXGNHZD holds. Any exception, such as
                    // no app able to view it, is caught and the click does nothing.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Utils.UVSQXGNHZD)));
                } catch (se: Exception) {
                }
            }
            3 -> {
                //eyes
                if (activity.referralInput.transformationMethod==PasswordTransformationMethod.getInstance()){
                    activity.showHidePwText.setBackgroundResource(R.drawable.hidepass)
                    activity.referralInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                else{
                    activity.showHidePwText.setBackgroundResource(R.drawable.showpassord)
                    activity.referralInput.transformationMethod = PasswordTransformationMethod.getInstance()
                }

                SharedHelpers.moveCursorToEnd(activity.referralInput)
            }

            4 -> {
                //facebook
                activity.loginManager.logInWithReadPermissions(activity, listOf("email", "public_profile", "user_birthday"))

            }
            else -> {
                // With no Google client id known yet, it is fetched first and
                // ApiCallbackForLogin gets the reply under code 5.
                if (activity.statusText == "") {
                    val loginService: FileUploadServiceUserManagment = ServiceFactory.createUserManagementService(activity.applicationContext) as FileUploadServiceUserManagment
                    loginService.getIdClient("fdvgfdgbfg")
                        .enqueue(ApiCallbackForLogin(activity, 5))
                } else {
                    // Sign-in options derived from the defaults, bound to the server client id
                    val defaultOptions: GoogleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
                    HashSet<Scope>()
                    HashMap<Any, Any>()
                    TaggedParcelReader.checkNotNull(defaultOptions)
                    val scopes = HashSet(defaultOptions.scopes)
                    val account: Account? = defaultOptions.account
                    // The options are bound to the client id held in statusText.
                    val serverClientId = activity.statusText
                    TaggedParcelReader.checkNotEmpty(serverClientId)
                    val currentClientId: String? = defaultOptions.serverClientId
                    TaggedParcelReader.checkArgument(currentClientId == null || currentClientId == serverClientId,
                        "two different server client ids provided")
                    // After OPEN_ID is added the set is never empty, so PROFILE is always added
                    // below. EMAIL is removed only when GAMES is among the default scopes.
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
                    // Built from the adjusted scopes with statusText as server client id. The
                    // auth-code, refresh, hosted-domain, extension and log-session fields are
                    // copied from the defaults.
                    val gso = GoogleSignInOptions(3, ArrayList(scopes), account, true, defaultOptions.isServerAuthCodeRequested,
                        defaultOptions.isForceCodeForRefreshToken, serverClientId, defaultOptions.hostedDomain, GoogleSignInOptions.extensionsByPosition(defaultOptions.extensions),
                        defaultOptions.logSessionId)
                    // The client is stored on the activity, and the sign-in result arrives in its
                    // onActivityResult under request code 1000.
                    activity.googleSignInClient = GoogleSignInClient(activity, gso)
                    activity.startActivityForResult(activity.googleSignInClient.signInIntent, 1000)
                }
            }
        }
    }




}
