/*
 * Runs the profile screen: it shows the current user's phone, email and Facebook verification
 * state, coin type, frame and badge, and wires each view to a click listener that gets this
 * activity and an integer code. Each server request is enqueued on a Retrofit call, so its result
 * arrives later in a callback class that gets this activity, and the method that sent it has
 * already returned. A local broadcast receiver is registered in onPostResume and removed before
 * each navigation that finishes the screen and in onDestroy. A picked image flows from pickImage
 * through onActivityResult, where GIFs are previewed as they are and other images are cropped
 * square and scaled first. uploadProfileImage then sends the image as a multipart request. Every
 * dialog the screen opens is kept in a field so onDestroy can dismiss it.
 */
package my.game.sntat

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.EdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.state.InsetsListener
import androidx.core.view.ViewCompat
import androidx.media3.datasource.cache.DialogViewHelpers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.cometchat.chat.core.AppSettings
import com.cometchat.chat.core.CometChat
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.material.imageview.ShapeableImageView
import com.google.common.base.SharedHelpers
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import app.helpers.AppHelpers
import app.room.callbacks.CallbackDispatcher
import imageload.ImageOptions
import hiennguyen.me.circleseekbar.CircleSeekBar
import io.opentelemetry.sdk.internal.CommonHelpers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import my.game.sntat.Model.FileUploadServiceSntat
import my.game.sntat.Model.FileUploadServiceSupport
import my.game.sntat.Model.FileUploadServiceUserManagment
import my.game.sntat.ProfilMenuClickListener as ProfilClickListener
import my.game.sntat.ProfileClickListener2 as ProfilLayoutClickListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * Nearly all view fields are lateinit and are bound only in onCreate, after setContentView, so a
 * listener or callback that reads one before that throws UninitializedPropertyAccessException.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
class profilActivity : AppCompatActivity() {
    companion object{
        const val ZERO = 0
    }

    lateinit var editGmailIcon: ImageView
    lateinit var editFacebookIcon: ImageView
    lateinit var facebookVerifiedIcon: ImageView
    lateinit var updateImageIcon: ImageView
    lateinit var deleteFacebookIcon: ImageView
    /**
     * Holds the picked GIF's Uri, or after a crop the Uri of the scaled copy saved to the gallery,
     * which replaces the crop output Uri set a few steps earlier in onActivityResult.
     */
    var selectedImageUri: Uri? = null
    @JvmField var nameDialog: AlertDialog? = null
    @JvmField var extraDialog: AlertDialog? = null
    /**
     * Kept as text, not Boolean: showPinOrEmailVerification checks for exactly "true", so any
     * other value, including this initial "false", sends the user to AddEmailActivity.
     */
    @JvmField var isVerified: String = "false"
    /**
     * Created in onCreate and created again by loginWithFacebook. onActivityResult hands it every
     * result that is not a picked image on request code 1, and it dereferences it with !!, so it
     * must be set before any such result arrives.
     */
    var callbackManager: CallbackManager? = null
    @JvmField var loginManager: LoginManager? = null
    /**
     * Points to the non-cancelable loading dialog of the most recent updateFacebookAccount call.
     */
    var loadingDialog: AlertDialog? = null
    /**
     * Replaced on each image preview, for both GIFs and cropped images, so onDestroy only
     * dismisses the latest one.
     */
    var imageDialog: AlertDialog? = null
    @JvmField var requestOptions: ImageOptions? = null
    lateinit var groupIcon : ImageView
    lateinit var badgeView : ImageView
    @JvmField var tempString: String = ""
    /**
     * Read from the "vipPrice" key of sharedPreferencesTelNew in onCreate, with "0" as the default
     * when the key is absent.
     */
    @JvmField var vipPrice: String = ""
    /**
     * Counts which of phone and email are missing in onCreate, so it ends up between 0 and 2. It
     * must be filled before the Facebook block reads it to decide whether unlinking is offered.
     */
    var unverifiedCount       : Int = 0
    lateinit var termOfUseLayout: LinearLayout
    /**
     * Copied into Utils.nbrMsgContact and into the intent extra when GoToContact opens
     * ModuleSupportActivity.
     */
    @JvmField var contactMessageCount   : Int = 0
    lateinit var cadreImage: ImageView
    /**
     * Passed as the last argument of sendRequestToUpdateFacebook; it may be null.
     */
    @JvmField var requestKey: String? = null

    /**
     * Built when the activity is constructed, with this activity and the code 25. It is registered
     * only for the "RESULT_CURRENT_USER" action in onPostResume.
     */
    val currentUserReceiver = CurrentUserReceiver(this, 25)

    lateinit var donateIcon: ImageView
    lateinit var progressIcon : ImageView
    lateinit var editNameIcon : ImageView
    lateinit var verifyAccountText  : TextView
    lateinit var editPriceIcon      : ImageView
    lateinit var coinText           : TextView
    lateinit var fbUserNameText: TextView
    lateinit var referralCodeText: TextView
    lateinit var phoneText: TextView
    lateinit var gmailText: TextView
    lateinit var mobileText         : TextView
    lateinit var gmailStatusText    : TextView
    lateinit var facebookStatusText : TextView
    lateinit var dexText: TextView
    lateinit var parentReferralText: TextView
    lateinit var contactAdminIcon: ImageView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var buyVipLayout: LinearLayout
    lateinit var historyLayout: LinearLayout
    lateinit var missionLayout: LinearLayout
    lateinit var updatePasswordLayout: LinearLayout
    lateinit var editPhoneIcon: ImageView
    lateinit var backLayout       : LinearLayout
    lateinit var mobileVerifLayout: LinearLayout
    lateinit var gmailVerifLayout : LinearLayout
    lateinit var facebookLayout   : LinearLayout


    /**
     * Must run before every navigation that finishes this screen, so the receiver registered in
     * onPostResume is removed at once.
     */
    fun unregisterCurrentUserReceiver() {
        // This can run more than once for the same instance, for example from a navigation method
        // and then again from onDestroy.
        val broadcastManager = Utils.getLocalBroadcastManager(applicationContext)
        broadcastManager.unregisterReceiver(currentUserReceiver)
    }

    /**
     * Takes a View so it can act as a click handler; the view is never read.
     */
    fun GoToContact(@Suppress("UNUSED_PARAMETER") view: View) {
        unregisterCurrentUserReceiver()
        val i = Intent(applicationContext,
            ModuleSupportActivity::class.java)
        // The "from" extra with the value "profil" lets the target activity see where it was
        // opened from.
        i.putExtra("from","profil")
        // The count goes both into shared Utils state and into the intent, so the target can read
        // it either way.
        Utils.nbrMsgContact = contactMessageCount
        i.putExtra("nbrMsgContact", Utils.nbrMsgContact)
        startActivity(i)
        finish()
    }
    fun goToMain(@Suppress("UNUSED_PARAMETER") view: View) {
        // Disabling the back row first means further taps are ignored while the new activity
        // starts, so one tap cannot start AcceuilActivity twice.
        backLayout.isEnabled = false
        unregisterCurrentUserReceiver()
        val i = Intent(applicationContext,
            AcceuilActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * On Android 13 (TIRAMISU) and later only READ_MEDIA_IMAGES is checked. Earlier versions check
     * WRITE_EXTERNAL_STORAGE, then READ_EXTERNAL_STORAGE, and request only one at a time. When a
     * permission is missing, this call just requests it and returns without opening the picker, so
     * the picker opens only on a call made after every needed permission is granted. Request code
     * 1 is shared by the permission request and the picker.
     */
    fun pickImage() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED){
                requestPermissions(
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1)
            }else{
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "image/*"
                // Request code 1 is the case onActivityResult handles as a freshly picked image.
                startActivityForResult(intent, 1)
            }
        }else{
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            }else if (checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
            }else{
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "image/*"
                startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * Sends the request and returns at once; ResultCallback gets the outcome later with the code
     * 7.
     */
    fun deleteFacebookAccount(){
        val service = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
        val call = service.clickToDeleteFacebookClickListener(
            Utils.getCurrentUser().getUserId(), "fdgftfh")
        call.enqueue(ResultCallback(this, 7))
    }

    /**
     * Has three outcomes. A verified account whose "hasInfo" preference is "true" gets a PIN
     * popup. A verified account without that flag only gets a toast. Any other isVerified value
     * leaves the screen for AddEmailActivity.
     */
    fun showPinOrEmailVerification() {

        if (isVerified == "true") {
            if (Utils.sharedPreferencesTelNew.getString ("hasInfo", "") == "true") {
                // Get the LayoutInflater
                val inflater = getSystemService (LAYOUT_INFLATER_SERVICE) as LayoutInflater

                // Inflate the custom layout/view
                val customView = inflater.inflate (R.layout.popup_confirm_pin, null)

                // Create the PopupWindow
                val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT
                // A focusable popup can take keyboard input, which the password field needs.
                val focusable = true
                val popupWindow : PopupWindow = PopupWindow (customView, wrapContent, wrapContent, focusable)
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow)

                // Show the popup horizontally centered
                popupWindow.showAtLocation (customView, Gravity.CENTER_HORIZONTAL, 0, 0)

                // Access views inside the inflated layout
                val confirm = customView.findViewById<TextView> (R.id.confirm)!!
                val passwordEditText = customView.findViewById<EditText> (R.id.passwordET)
                val showHidePW = customView.findViewById<TextView> (R.id.showHidePW)!!

                // The toggle gets both the field and its own label, so it can switch the field's
                // visibility and the label text together.
                showHidePW.setOnClickListener (PasswordToggleListener (passwordEditText, showHidePW, 24))

                // The confirm handler gets this activity, the typed field and the popup itself,
                // and does the check and any closing there.
                confirm.setOnClickListener (PasswordDialogClickListener (this, passwordEditText, popupWindow, 0))
            } else {
                Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show()
            }
        } else {
            unregisterCurrentUserReceiver()
            val j = Intent (applicationContext,
                AddEmailActivity::class.java)
            startActivity(j)
            finish()
        }
    }

    /**
     * Each call inflates a new layout and a new dialog and replaces nameDialog. Only the latest
     * dialog is tracked for onDestroy.
     */
    fun showUpdateNameDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_update_name, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(true)

        val saveEditName = SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.saveEditName) as ImageView
        saveEditName.isEnabled = true
        val newNameEdit = view.findViewById<EditText> (R.id.newNameEdit)!!
        newNameEdit.setSingleLine(true)
        // Single-line with IME Done, so the keyboard shows Done instead of inserting a new line.
        newNameEdit.imeOptions = EditorInfo.IME_ACTION_DONE

        nameDialog = builder.create()
        nameDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The save listener is attached after show(), and it gets the field and the button so it
        // can read the new name and manage the button itself.
        nameDialog!!.show()

        saveEditName.setOnClickListener (CommentClickHandler (this, newNameEdit, saveEditName, 10))
    }

    /**
     * Steps run in this order: lock the logout view, reset the cursor, log out of chat unless
     * Utils.chatPrive is "false", reset the shared progress bar, and then, only when "userId" is
     * stored, clear preferences and report the state change to the server. When "userId" is
     * missing, no request is sent and sharedPreferencesTelNew is left as it is.
     */
    fun logoutUser() {
        // Disabled at once, so a second tap cannot start a second logout while this one runs.
        dexText.isEnabled = false
        Utils.setCursorString("0")

        if (Utils.chatPrive !=  "false"){

            if (!CometChat.isInitialized()) {
                // The "AppId" preferences are also stored in Utils.sharedPreferencesAppId. The id
                // read from them is null if the key was never written.
                val sharedPref = getSharedPreferences("AppId", Context.MODE_PRIVATE)
                Utils.sharedPreferencesAppId = sharedPref
                val myAppId = Utils.sharedPreferencesAppId.getString(
                    "KAJQBHDKJEZBKJCE",
                    null
                )
                val region = "eu"
                val appSettings: AppSettings = AppSettings.AppSettingsBuilder()
                    .subscribePresenceForAllUsers()
                    .setRegion(region)
                    .autoEstablishSocketConnection(true)
                    .build()
                // When the chat SDK is not yet running, it is initialised with the stored app id
                // before logout. The logout is issued right after init, not from
                // EmptyCometChatCallback.
                CometChat.init(
                    this,
                    myAppId,
                    appSettings,
                    EmptyCometChatCallback()
                )
                CometChat.logout(NoOpCallbackListener())
            } else {
                CometChat.logout(NoOpCallbackListener())
            }
        }
        // The shared progress bar may not exist yet; the safe call then skips the reset.
        val progressBar: CircleSeekBar? = Utils.progressBar
        progressBar?.setProgressDisplayAndInvalidate(0)

        if(Utils.sharedPreferencesTelNew.contains("userId")){
            val preferences =
                getSharedPreferences("prefs", Context.MODE_PRIVATE)
            // commit() writes synchronously, so the "prefs" file is already empty when the request
            // below is built.
            preferences.edit().clear().commit()
            val userId = Utils.getCurrentUser().getUserId()
            val token = Utils.getCurrentUser().getUserToken()
            val service = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
            val call = service.updateStateUser(
                userId,
                "fdgftfh"
            )
            call.enqueue(ResultCallback(this, 4))
            // UserTel is cleared only after the request has been built from the current user's id,
            // so the id is read before the clear.
            Utils.sharedPreferencesTelNew.edit().clear().commit()
        }
    }

    /**
     * Shows a loading dialog that the user cannot cancel, then sends the Facebook code with the
     * user's id, login date and requestKey.
     */
    fun updateFacebookAccount(code: String, dex: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_load, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(false)

        loadingDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, builder)
        loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        loadingDialog!!.show()

        // Gives the callback the dialog shown by this call, so it still holds that instance even
        // if loadingDialog is replaced before the response comes back.
        val loadingDialog1 = loadingDialog

        val service = ServiceFactory.createUserManagementService(
            applicationContext
        ) as FileUploadServiceUserManagment
        val call = service.sendRequestToUpdateFacebook(
            Utils.getCurrentUser().getUserId(),
            code,
            Utils.getCurrentUser().getUserDateLogin(), dex, this.requestKey
        )
        call.enqueue(ProfilVerifyCallback(this, loadingDialog1, 0))
    }

    /**
     * A login callback is registered only when login date, token and id are all present. It goes
     * on a new CallbackManager, which replaces the one created in onCreate. Without those values,
     * a current-user refresh is requested with the "facebookLoginProfil" tag instead.
     */
    fun loginWithFacebook() {
        if(    Utils.getCurrentUser().getUserDateLogin() != null
            && Utils.getCurrentUser().getUserToken() != null
            && Utils.getCurrentUser().getUserId() != null) {
                loginManager = LoginManager.getInstance()
                callbackManager = CallbackManager.Factory.create()
                loginManager!!.registerCallback(
                    callbackManager!!,
                    FacebookLoginCallback (this)
                )
        } else {
            // Request user notification
            Utils.getCurrentUserNotif(applicationContext, "facebookLoginProfil")
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val selectedImageUri1 = data.data

            // getType can return null. Then the safe call yields null, which is not equal to true,
            // so an image of unknown type goes to the crop path like any non-GIF.
            if (contentResolver.getType(selectedImageUri1!!)?.contains("gif") == true) {
                val view = LayoutInflater.from(this).inflate(R.layout.popup_image_profil, null)
                val image = view.findViewById<ShapeableImageView> (R.id.imageprofilShape)
                Glide
                    .with(applicationContext)
                    .load(selectedImageUri1)
                    .into(image)

                // A GIF is neither cropped nor scaled, so its original Uri is the one later
                // uploaded.
                selectedImageUri = selectedImageUri1

                val sendMultFile = view.findViewById<LinearLayout> (R.id.sendMultFile)!!

                val builder = AlertDialog.Builder(this)
                builder.setView(view)
                builder.setCancelable(true)

                imageDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, builder)
                imageDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Show the dialog at the bottom without dimming the screen
                val window = imageDialog!!.window
                val windowAttributes = window!!.attributes
                windowAttributes.gravity = Gravity.BOTTOM
                // ANDing with the inverted flag clears only the dim bit and keeps every other
                // window flag.
                windowAttributes.flags = windowAttributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                window.attributes = windowAttributes

                imageDialog!!.show()

                // Code 0 marks the GIF preview, and code 1 below marks the cropped preview, for
                // the shared ProfileClickListener.
                sendMultFile.setOnClickListener (ProfileClickListener (this, sendMultFile, 0))
            } else {
                // A 1:1 aspect ratio keeps the crop square, so the later 250×250 scale does not
                // stretch it.
                CropImage.activity(data.data)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .start(this)
            }
        } else {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read even when cancelled, but only an OK result builds the
            // preview.
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                selectedImageUri = result.uri
                try {
                    val bmp: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.popup_image_profil, null)

                    val image = view.findViewById<ShapeableImageView> (R.id.imageprofilShape)!!

                    // Any square crop is scaled to a fixed 250×250, for example 1080×1080 down to
                    // 250×250, with filtering on.
                    val scaledBitmap = Bitmap.createScaledBitmap(bmp, 250, 250, true)
                    image.setImageBitmap(scaledBitmap)

                    // Replaces the crop output Uri with the saved scaled copy, so the upload sends
                    // the 250×250 image rather than the full crop.
                    selectedImageUri = AppHelpers.insertImageToGallery(applicationContext, scaledBitmap)

                    val sendMultFile = view.findViewById<LinearLayout> (R.id.sendMultFile)!!

                    val builder = AlertDialog.Builder(this)
                    builder.setView(view)
                    builder.setCancelable(true)

                    // This branch sets the layout params on the view and uses builder.create(),
                    // while the GIF branch goes through DialogViewHelpers.buildDialog.
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    imageDialog = builder.create()
                    imageDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val window = imageDialog!!.window
                    val windowAttributes = window!!.attributes
                    windowAttributes.gravity = Gravity.BOTTOM
                    windowAttributes.flags =
                        windowAttributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                    window.attributes = windowAttributes

                    imageDialog!!.show()

                    sendMultFile.setOnClickListener (ProfileClickListener (this, sendMultFile, 1))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Does not call super, so the default back handling never runs. It always opens
     * AcceuilActivity and finishes, and unlike goToMain it does not disable backLayout.
     */
    override fun onBackPressed() {
        unregisterCurrentUserReceiver()
        val i = Intent(applicationContext,
            AcceuilActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * Order matters here. Utils.sharedPreferencesTelNew is assigned before the first reads of
     * "cadre" and "vipPrice". FacebookSdk is initialized before any CallbackManager is created.
     * Phone and email are counted before the Facebook block uses unverifiedCount. Two server
     * requests, password and VIP, are enqueued while the views are still being filled.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.activity_profil)

        // The insets listener goes on the refresh layout, which is bound to its field again
        // further down.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.refreshLayout), InsetsListener (5))
        editFacebookIcon       = findViewById(R.id.clickToEditFacebook)!!
        deleteFacebookIcon     = findViewById(R.id.clickToDeleteFacebook)!!
        updateImageIcon        = findViewById(R.id.updateImageUser)!!
        badgeView              = findViewById(R.id.badgetView)!!
        groupIcon              = findViewById(R.id.groub)!!
        missionLayout          = findViewById(R.id.missionTV)!!
        buyVipLayout           = findViewById(R.id.buyVIP)!!
        termOfUseLayout        = findViewById(R.id.termOfUseLayout)!!
        parentReferralText     = findViewById(R.id.codeParrainagePere)!!
        historyLayout          = findViewById(R.id.historyLayout)!!
        contactAdminIcon       = findViewById(R.id.contactAdminIV)!!
        editPriceIcon          = findViewById(R.id.clickToEditPrice)!!
        coinText               = findViewById(R.id.coinTV)!!
        editNameIcon           = findViewById(R.id.clickToEditName)!!
        fbUserNameText         = findViewById(R.id.FBUserName)!!
        referralCodeText       = findViewById(R.id.codeParrainageUser)!!
        phoneText              = findViewById(R.id.phoneNumberUser)!!
        gmailText              = findViewById(R.id.gmailUser)!!
        progressIcon           = findViewById(R.id.progress_text1)!!
        updatePasswordLayout   = findViewById(R.id.updatePassword)!!
        donateIcon             = findViewById(R.id.DonateTV)!!
        verifyAccountText      = findViewById(R.id.verifCompte)!!
        cadreImage             = findViewById(R.id.cadreuserimage)!!
        refreshLayout          = findViewById(R.id.refreshLayout)!!
        facebookLayout         = findViewById(R.id.fbLayout)!!
        facebookStatusText     = findViewById(R.id.textFacebook)!!
        facebookVerifiedIcon   = findViewById(R.id.confirmVerifFacebook)!!
        mobileVerifLayout      = findViewById(R.id.layoutVerifMobile)!!
        gmailVerifLayout       = findViewById(R.id.layoutVerifGmail)!!
        val mobS               : LinearLayout = findViewById(R.id.mobileLayout)!!
        mobileText             = findViewById(R.id.textmobile)!!
        val gmailLayout        : LinearLayout = findViewById(R.id.gmailLayout)!!
        gmailStatusText        = findViewById(R.id.textGmail)!!
        editGmailIcon          = findViewById(R.id.clickToEditGmail)!!
        dexText                = findViewById(R.id.dex)!!
        editPhoneIcon          = findViewById(R.id.clickToEditPhoneNum)!!
        backLayout             = findViewById(R.id.retourProfileLL)!!
        val scrollView         = findViewById<ScrollView>(R.id.scrollView1)!!

        // Only the night bit of uiMode is compared, so a night-mode device gets the white
        // background variant.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                scrollView.setBackgroundResource(R.drawable.ramn_re_white)
            }
            else -> {
                scrollView.setBackgroundResource(R.drawable.ramn_re)
            }
        }
        // Sets up image options with Glide's RESOURCE disk cache strategy.
        requestOptions = ImageOptions()
        (requestOptions as ImageOptions).setCacheStrategy(
            com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)

        Utils.sharedPreferencesTelNew   =
            getSharedPreferences("UserTel", Context.MODE_PRIVATE)

        if (Utils.getTypeCoins(applicationContext) == "dollar"){
            coinText.text = "العملة بالدولار"
        }else{
            coinText.text = "العملة بالدينار"
        }

        // The "cadre" value is the source Glide loads; the default "false" means no frame, and the
        // frame view is then removed from layout.
        if (Utils.sharedPreferencesTelNew.getString("cadre","false") != "false"){
            cadreImage.visibility = View.VISIBLE
            Glide
                .with(applicationContext)
                .load(Utils.sharedPreferencesTelNew.getString("cadre","false"))
                .into(cadreImage)
        }else{
            cadreImage.visibility = View.GONE
        }

        // getString with a non-null default is non-null unless null itself was stored under the
        // key.
        vipPrice = Utils.sharedPreferencesTelNew.getString("vipPrice","0")!!

        checkUserHavePassword()

        loadUserVip()

        FacebookSdk.sdkInitialize(this)
        callbackManager = CallbackManager.Factory.create()
        loginWithFacebook()
        editFacebookIcon.setOnClickListener (ProfilClickListener (this, 7))
        editGmailIcon.setOnClickListener (ProfilClickListener (this, 8))
        deleteFacebookIcon.setOnClickListener (ProfilClickListener (this, 9))
        dexText.setOnClickListener (ProfilClickListener (this, 10))
        editNameIcon.setOnClickListener (ProfilClickListener(this, 11))
        editPhoneIcon.setOnClickListener (ProfilClickListener (this, 12))
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 15))
        updateImageIcon.setOnClickListener (ProfilClickListener (this, 13))

        Glide
            .with(applicationContext)
            .load(Utils.getCurrentUser().getBadge())
            .into(badgeView)

        // Both a null mobile and the literal text "null" count as unverified. For example, a null
        // mobile and an email of "null" give unverifiedCount 2.
        if(Utils.getCurrentUser().getUserMobile() != null){
            if (Utils.getCurrentUser().getUserMobile() != "null"){
                phoneText.text = Utils.getCurrentUser().getUserMobile()
                mobileText.text = "رقم الهاتف موثق"
                mobileVerifLayout.visibility = View.VISIBLE
            } else {
                unverifiedCount += 1
                mobileText.text = "توثيق رقم الهاتف"
                mobileVerifLayout.visibility = View.INVISIBLE
            }
        } else {
            unverifiedCount += 1
            mobileText.text = "توثيق رقم الهاتف"
            mobileVerifLayout.visibility = View.INVISIBLE
        }

        if(Utils.getCurrentUser().getUserEmail() != null){
            if (Utils.getCurrentUser().getUserEmail() != "null"){
                gmailText.text = Utils.getCurrentUser().getUserEmail()
                gmailStatusText.text = "بريد الكتروني موثق"
                gmailVerifLayout.visibility = View.VISIBLE
            }
            else {
                unverifiedCount += 1
                gmailStatusText.text = "توثيق البريد الالكتروني"
                gmailVerifLayout.visibility = View.INVISIBLE
            }
        } else {
            unverifiedCount += 1
            gmailStatusText.text = "توثيق البريد الالكتروني"
            gmailVerifLayout.visibility = View.INVISIBLE
        }

        // Example: a verified phone with a missing email gives unverifiedCount 1, so a linked
        // Facebook can be removed; with both missing the count is 2 and the delete icon stays
        // hidden. An empty Facebook id is handled like a null one.
        if(Utils.getCurrentUser().getUserIdfacebook() != null){
            if (Utils.getCurrentUser().getUserIdfacebook() != ""){
                facebookStatusText.text = "حساب الفيسبوك موثق"
                editFacebookIcon.visibility = View.GONE
                facebookVerifiedIcon.visibility = View.VISIBLE

                // Unlinking Facebook is only offered while another verified contact remains
                if (unverifiedCount < 2) {
                    deleteFacebookIcon.visibility = View.VISIBLE
                } else {
                    deleteFacebookIcon.visibility = View.GONE
                }
            } else {
                // When Utils.FTVGZJSZJUZ is "true", an unlinked account is offered the link icon;
                // for any other value the whole Facebook row is hidden.
                if (Utils.FTVGZJSZJUZ == "true"){
                    facebookStatusText.text = "توثيق حساب الفيسبوك"
                    editFacebookIcon.visibility = View.VISIBLE
                    facebookVerifiedIcon.visibility = View.GONE
                    deleteFacebookIcon.visibility = View.GONE
                }else{
                    facebookLayout.visibility = View.GONE
                }
            }
        } else {
            if (Utils.FTVGZJSZJUZ == "true"){
                facebookStatusText.text = "توثيق حساب الفيسبوك"
                editFacebookIcon.visibility = View.VISIBLE
                facebookVerifiedIcon.visibility = View.GONE
                deleteFacebookIcon.visibility = View.GONE
            }else{
                facebookLayout.visibility = View.GONE
            }
        }


        // ProfilClickListener and ProfilLayoutClickListener are import aliases. Each listener gets
        // this activity and its own code, and the two classes reuse the codes 0 and 1 for
        // different views.
        groupIcon.setOnClickListener (ProfilClickListener(this, 14))
        backLayout.setOnClickListener (ProfilLayoutClickListener (this, 0))
        historyLayout.setOnClickListener (ProfilLayoutClickListener (this, 1))
        termOfUseLayout.setOnClickListener (ProfilClickListener (this, 0))
        editPriceIcon.setOnClickListener (ProfilClickListener (this, 1))
        updatePasswordLayout.setOnClickListener (ProfilClickListener (this, 2))
        donateIcon.setOnClickListener (ProfilClickListener (this, 3))
        verifyAccountText.setOnClickListener (ProfilClickListener (this, 4))
        missionLayout.setOnClickListener (ProfilClickListener (this, 5))
        buyVipLayout.setOnClickListener (ProfilClickListener (this, 6))
    }

    /**
     * Each dialog is dismissed only if it exists and is showing, before super.onDestroy, so no
     * dialog window outlives the activity.
     */
    override fun onDestroy() {
        if (nameDialog != null && nameDialog!!.isShowing) {
            nameDialog!!.dismiss()
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        if (extraDialog != null && extraDialog!!.isShowing) {
            extraDialog!!.dismiss()
        }
        if (imageDialog != null && imageDialog!!.isShowing) {
            imageDialog!!.dismiss()
        }
        unregisterCurrentUserReceiver()
        super.onDestroy()
    }

    /**
     * Unregistering first means a resume after each pause never leaves the same receiver
     * registered twice. The current-user request tagged "init" is made only after registration, so
     * its broadcast can be received.
     */
    override fun onPostResume() {
        super.onPostResume()
        val filter = IntentFilter("RESULT_CURRENT_USER")
        val broadcastManager = Utils.getLocalBroadcastManager(applicationContext)
        broadcastManager.unregisterReceiver(currentUserReceiver)
        broadcastManager.registerReceiver(currentUserReceiver, filter)
        Utils.getCurrentUserNotif(applicationContext, "init")
    }

    /**
     * Runs every time the screen becomes visible, so the unread contact count is fetched again
     * after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        loadUnreadContactCount()
    }

    /**
     * Requires token, id and referral code. If any is null, a current-user refresh is requested
     * with the "getCountNotifNonLuProfil" tag instead of the count.
     */
    fun loadUnreadContactCount() {
        if(    Utils.getCurrentUser().getUserToken() != null
            && Utils.getCurrentUser().getUserId() != null
            && Utils.getCurrentUser().getUserCodeParrainage() != null) {
            val service = ServiceFactory.createSupportService(
                applicationContext
            ) as FileUploadServiceSupport
            val call = service.getCountContactNonLu(
                Utils.getCurrentUser().getUserId(),
                Utils.getCurrentUser().getUserCodeParrainage()
            )
            call.enqueue(ResultCallback(this, 0))
        } else {
            // Request user notification
            Utils.getCurrentUserNotif(applicationContext, "getCountNotifNonLuProfil")
        }
    }

    /**
     * The first argument is the current user's id, and the userId parameter goes last. The
     * progress bar is handed to the callback, which can update it when the response arrives.
     */
    fun sendGmailCode(url: String?, bar: ProgressBar, userId: String) {
        val service =
            ServiceFactory.createSntatService(applicationContext) as FileUploadServiceSntat

        val call = service.sendCodeToGmail(
            Utils.getCurrentUser().getUserId(),
            url,
            Utils.getCurrentUser().getUserDateLogin(), userId
        )
        call.enqueue(ApiResponseCallback (22, this, bar))
    }

    /**
     * Builds its own OkHttp client for this upload: 14-second connect, read and write timeouts,
     * the BlockInterceptor, and no retry. The request carries a bearer token, an HMAC-SHA256 hex
     * hash of the user id, the Android id, the id as a form field and the image part.
     */
    fun uploadProfileImage(imageUri: Uri) {
        val applicationContext = this.applicationContext
        val client: OkHttpClient = OkHttpClient
            .Builder()
            .connectTimeout(14000, TimeUnit.MILLISECONDS)
            .readTimeout(14000, TimeUnit.MILLISECONDS)
            .writeTimeout(14000, TimeUnit.MILLISECONDS)
            .addInterceptor(BlockInterceptor(applicationContext))
            .retryOnConnectionFailure(false)
            .build()
        val builder = Retrofit.Builder()
            .baseUrl(Utils.baseURLUserManagement)
            .client(client)
        val service = SharedHelpers.createService(builder, FileUploadServiceUserManagment::class.java)

        val file: File = kotlin.jvm.internal.UriHelper.toFile(this, imageUri)

        // The media type comes from the content resolver, and the !! throws if it reports no type
        // for the Uri.
        val requestBody: RequestBody = RequestBody.create(contentResolver.getType(imageUri)!!.toMediaTypeOrNull(), file)
        // The server receives the file under the form field name "image", with the local file
        // name.
        val fileToUpload = MultipartBody.Part.createFormData("image", file.name, requestBody)
        val id = Utils.getCurrentUser().getUserId()
        val aid: RequestBody = RequestBody.create(MultipartBody.FORM, id)
        val authToken: String? = Utils.getCurrentUser().getUserToken()

        // The hash is taken over the user id only, with the key from Utils.getRealSecret, so it
        // has to match the id sent in the form field.
        val hash = CommonHelpers.hmacSha256Hex(id, Utils.getRealSecret (applicationContext))
        val call = service.uploadImageProfil("Bearer " + authToken, hash, MyApplication.getAndroidId(), aid, fileToUpload)
        call.enqueue(ResultCallback(this, 5))
    }

    /**
     * Requires token and id. If either is null, a current-user refresh is requested with the
     * "userHavePassword" tag instead.
     */
    fun checkUserHavePassword() {
        if(    Utils.getCurrentUser().getUserToken() != null
            && Utils.getCurrentUser().getUserId() != null){
            val serviceUserManagment = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
            val callUserManagment = serviceUserManagment.userHavePassword(Utils.getCurrentUser().getUserId(), "fdgftfh")
            callUserManagment.enqueue(ResultCallback (this, 2))
        } else {
            // Request user notification
            Utils.getCurrentUserNotif(applicationContext, "userHavePassword")
        }
    }

    /**
     * Requires token and id, like checkUserHavePassword. If either is null, a current-user refresh
     * is requested with the "userhaveVIP" tag.
     */
    fun loadUserVip() {
        if(    Utils.getCurrentUser().getUserToken() != null
            && Utils.getCurrentUser().getUserId() != null) {
            val serviceUserManagment = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
            val callUserManagment = serviceUserManagment.getUserByIdInPopup(Utils.getCurrentUser().getUserId(), "nfnbjhfgh")
            callUserManagment.enqueue(ResultCallback (this, 1))
        } else {
            // Request user notification
            Utils.getCurrentUserNotif(applicationContext, "userhaveVIP")
        }
    }
}
