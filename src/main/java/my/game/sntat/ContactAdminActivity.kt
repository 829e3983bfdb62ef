/*
 * Runs a support-contact screen that lists messages and lets the user send a text question or one
 * picked image, using one of two server paths chosen by the "from" intent extra. When "from" is
 * "support", requests carry the current user's id and token to the support endpoints; any other
 * value uses Utils.codeParrinageBlock and Utils.tokenContact with the block endpoints. Every
 * request is enqueued with a ContactAdminCallback holding this activity and a distinct integer, so
 * responses are handled outside this class. The "from" extra must be present, since every branch
 * reads it with !!.
 */
package my.game.sntat

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.EdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.state.InsetsListener
import androidx.core.view.ViewCompat

import com.bumptech.glide.manager.ScreenEventReceiver as UserReceiver

import io.opentelemetry.sdk.internal.ErrorHelper

import kotlin.jvm.internal.UriHelper

import my.game.sntat.Model.FileUploadServiceSupport

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import util.StringFormatter

class ContactAdminActivity : AppCompatActivity() {
    /**
     * Created empty in onCreate and passed to ContactAdapter there; it stays null until onCreate
     * runs.
     */
    @JvmField var contacts: ArrayList<ContactItem>? = null
    @JvmField var adapter: ContactAdapter? = null
    @JvmField var contactList: ListView? = null

    lateinit var gotoHomeLayout: LinearLayout
    lateinit var sendButton: TextView
    lateinit var questionInput: EditText
    lateinit var sendImageView: ImageView

    /**
     * This receiver is registered for "RESULT_CURRENT_USER" in onPostResume and unregistered
     * before every navigation away from this screen and when the screen is destroyed.
     */
    val currentUserReceiver = UserReceiver(this, 16)

    /**
     * Declared native; the companion object's init block loads its library when the class is first
     * initialized, before any instance can call this.
     */
    external fun extractRealSecretFromSecret(name: String, context: Context): String?

    companion object {
        const val defaultCode = 0

        // Native library that provides extractRealSecretFromSecret
        init {
            System.loadLibrary("CSecretManager")
        }
    }

    /**
     * Disables the home layout first so a second tap cannot start another navigation while this
     * one runs. The "support" branch also resets Utils.nbrMsgContact and passes 0 as the
     * nbrMsgContact extra; both branches unregister the receiver before finishing.
     */
    fun goToMain(view: View) {
        gotoHomeLayout.isEnabled = false
        if (intent.extras!!.getString("from")!! == "support") {
            removeUserReceiver()
            Utils.nbrMsgContact = 0
            startActivity(
                Intent(
                    applicationContext,
                    ModuleSupportActivity::class.java
                ).putExtra("nbrMsgContact", 0)
            )
            finish()
        } else {
            removeUserReceiver()
            startActivity(Intent(applicationContext, BloquageActivity::class.java))
            finish()
        }
    }

    /**
     * Called at the start of onPostResume, before registration, as well as on each exit path and
     * in onDestroy.
     */
    fun removeUserReceiver() {
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(
            currentUserReceiver
        )
    }

    /**
     * Fetches the list only when the current user has both a login date and an id; otherwise it
     * calls Utils.getCurrentUserNotif with the "getAllContact" tag instead of requesting. The
     * request sends the user id and a fixed string and uses ContactAdminCallback with 2.
     */
    fun loadContacts() {
        if (Utils.getCurrentUser().getUserDateLogin() != null &&
            Utils.getCurrentUser().getUserId() != null
        ) {

                val serviceImpl = ServiceFactory
                    .createSupportService(applicationContext) as FileUploadServiceSupport
                serviceImpl.getAllContact(
                    Utils.getCurrentUser().getUserId(), "fdgftfh"
                ).enqueue(
                    ContactAdminCallback(
                        this, 2
                    )
                )
        } else {
            Utils.getCurrentUserNotif(applicationContext, "getAllContact")
        }
    }

    /**
     * Single selection only, so onActivityResult reads one URI from data.data.
     */
    fun openImagePicker() {
        val intent1 = Intent().apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(
            Intent.createChooser(intent1, "Select Picture"),
            2
        )
    }

    /**
     * Sends only when the trimmed question is non-empty, e.g. "   " trims to empty and shows the
     * enterYourQuestion toast instead. The button is disabled before sending so repeated taps do
     * not resend; if anything in this block throws, the catch re-enables it.
     */
    fun validateAndSend() {
        try {
            if (!questionInput!!.text.toString().trim().isEmpty())
            {
                sendButton!!.isEnabled = false
                sendContactMessage()
            }
            else
            {
                Toast.makeText(this, R.string.enterYourQuestion, Toast.LENGTH_LONG).show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            sendButton.isEnabled = true
        }
    }

    /**
     * Chooses _code from the "from" extra: "support" takes the userId of the user returned by
     * Utils.getCurrentUserNotif with the "adapter" tag, any other value takes
     * Utils.codeParrinageBlock. The same _code feeds ErrorHelper.buildSecret with
     * Utils.getRealSecret and is also sent as its own form part; a null _code makes the !! throw,
     * which reaches validateAndSend's catch.
     */
    fun sendContactMessage() {
        val serviceImpl = ServiceFactory
            .createSupportServiceBasic(applicationContext) as FileUploadServiceSupport
            val _code: String? = when (intent.extras!!.getString("from")!!) {
                "support" -> {
                    Utils.getCurrentUserNotif(applicationContext, "adapter").userId
                }
                else -> { Utils.codeParrinageBlock
                }
            }

            // Arguments in order: a Bearer header from the current user's token, the built secret,
            // the Android id, then form parts for the login date, _code and the question text,
            // which is sent untrimmed even though the check trimmed it.
            serviceImpl.sendContactInSupport(
                StringFormatter.format("Bearer ", Utils.getCurrentUser().getUserToken()),
                ErrorHelper.buildSecret(
                    _code,
                    Utils.getRealSecret(applicationContext)
                ),
                MyApplication.getAndroidId(),
                RequestBody.create(
                    MultipartBody.FORM,
                    Utils.getCurrentUserNotif(applicationContext, "adapter").userDateLogin
                ),
                RequestBody.create(MultipartBody.FORM, _code!!),
                RequestBody.create(MultipartBody.FORM, questionInput!!.text.toString())
            ).enqueue(ContactAdminCallback(this, 0))
    }

    /**
     * Wraps the picked image as a multipart part named "image" with the media type reported by the
     * content resolver; a null type makes !! throw, which onActivityResult swallows. It then sends
     * the same header, secret, id and form parts as sendContactMessage, with the image in place of
     * the question, and uses ContactAdminCallback with 5.
     */
    fun uploadSupportImage(uri: Uri) {
        val serviceImpl: FileUploadServiceSupport = ServiceFactory
            .createSupportServiceBasic(applicationContext) as FileUploadServiceSupport

        val file = UriHelper.toFile(this, uri)
        val requestFile: RequestBody = RequestBody.create(
            contentResolver.getType(uri)!!.toMediaTypeOrNull(), file
        )
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)

        val _code: String? =
            when (intent.extras!!.getString("from")!!) {
                "support" -> {
                    Utils.getCurrentUserNotif(applicationContext, "adapter").userId
                }
                else -> { Utils.codeParrinageBlock
                }
            }

        serviceImpl.uploadImageInSupport(
            StringFormatter.format("Bearer ", Utils.getCurrentUser().getUserToken()),
            ErrorHelper.buildSecret(
                _code,
                Utils.getRealSecret(applicationContext)
            ),
            MyApplication.getAndroidId(),
            RequestBody.create(
                MultipartBody.FORM,
                Utils.getCurrentUserNotif(applicationContext, "adapter").userDateLogin
            ),
            RequestBody.create(MultipartBody.FORM, _code!!),
            filePart
        ).enqueue(ContactAdminCallback(this, 5))
    }

    /**
     * Unlike uploadSupportImage it sends no Bearer header, secret or Android id, only _code,
     * Utils.tokenContact and the image part, with ContactAdminCallback 1. onActivityResult calls
     * it only when "from" is not "support", so there _code is Utils.codeParrinageBlock.
     */
    fun uploadBlockImage(uri: Uri) {
        val serviceImpl: FileUploadServiceSupport =
            ServiceFactory.createSupportServiceBasic(applicationContext) as FileUploadServiceSupport
        val file = UriHelper.toFile(this, uri)

        val requestFile: RequestBody =
            RequestBody.create(contentResolver.getType(uri)!!.toMediaTypeOrNull(), file)
        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", file.getName(), requestFile)

        val _code: String? =when (intent.extras!!.getString("from")!!) {
            "support" -> {
                Utils.getCurrentUserNotif(applicationContext, "adapter").userId
            }
            else -> { Utils.codeParrinageBlock
            }
        }

        serviceImpl.uploadImageInSupportFromBlock(
                RequestBody.create(MultipartBody.FORM, _code!!),
                RequestBody.create(MultipartBody.FORM, Utils.tokenContact),
                filePart
        ).enqueue(ContactAdminCallback(this, 1))
    }

    // Request code 2 is the image chooser started by openImagePicker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored; a null data.data or any failure
        // while preparing an upload is caught and dropped, so the user sees no message.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    val selectedImageUri: Uri? = data.data
                    if (intent.extras!!.getString("from")!! == "support") {
                        uploadSupportImage(selectedImageUri!!)
                    } else{
                        uploadBlockImage(selectedImageUri!!)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Repeats goToMain's two branches without disabling gotoHomeLayout, then still calls
     * super.onBackPressed after finish.
     */
    override fun onBackPressed() {
        if (intent.extras!!.getString("from")!! == "support") {
            removeUserReceiver()
            Utils.nbrMsgContact = 0
            startActivity(
                Intent(
                    applicationContext,
                    ModuleSupportActivity::class.java
                ).putExtra("nbrMsgContact", 0)
            )
            finish()
        } else {
            removeUserReceiver()
            startActivity(Intent(applicationContext, BloquageActivity::class.java))
            finish()
        }
        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.activity_contact_admin)
        // EdgeToEdge lets content draw behind the system bars, so insets on layoutGeneral are
        // handled by InsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.layoutGeneral),
            InsetsListener(
                16
            )
        )

        gotoHomeLayout = findViewById(R.id.gotoAcceuilLL)!!
        contactList = findViewById(R.id.contactListView)
        sendButton = findViewById(R.id.sendContact)!!
        questionInput = findViewById(R.id.questionToSend)!!
        sendImageView = findViewById(R.id.sendImage)!!

        // Assigns the app-wide Utils.sharedPreferencesTelNew field each time this screen is
        // created, using the private "UserTel" file.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE)

        contacts = ArrayList()

        // The support path goes through loadContacts and its login checks; the block path calls
        // getAllContactFromBlock directly with Utils.codeParrinageBlock and Utils.tokenContact and
        // ContactAdminCallback 3.
        if (intent.extras!!.getString("from")!! == "support") {
            loadContacts()
        } else {
            val serviceImpl: FileUploadServiceSupport = ServiceFactory
                .createSupportServiceBasic(applicationContext) as FileUploadServiceSupport
            serviceImpl.getAllContactFromBlock(Utils.codeParrinageBlock, Utils.tokenContact)
                .enqueue(ContactAdminCallback(this, 3))
        }
        adapter = ContactAdapter(this, contacts)
        contactList!!.adapter = adapter

        sendButton!!.setOnClickListener(ContactSupportClickListener(this, 0))

        sendImageView.setOnClickListener(ContactSupportClickListener(this, 1))
    }

    override fun onPostResume() {
        super.onPostResume()
        // Unregisters before registering, so each resume replaces an earlier registration of
        // currentUserReceiver instead of adding another.
        removeUserReceiver()
        val intentFilter = IntentFilter("RESULT_CURRENT_USER")
        Utils.getLocalBroadcastManager(applicationContext)
            .registerReceiver(currentUserReceiver, intentFilter)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the receiver is not left registered after the
        // activity ends.
        removeUserReceiver()
        super.onDestroy()
    }
}
