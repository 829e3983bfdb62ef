/*
 * Runs a room-creation screen: onCreate binds views, picks a background by night mode and requests
 * currency data, a picker result with request code 1 is re-saved as a gallery image, and room
 * creation uploads that saved image with the trimmed room name. Server results go to
 * CreateRoomCallback and ApiResponseCallback, which receive this activity, so the steps after each
 * request happen outside this class. imageUri is the state shared between picking and creating and
 * must be non-null before createRoom uploads. currentUserReceiver is registered on each resume and
 * removed on pause and on back.
 */
package my.game.sntat

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.EdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.state.InsetsListener
import androidx.core.view.ViewCompat

import androidx.media3.datasource.cache.CacheFileResolver

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.manager.ScreenEventReceiver as UserReceiver

import app.helpers.AppHelpers

import java.io.IOException

import kotlin.jvm.internal.UriHelper

import my.game.sntat.Model.FileUploadServiceChatRoom
import my.game.sntat.Model.FileUploadServiceSntat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import imageload.RequestOptions

class CreateRoomActivity : AppCompatActivity() {
    lateinit var roomProfileImage: ImageView
    lateinit var photoButton: TextView
    lateinit var progressBar: ProgressBar
    /**
     * Set only in onActivityResult: the URI of the re-saved gallery image, or null when saving
     * failed; createRoom dereferences it with !!.
     */
    var imageUri: Uri? = null
    /**
     * Built in onCreate with the default disk cache strategy and applied to the room photo
     * preview.
     */
    lateinit var requestOptions: RequestOptions
    lateinit var createRoomButton: TextView
    lateinit var roomNameInput: EditText
    lateinit var roomPrice: TextView

    @JvmField val currentUserReceiver = UserReceiver(this, 17)

    companion object {
        const val defaultCode = 0
    }

    /**
     * Without a user token it calls Utils.getCurrentUserNotif with the "GetCurrencyCreateRoom" tag
     * instead of fetching; with one it enqueues getCurrency with a fixed string and
     * CreateRoomCallback 1, and the !! throws if getCurrency returns null.
     */
    fun loadCurrency() {
        if (Utils.getCurrentUser().getUserToken() == null) {
            Utils.getCurrentUserNotif(applicationContext, "GetCurrencyCreateRoom")
        } else {
            val serviceImpl = ServiceFactory.createSntatService(applicationContext) as FileUploadServiceSntat
            serviceImpl.getCurrency("kdfvkjkj855sdf")!!.enqueue(
                CreateRoomCallback(this, 1)
            )
        }
    }

    /**
     * Does nothing when CacheFileResolver.isEmptyText reports the name field empty. Otherwise the
     * button is disabled and relabelled before the upload so the room cannot be submitted twice;
     * only the photo goes in this request, while the trimmed name is handed to ApiResponseCallback
     * with 4.
     */
    fun createRoom() {
        if (!CacheFileResolver.isEmptyText(roomNameInput)) {
            createRoomButton.text = "جاري التسجيل"
            createRoomButton.isEnabled = false
            val tempUri = imageUri!!
            val roomName = CacheFileResolver.getTextTrimmed(roomNameInput)
            val serviceImpl = ServiceFactory.createChatRoomServiceBasic(applicationContext) as FileUploadServiceChatRoom

            val file = UriHelper.toFile(applicationContext, tempUri)
            val requestFile = RequestBody.create(contentResolver.getType(tempUri)!!.toMediaTypeOrNull(), file)
            val filePart = MultipartBody.Part.createFormData("image", file.name, requestFile)

            serviceImpl.uploadRoomProfil(filePart).enqueue(
                ApiResponseCallback(4, this, roomName)
            )
        }
    }

    // Request code 1 is the room photo picker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                progressBar.visibility = View.VISIBLE
                val filePath = data.data
                var bitmap: Bitmap
                try {
                    // The uploaded file comes from the bitmap saved by insertImageToGallery, not
                    // the picked URI. On an IOException, imageUri is cleared.
                    bitmap = MediaStore.Images.Media.getBitmap(contentResolver, filePath)
                    imageUri = AppHelpers.insertImageToGallery(applicationContext, bitmap)
                } catch (ignored: IOException) {
                    imageUri = null
                }

                // The preview loads the picked URI itself, cropped to 700x700, so it appears even
                // when saving failed and imageUri is null.
                Glide.with(applicationContext)
                    .load(filePath)
                    .centerCrop()
                    .override(700, 700)
                    .apply(requestOptions)
                    .into(roomProfileImage)
                // The create button is made visible here, once a photo has been saved.
                createRoomButton.visibility = if (imageUri != null) View.VISIBLE else View.GONE

            }
        }
    }

    /**
     * Unregisters the receiver before returning to AcceuilChatRoomActivity; super.onBackPressed is
     * not called, so finish is what closes the screen here.
     */
    override fun onBackPressed() {
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(
            currentUserReceiver
        )
        startActivity(
            Intent(
                applicationContext,
                AcceuilChatRoomActivity::class.java
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.activity_create_room)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.layoutGeneral),
            InsetsListener(17)
        )

        roomPrice = findViewById(R.id.roomPrice)!!
        progressBar = findViewById(R.id.pBar)!!
        roomProfileImage = findViewById(R.id.roomProfileIV)!!
        createRoomButton = findViewById(R.id.crateRoomTV)!!
        photoButton = findViewById(R.id.getPhotoRoom)!!
        roomNameInput = findViewById(R.id.roomNameET)!!
        val scroll = findViewById<ScrollView>(R.id.layoutGeneral)!!
        // Masks uiMode to its night bits before comparing, so other uiMode flags set alongside
        // night-yes still select the dark background.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ) {
            scroll.setBackgroundResource(R.drawable.app_c_background_dark)
        } else {
            // Background for the light theme
            scroll.setBackgroundResource(R.drawable.background_day)
        }
        requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DEFAULT)

        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE)

        loadCurrency()

        createRoomButton.setOnClickListener(CreateRoomClickListener(this, 0))

        photoButton.setOnClickListener(CreateRoomClickListener(this, 1))
    }

    /**
     * This registers on every resume. The receiver is unregistered in onPause.
     */
    override fun onPostResume() {
        super.onPostResume()
        val intentFilter = IntentFilter("RESULT_CURRENT_USER")
        Utils.getLocalBroadcastManager(applicationContext)
            .registerReceiver(currentUserReceiver, intentFilter)
    }

    /**
     * Pairs with onPostResume so the receiver is registered only while the screen is resumed.
     */
    override fun onPause() {
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(
            currentUserReceiver
        )
        super.onPause()
    }
}
