/*
 * Runs the login screen for phone, email, Google and Facebook sign-in. Each route formats a local
 * timestamp, builds a user-management service call and hands the response to a callback object.
 * onCreate resets shared Utils state and two preference stores, and initializes CometChat when
 * needed while logging out any CometChat user. It also clears a local counter table on an IO
 * thread, stores a 16-character secret from native code, and wires listeners that call back into
 * this activity's public methods. Google results arrive in onActivityResult under request code
 * 1000, and all other results go to the Facebook callback manager.
 */
package my.game.sntat

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.state.InsetsListener
import androidx.core.view.ViewCompat
import androidx.media3.datasource.cache.DialogViewHelpers
import com.cometchat.chat.core.AppSettings
import com.cometchat.chat.core.CometChat
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.common.base.SharedHelpers
import com.hbb20.CountryCodePicker
import common.CommonUtils
import ui.WindowHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import my.game.sntat.Model.FileUploadServiceUserManagment
import security.SecretHolder
import toast.ToastHelper
import android.view.ViewGroup

class LoginActivity : AppCompatActivity() {
    /**
     * Holds the add-email popup; each showAddEmailPopup call replaces it, and dismissCodeDialog
     * and onDestroy dismiss whatever it holds.
     */
    var dialog: AlertDialog? = null
    lateinit var database: AppDatabase
    lateinit var textCheckLayout: RelativeLayout
    lateinit var displayText: TextView
    lateinit var phoneLayout: RelativeLayout
    lateinit var emailLayout: RelativeLayout
    lateinit var nameInput: EditText
    lateinit var referralInput: EditText
    lateinit var countryCodePicker: CountryCodePicker
    lateinit var emailInput: EditText
    lateinit var loginButton: TextView
    lateinit var loginEmailButton: TextView
    lateinit var forgotPasswordText: TextView
    lateinit var progressBar: ProgressBar
    lateinit var showHidePwText: TextView
    lateinit var switchToEmailText: TextView
    lateinit var switchToMobileText: TextView
    lateinit var gmailLoginButton: ImageView
    lateinit var facebookLoginButton: ImageView
    lateinit var textCheckPpLayout: RelativeLayout
    lateinit var callbackManager: CallbackManager
    lateinit var loginManager: LoginManager
    companion object {
        /**
         * Flag passed to WindowHelper.applyToWindow for the popup's window.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Runs once when the class is loaded, so the native library is in place before onCreate
         * calls extractRealSecretFromSecret.
         */
        init {
            System.loadLibrary("CSecretManager")
        }

        /**
         * Starts a CometChat login for uid only when no CometChat user is logged in, and otherwise
         * does nothing. Both maps are cast unchecked to Map<String, Any>? and passed, with the
         * activity and key, to LoginCallback, which receives the outcome. Any exception thrown
         * while starting the login is caught and dropped, so the caller gets no error signal from
         * here.
         */
        @JvmStatic
        fun loginCometChat(
            loginActivity: LoginActivity,
            mSecretKey: String?,
            objectCopyLang: Map<*, *>?,
            objectCopy: Map<*, *>?,
            uid: String?
        ) {
            try {
                if (CometChat.getLoggedInUser() == null) {
                    CometChat.login(
                        uid,
                        LoginCallback(
                            loginActivity,
                            mSecretKey,
                            objectCopyLang as Map<String, Any>?,
                            objectCopy as Map<String, Any>?
                        )
                    )
                }
            } catch (e: Exception) {

            }
        }
    }
    /**
     * Disables the link first so a second tap cannot start a second screen, then replaces this
     * activity with ConfirmMobileFPActivity.
     */
    fun forgetPassword(view: View) {
        forgotPasswordText.isEnabled = false
        val intent = Intent(applicationContext, ConfirmMobileFPActivity::class.java)
        startActivity(intent)
        finish()
    }
    /**
     * Sends the token, address and name with a yyyyMMdd_HHmmss timestamp taken in the device's
     * time zone. A null fullName reaches the service as the text "null" because of toString(). The
     * response goes to LoginResponseCallback in mode 1, while the email path uses mode 0.
     */
    fun loginWithFacebook(email: String?, fullName: String?, idToken: String?) {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
        val currentDate: String = simpleDateFormat.format(Date())

        val apiService = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
        val call = apiService.loginFB(idToken, email, fullName.toString(), currentDate, Utils.isFromCrash)
        call.enqueue(LoginResponseCallback(this, email, 1))
    }
    /**
     * Builds the same kind of timestamp and passes the arguments in the order user id, address,
     * auth value, then the literal "false" and the crash flag.
     */
    fun loginWithGmail(googleAuth: String?, googleUserId: String?, email: String?) {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
        val currentDate: String = simpleDateFormat.format(Date())

        val apiService = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
        val call = apiService.loginWithGmail(googleUserId, email, googleAuth, currentDate, "false", Utils.isFromCrash)
        // ApiCallbackForLogin is shared: 3 here, 4 for phone login, 5 for the getIdClient
        // request in onCreate.
        call.enqueue(ApiCallbackForLogin(this, 3))
    }
    /**
     * Implemented in the native library loaded by the companion init block. onCreate keeps only
     * the first 16 characters, so a shorter result makes substring throw.
     */
    external fun extractRealSecretFromSecret(keyObfuscated: String, context: Context): String
    /**
     * Inflates the email and code popup, shows it as a dialog and starts a countdown over the
     * count and resend rows. Both the code button's listener and the close listener receive that
     * timer. The address button's listener gets the address field, progress bar and both layouts,
     * and the code button's listener gets all six digit fields plus the address field.
     */
    fun showAddEmailPopup(){
        val popupView: View = LayoutInflater.from(this).inflate(R.layout.popup_add_email, null)
        val gmailEdit: EditText = popupView.findViewById(R.id.gmailEdit)!!
        val gmailButton: TextView = popupView.findViewById(R.id.gmailButton)!!
        val editTextCode6: EditText = popupView.findViewById(R.id.code6)!!
        val editTextCode5: EditText = popupView.findViewById(R.id.code5)!!
        val editTextCode4: EditText = popupView.findViewById(R.id.code4)!!
        val editTextCode3: EditText = popupView.findViewById(R.id.code3)!!
        val editTextCode2: EditText = popupView.findViewById(R.id.code2)!!
        val editTextCode1: EditText = popupView.findViewById(R.id.code1)!!
        val codeButton: TextView = popupView.findViewById(R.id.codeButton)!!
        val layoutGmail: LinearLayout = popupView.findViewById(R.id.layoutGmail)!!
        val layoutCode: LinearLayout = popupView.findViewById(R.id.layoutCode)!!
        val progressBar: ProgressBar = popupView.findViewById(R.id.pBar)!!
        val closePopup: ImageView = popupView.findViewById(R.id.closePopup)!!
        val layoutCount: LinearLayout = popupView.findViewById(R.id.layoutCount)!!
        val layoutResend: LinearLayout = popupView.findViewById(R.id.layoutResend)!!
        val countState: TextView = popupView.findViewById(R.id.countState)!!
        val clickResend: TextView = popupView.findViewById(R.id.clickResend)!!
        val builder = AlertDialog.Builder(this)
        builder.setView(popupView)
        // With this, the back key and outside taps do not close the popup; only its own controls
        // can.
        builder.setCancelable(false)
        dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, builder)
        WindowHelper.applyToWindow(DEFAULT_FLAG, dialog?.window)
        dialog?.show()
        val countDownTimer = CountdownTimer(countState, layoutCount, layoutResend, 0).start()
        clickResend.setOnClickListener(
            DialogClickListener(
                this,
                gmailEdit,
                progressBar,
                clickResend,
                6
            )
        )
        // A single watcher instance is shared by all six digit fields, so it sees edits from any
        // of them.
        val textWatcher = OtpFocusWatcher(
            editTextCode1,
            editTextCode2,
            editTextCode3,
            editTextCode4,
            editTextCode5,
            editTextCode6,
            0
        )
        editTextCode1.addTextChangedListener(textWatcher)
        editTextCode2.addTextChangedListener(textWatcher)
        editTextCode3.addTextChangedListener(textWatcher)
        editTextCode4.addTextChangedListener(textWatcher)
        editTextCode5.addTextChangedListener(textWatcher)
        editTextCode6.addTextChangedListener(textWatcher)
        gmailEdit.addTextChangedListener(FieldValidationWatcher(this, gmailEdit, 0))

        gmailButton.setOnClickListener(
            ActionClickListener2(
                this,
                gmailEdit,
                progressBar,
                layoutGmail,
                layoutCode,
                5
            )
        )
        codeButton.setOnClickListener(
            ActionClickListener9(
                this,
                editTextCode1,
                editTextCode2,
                editTextCode3,
                editTextCode4,
                editTextCode5,
                editTextCode6,
                gmailEdit,
                progressBar,
                countDownTimer
            )
        )
        closePopup.setOnClickListener(ButtonClickListener3(12, this, countDownTimer))
    }
    /** Closes the email/code popup when one was opened. */
    fun dismissCodeDialog() {
        dialog?.dismiss()
    }
    /**
     * The completion listener is InsetsListener(20) cast to OnCompleteListener; if that class does
     * not implement the interface, the cast throws ClassCastException.
     */
    fun signOutGoogle() {
        googleSignInClient.signOut().addOnCompleteListener(InsetsListener(20) as OnCompleteListener<Void>)
    }
    /**
     * Must be assigned before signOutGoogle runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    var statusText: String? = ""
    /**
     * Routes results by request code. Request code 1000 reads the Google account and either logs
     * in or asks for an address, and every other code is forwarded to the Facebook callback
     * manager.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            val signInAccountTask =
                kotlin.jvm.internal.MiscHelpers.getSignedInAccountFromIntent(data)

            try {
                // A failed sign-in task throws ApiException here, handled by the catch below.
                signInAccountTask.getResult(ApiException::class.java)

                // the signed-in account is read back from the sign-in storage
                val googleAuthHelper = q1.SignInAccountStore.getInstance(this)
                // The read happens under the store's monitor, so it is ordered with any other code
                // that synchronizes on the same instance.
                val account: GoogleSignInAccount? =
                    synchronized(googleAuthHelper) { googleAuthHelper.account }
                if (account != null) {
                    progressBar.visibility = View.VISIBLE
                    // The granted scopes are copied into a set, and that set's printed form is
                    // searched for the Google auth prefix. One matching scope is enough to send
                    // the Gmail login; with none, the progress bar is hidden and the popup asks
                    // for an address.
                    val scopesToCheck = HashSet(account.grantedScopes)
                    if(scopesToCheck.toString().contains("https://www.googleapis.com/auth")){
                        loginWithGmail(account.email, account.id, account.idToken)
                    }else{
                        progressBar.visibility = View.GONE
                        // The isFinishing check keeps a dialog from being attached to an activity
                        // that is closing, which would leak its window.
                        if (!this.isFinishing) {
                            showAddEmailPopup()
                        }
                    }

                } else {
                    progressBar.visibility = View.GONE
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                // Status 12501 shows nothing, and any other status code opens the popup, as long
                // as the activity is not finishing.
                if (e.statusCode != 12501 && !this.isFinishing) {
                    showAddEmailPopup()
                }
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back always opens ChoixLoginActivity and closes this screen instead of returning to the
     * previous entry in the stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, ChoixLoginActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_login_1)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), InsetsListener(19))
        val layoutGeneral = findViewById<ScrollView>(R.id.layoutGeneral)!!
        gmailLoginButton = findViewById(R.id.gmailLogin)!!
        facebookLoginButton = findViewById(R.id.facebookLogin)!!
        switchToMobileText = findViewById(R.id.switchToMobile)!!
        switchToEmailText = findViewById(R.id.switchToEmail)!!
        loginButton = findViewById(R.id.btnConnecter)!!
        loginEmailButton = findViewById(R.id.btnConnecterEmail)!!
        val layoutMobile: LinearLayout = findViewById(R.id.layoutMobile)!!
        showHidePwText = findViewById(R.id.showHidePW)!!
        displayText = findViewById(R.id.textToDisplay)!!
        emailLayout = findViewById(R.id.layoutAdresseEmail)!!
        phoneLayout = findViewById(R.id.layoutPhoneNumber)!!
        emailInput = findViewById(R.id.adresseEmail)!!
        forgotPasswordText = findViewById(R.id.tvFp)!!
        progressBar = findViewById(R.id.pBar)!!
        nameInput = findViewById(R.id.nom)!!
        referralInput = findViewById(R.id.codeparinage)!!
        countryCodePicker = findViewById(R.id.ccp)!!
        textCheckLayout = findViewById(R.id.layoutTextCheck)!!
        textCheckPpLayout = findViewById(R.id.layoutTextCheckPP)!!
        // The night bit of uiMode selects the dark background; any other value, including
        // undefined, uses the light one.
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            layoutGeneral.setBackgroundResource(R.drawable.dark)
        } else {
            layoutGeneral.setBackgroundResource(R.drawable.bk)
        }
        // Clears the role, the room set, the current room, the signature flag and the conversation
        // list held in Utils, so values from an earlier login do not carry into this one.
        Utils.setRoleAdmin("")
        Utils.setAllRoom.clear()
        Utils.setMyRoom(null)
        database = AppDatabase.getInstance(applicationContext)
        Utils.setSigCheck(false)
        Utils.getListConv().clear()
        // Initialization runs at most once per process. The app id is read from the AppId store
        // and is null when that key was never written.
        if (!CometChat.isInitialized()) {
            Utils.sharedPreferencesAppId = getSharedPreferences("AppId", MODE_PRIVATE)
            val appId = Utils.sharedPreferencesAppId.getString("KAJQBHDKJEZBKJCE", null)
            val appSettings: AppSettings =
                AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers().setRegion("eu")
                    .autoEstablishSocketConnection(true).build()
            CometChat.init(this, appId, appSettings, EmptyCometChatCallback())
        }
        // A logged-in CometChat user is logged out here, so loginCometChat later finds no user and
        // performs a fresh login.
        if (CometChat.getLoggedInUser() != null) {
            CometChat.logout(IgnoringCallbackListener())
        }
        val data = database.compteurDao()
        // deleteAll on the counter table runs on an IO thread and is observed on the main thread.
        // The subscription is registered under a fresh id, and TaskDisposeAction gets the same id
        // so the entry can be found again.
        val disposableId = DisposableTaskInfo.nextId()
        LiveVar.addDisposableTaskInfo(
            UiHelper.subscribeWithErrorHandler(
                disposableId,
                11,
                SharedHelpers.onIoThread(data.deleteAll())
                    .observeOn(AndroidSchedulers.mainThread()),
                TaskDisposeAction(disposableId, 11)
            ), disposableId
        )
        // Each flag is compared with literal text: anything but exactly "true" hides that button,
        // and TSDDVGSDSD is itself shown as the notice text whenever it is not exactly "false".
        if (Utils.FTVGZJSZJUZ == "true") {
            facebookLoginButton.visibility = View.VISIBLE
        } else {
            facebookLoginButton.visibility = View.GONE
        }
        if (Utils.LSJSJSLQXSQV == "true") {
            gmailLoginButton.visibility = View.VISIBLE
        } else {
            gmailLoginButton.visibility = View.GONE
        }
        if (Utils.TSDDVGSDSD != "false") {
            textCheckLayout.visibility = View.VISIBLE
            displayText.text = Utils.TSDDVGSDSD
        } else {
            textCheckLayout.visibility = View.GONE
            displayText.text = ""
        }
        Utils.iHaveRoom = ""
        Utils.progressBar?.setProgressDisplayAndInvalidate(0)
        // Both stores are wiped with commit, which writes synchronously, before the secret is
        // written back into UserTel. Reversing the order would erase the secret again.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE)
        var editor = Utils.sharedPreferencesTelNew.edit()
        editor.clear()
        editor.commit()
        val sharedPreferencesFirst = getSharedPreferences("prefs", MODE_PRIVATE)
        editor = sharedPreferencesFirst.edit()
        editor.clear()
        editor.commit()
        editor = Utils.sharedPreferencesTelNew.edit()
        editor.putString("extractSecret", extractRealSecretFromSecret(SecretHolder.encodedSecret, applicationContext).substring(0, 16))
        editor.commit()
        val apiService = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
        val call = apiService.getIdClient("fdvgfdgbfg")
        call.enqueue(ApiCallbackForLogin(this, 5))
        textCheckPpLayout.setOnClickListener(ActivityClickListener(this,9))
        // Each LoginClickListener mode is bound to one view here: 0 switchToEmail, 1
        // switchToMobile, 2 the notice text, 3 show/hide, 4 Facebook and 5 Google.
        switchToEmailText.setOnClickListener(LoginClickListener(this, 0))
        switchToMobileText.setOnClickListener(LoginClickListener(this, 1))
        emailInput.addTextChangedListener(SearchTextWatcher(this,5))
        displayText.setOnClickListener(LoginClickListener(this, 2))
        showHidePwText.setOnClickListener(LoginClickListener(this, 3))
        //facebook
        FacebookSdk.sdkInitialize(this)
        callbackManager = CallbackManager.Factory.create()
        loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, FacebookLoginCallback2(this))
        facebookLoginButton.setOnClickListener(LoginClickListener(this, 4))
        gmailLoginButton.setOnClickListener(LoginClickListener(this, 5))
    }

    /**
     * Dismisses a popup that is still showing before the activity is torn down, so its window is
     * not leaked.
     */
    override fun onDestroy() {
       dialog?.let {
            if (it.isShowing) it.dismiss()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        Utils.setCursorString("0")
    }

    /**
     * Disables the button and shows progress before validating. Invalid input restores both and
     * shows a toast. Valid input leaves them as they are, and this method does not restore them on
     * that path.
     */
    fun userEmailLogin(v: View?) {
        loginEmailButton.isEnabled = false
        progressBar.visibility = View.VISIBLE
        val email: String = emailInput.text.toString().trim()
        // Trimming drops spaces and control characters, so a blank referral is rejected, but the
        // untrimmed referral is what gets sent; the address is sent trimmed.
        if (CommonUtils.isValidEmail(email) && referralInput.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            val simpleDateFormat =
                SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.ENGLISH
                )
            val currentDate: String = simpleDateFormat.format(Date())


            val apiService =
                ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
            val call = apiService.userEmailLogin(
                email,
                referralInput.text.toString(),
                currentDate,
                "email",
                Utils.isFromCrash
            )
            call.enqueue(LoginResponseCallback(this, email, 0))

        } else {
            progressBar.visibility = View.GONE
            loginEmailButton.isEnabled = true
            val toast = ToastHelper.makeText(
                applicationContext,
                "يرجى إدخال بيانات صحيحة",
                Toast.LENGTH_LONG
            )

            toast.show()
        }
    }

    /**
     * The number sent is the picker's country code followed directly by the nameInput text, e.g.
     * code 33 and 612345678 give 33612345678. nameInput is only checked for being non-blank, and
     * its untrimmed text is what gets sent.
     */
    fun userLogin(view: View) {
        loginButton.isEnabled = false
        progressBar.visibility = View.VISIBLE
        if (!nameInput.text.toString().trim { it <= ' ' }
                .isEmpty() && !referralInput.text.toString().trim { it <= ' ' }.isEmpty()
        ) {

            val simpleDateFormat =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
            val currentDate: String = simpleDateFormat.format(Date())


            // This call builds the service from the activity itself, while the other calls pass
            // applicationContext.
            val apiService =
                ServiceFactory.createUserManagementService(this@LoginActivity) as FileUploadServiceUserManagment
            val call = apiService.userLogin(
                countryCodePicker.selectedCountryCode + nameInput.text.toString(),
                referralInput.text.toString(),
                currentDate,
                Utils.isFromCrash
            )
            call.enqueue(ApiCallbackForLogin(this, 4))
        } else {
            progressBar.visibility = View.GONE
            loginButton.isEnabled = true
            val toast = ToastHelper.makeText(
                applicationContext,
                "يرجى إدخال بيانات صحيحة",
                Toast.LENGTH_LONG
            )

            toast.show()
        }
    }
}
