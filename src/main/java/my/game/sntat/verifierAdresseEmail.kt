/*
 * Shows an email address screen where the user either enters an address or registers with a Google
 * account. The Google option appears only when Utils.LSJSJSLQXSQV equals "true". onCreate binds
 * the views, picks a background for night mode and takes parentCode from the launching intent.
 * Taps and text changes go to EmailVerifyClickListener and SearchTextWatcher, which receive this
 * activity. A Google sign-in result with request code 1000 is read in onActivityResult and, when
 * an account is available, passed to registerGoogleUser along with parentCode.
 */
package my.game.sntat

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.EdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.common.api.ApiException as GoogleApiException
import q1.SignInAccountStore as GoogleAuthHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.jvm.internal.MiscHelpers
import my.game.sntat.Model.FileUploadServiceUserManagment
import com.google.android.gms.auth.api.signin.GoogleSignInClient as GoogleLoginClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class verifierAdresseEmail : AppCompatActivity() {

    lateinit var emailField: EditText
    lateinit var gmailButton: ImageView

    lateinit var loadingDialog: GoogleLoginClient
    lateinit var parentCode: String

    var emailText = ""
    lateinit var sendEmailLayout: LinearLayout
    /**
     * Registers through registerWithGmail, stamping the current time as yyyyMMdd_HHmmss (15
     * characters, English locale, device time zone) and passing parentCode, so onCreate must have
     * set parentCode first. The reply goes to VerifyEmailCallback with 0.
     */
    fun registerGoogleUser(displayName : String?, email : String?, photoUrl : String? , accountId: String?, accountKey: String?){
        val service=ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
        service.registerWithGmail(accountId,accountKey,displayName,email,
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()), parentCode,photoUrl
            )
            .enqueue(VerifyEmailCallback(this, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Result of the Google sign-in screen
        if (requestCode == 1000) {
            // Only request code 1000 is handled. getResult throws the Google ApiException when
            // sign-in failed or was cancelled; that exception is caught and ignored, leaving the
            // screen unchanged with no message.
            val signInResultTask = MiscHelpers.getSignedInAccountFromIntent(intent)
            try {
                signInResultTask.getResult(GoogleApiException::class.java)
                // The account is read from GoogleAuthHelper while holding its lock; a null account
                // means nothing is sent.
                val authHelper = GoogleAuthHelper.getInstance(this)
                val account: GoogleSignInAccount? =
                    synchronized(authHelper) {
                        authHelper.signedInAccount
                    }
                if (account != null) {
                    val email = account.email
                    val displayName = account.displayName
                    val accountKey = account.idToken
                    val id = account.id
                    val photo: Uri? = account.photoUrl
                    // A missing photo is sent as the string "false" rather than null.
                    val photoUrl: String? = if (photo != null) {
                        photo.toString()
                    } else {
                        "false"
                    }

                    registerGoogleUser(displayName,
                        email,photoUrl,id,accountKey)
                }
            } catch (e: GoogleApiException) {
            }
        }
    }



    /**
     * Back always opens ChoixLoginActivity and finishes this screen, instead of returning to
     * whatever screen lies below it.
     */
    override fun onBackPressed() {
        val intent = Intent(applicationContext, ChoixLoginActivity::class.java)

        startActivity(intent)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.activity_verif_adresse_email)
        // Uses the system bar insets as top and bottom padding, with a fixed 10 pixels on the left
        // and right.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(10, systemBars.top, 10, systemBars.bottom)
            insets
        }
        gmailButton = findViewById(R.id.gmailRegister)!!
        emailField = findViewById(R.id.adresseEmail)!!
        sendEmailLayout = findViewById(R.id.sendEmail)!!
        val scrollView=findViewById<ScrollView>(R.id.layoutGeneral)!!
        // The background resource depends on whether the night-mode bits of the current
        // configuration are set.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            scrollView.setBackgroundResource(2131231108)
        } else {
            scrollView.setBackgroundResource(2131230937)
        }
        // Extras must be present or this throws; a missing codePere becomes the text "null"
        // through toString.
        parentCode =intent.getExtras()!!.getString("codePere").toString()
        AppDatabase.getInstance(applicationContext)
        if(Utils.LSJSJSLQXSQV=="true"){
            gmailButton.visibility=View.VISIBLE
        }else{
            gmailButton.visibility=View.GONE
        }

        sendEmailLayout.setOnClickListener(EmailVerifyClickListener(this, 0))
        emailField.addTextChangedListener(SearchTextWatcher(this, 12))



        gmailButton.setOnClickListener(EmailVerifyClickListener(this, 1))
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
