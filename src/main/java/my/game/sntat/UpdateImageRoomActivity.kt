/*
 * Lets the user change a chat room's picture and name. onCreate fills the views from the launching
 * intent's extras, openImagePicker and onActivityResult pick a new image, and saveRoomChanges
 * sends whichever changes exist. selectedImageUri links picking to saving; it stays null until an
 * image is picked. The entered name is compared with originalRoomName to tell whether the name
 * changed. A receiver for RESULT_CURRENT_USER broadcasts is registered on each resume and released
 * on pause or back, and back navigation rebuilds RoomChattingActivity from the same extras.
 */
package my.game.sntat

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.datasource.cache.DialogViewHelpers

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import app.helpers.AppHelpers
import kotlin.jvm.internal.UriHelper

import java.io.IOException

import my.game.sntat.Model.FileUploadServiceChatRoom

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdateImageRoomActivity : AppCompatActivity() {

    lateinit var bigRoomImage: ImageView
    lateinit var smallRoomImage: ShapeableImageView
    lateinit var uploadImageText: TextView
    lateinit var saveImageText: TextView
    /**
     * Filled from the "roomName" extra and passed to updateRoomName as the first argument, next to
     * the new name; originalRoomName, read from "roomNameName", is the value shown in the field
     * and compared.
     */
    @JvmField var roomName: String? = null
    /**
     * Read from the "roomImage" extra; onBackPressed forwards this field rather than the extra, so
     * a value assigned here is what RoomChattingActivity receives.
     */
    @JvmField var roomImage: String? = null
    var originalRoomName: String? = null
    /**
     * Null until onActivityResult stores a picked image; saveRoomChanges uses null to choose the
     * name-only path.
     */
    var selectedImageUri: Uri? = null
    lateinit var roomNameInput: EditText
    lateinit var progressBar: ProgressBar
    /**
     * Registered in onPostResume and unregistered only through unregisterCurrentUserReceiver,
     * which onPause and onBackPressed call.
     */
    val currentUserReceiver = CurrentUserReceiver(this, 17)



    /**
     * Called from onPause and onBackPressed; onBackPressed then calls finish, which leads to
     * onPause, so this can run twice for one registration.
     */
    fun unregisterCurrentUserReceiver() {
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(currentUserReceiver)
    }


    // Fonction pour enregistrer les modifications
    fun saveRoomChanges() {
        // Four cases. An image and a new name upload the image with UpdateRoomCallback, the new
        // name and 1. An image with an unchanged name uploads it with ResponseHandler. No image
        // and a new name update the name with UpdateRoomCallback and 0. No image and the same name
        // do nothing, with no toast or progress.
        if (selectedImageUri!=null){
            // The save control is disabled and progress shown before the request so a second tap
            // cannot enqueue another one; nothing in this method turns them back.
            saveImageText.isEnabled=false
            progressBar.visibility=View.VISIBLE
            // Example: originalRoomName "Salon" and field text "Salon 2" differ, so this branch
            // uploads the image and hands "Salon 2" to the callback.
            if (originalRoomName!=roomNameInput.text.toString()){

                // UriHelper.toFile turns the picked content Uri into a File for OkHttp. The part's
                // media type is the one the content resolver reports, and the !! throws if it
                // reports none.
                val imageFile = UriHelper.toFile(applicationContext, selectedImageUri!!)
                val imageRequest  = RequestBody.create(contentResolver.getType(selectedImageUri!!)!!.toMediaTypeOrNull(),imageFile)
                val imageFilePart = MultipartBody.Part.createFormData("image", imageFile.name, imageRequest)

                // The cast fixes the service to FileUploadServiceChatRoom, whose uploadRoomProfil
                // and updateRoomName are the calls used here.
                val chatRoomServiceBasic = ServiceFactory.createChatRoomServiceBasic(applicationContext) as FileUploadServiceChatRoom
                chatRoomServiceBasic.uploadRoomProfil(imageFilePart).enqueue(
                    UpdateRoomCallback(this,roomNameInput.text.toString(),1)
                )

            }else{

                // Same upload as the branch above; only the callback differs, since the name is
                // unchanged.
                val imageFile = UriHelper.toFile(applicationContext, selectedImageUri!!)
                val imageRequest  = RequestBody.create(contentResolver.getType(selectedImageUri!!)!!.toMediaTypeOrNull(),imageFile)
                val imageFilePart = MultipartBody.Part.createFormData("image", imageFile.name, imageRequest)

                val chatRoomServiceBasic = ServiceFactory.createChatRoomServiceBasic(applicationContext) as FileUploadServiceChatRoom
                chatRoomServiceBasic.uploadRoomProfil(imageFilePart).enqueue(
                    ResponseHandler(this,1)
                )


            }


        }else{


            // Without a picked image only the name can change, and an unchanged name ends the
            // method silently.
            if (originalRoomName!=roomNameInput.text.toString()){
                // When DialogViewHelpers.isFieldEmpty returns true, only the toast is shown and no request is made.
                if (!DialogViewHelpers.isFieldEmpty(roomNameInput)) {
                    saveImageText.isEnabled=false
                    progressBar.visibility=View.VISIBLE

                    // Name-only updates use createChatRoomService, while image uploads go through
                    // createChatRoomServiceBasic.
                    val actuality = ServiceFactory.createChatRoomService(applicationContext) as FileUploadServiceChatRoom
                    actuality.updateRoomName(roomName,
                        roomNameInput.text.toString(),Utils.getCurrentUserNotif(applicationContext, "service").userCodeParrainage).enqueue(
                        UpdateRoomCallback(this,roomNameInput.text.toString(),0)
                    )


                } else {
                    Toast.makeText(applicationContext, "يرجى كتابة إسم الغرفة", Toast.LENGTH_LONG)
                        .show()
                }
            }




        }



    }


    // Fonction pour ouvrir le sélecteur d'image
    fun openImagePicker() {
        // On API 33 and later only READ_MEDIA_IMAGES is checked. In every branch that requests a
        // permission, the picker is not started in this call; only a fully granted branch launches
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // android 13
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(
                    arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES),
                    1
                ) // give an arbitrary number for req code
            } else {
                val intent = Intent()
                intent.action =
                    Intent.ACTION_GET_CONTENT // this is start the default media picker
                intent.type = "image/*" // this request picture
                // Request code 1 is the value onActivityResult matches.
                startActivityForResult(intent, 1)

            }

        } else {
            // Older versions ask for WRITE_EXTERNAL_STORAGE first and READ_EXTERNAL_STORAGE only
            // after it is granted, one request per call.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // request READ_EXTERNAL_STORAGE
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
            } else {
                val intent = Intent()
                intent.action =
                    Intent.ACTION_GET_CONTENT // this is start the default media picker
                intent.type = "image/*" // this request picture
                startActivityForResult(intent, 1)

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or a missing result Intent leaves selectedImageUri and both previews
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val imageUri: Uri? = data.data
            // Stored before the gallery copy is attempted, so if decoding throws IOException the
            // picked Uri itself stays selected.
            selectedImageUri = imageUri

            // Afficher l'image dans un ImageView
            Glide.with(applicationContext).load(imageUri).into(smallRoomImage)
            Glide.with(applicationContext).load(imageUri).into(bigRoomImage)

            try {
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                // On success selectedImageUri points to the copy returned by insertImageToGallery,
                // and that copy is what saveRoomChanges uploads.
                selectedImageUri = AppHelpers.insertImageToGallery(applicationContext, bitmap)
            } catch (e: IOException) {
            }


        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_updateimage_room)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        bigRoomImage = findViewById(R.id.bigImageRoom)!!
        smallRoomImage = findViewById(R.id.smallImageRoom)!!
        uploadImageText = findViewById(R.id.clickUploadImage)!!
        saveImageText = findViewById(R.id.clickSaveImage)!!
        roomNameInput = findViewById(R.id.roomNameToUpdate)!!
        progressBar=findViewById(R.id.pBar)!!

        // Each read uses !!, so the activity needs an extras Bundle; a missing key yields null and
        // is not checked here.
        roomName=intent.extras!!.getString("roomName")
        roomImage=intent.extras!!.getString("roomImage")
        originalRoomName=intent.extras!!.getString("roomNameName")

        Glide.with(applicationContext).load(intent.extras!!.getString("roomImage")).into(smallRoomImage)
        Glide.with(applicationContext).load(intent.extras!!.getString("roomImage")).into(bigRoomImage)
        // Pre-filling with originalRoomName makes an untouched field equal to it, which
        // saveRoomChanges reads as no name change.
        roomNameInput.setText(originalRoomName)


        // Both controls get the same listener type and differ only by the integer passed.
        uploadImageText.setOnClickListener(ImageRoomClickListener(this,0))
        saveImageText.setOnClickListener(ImageRoomClickListener(this,1))



    }

    override fun onPostResume() {
        super.onPostResume()

        // Registering in onPostResume and unregistering in onPause pairs each registration with
        // one release across resume cycles.
        val intentFilter = IntentFilter("RESULT_CURRENT_USER")
        Utils.getLocalBroadcastManager(applicationContext)
            .registerReceiver(currentUserReceiver, intentFilter)
    }

    override fun onPause() {
        unregisterCurrentUserReceiver()
        super.onPause()
    }
    override fun onBackPressed() {

        unregisterCurrentUserReceiver()
        // Instead of default back handling, RoomChattingActivity is started again from this
        // activity's extras.
        val show = Intent(applicationContext,RoomChattingActivity::class.java)
        show.putExtra("thisDateGmt", intent.extras!!.getString("thisDateGmt"))
        show.putExtra("roomName",intent.extras!!.getString("roomName"))
        show.putExtra("roomNameName",intent.extras!!.getString("roomNameName"))
        show.putExtra("roomUserId",intent.extras!!.getString("roomUserId"))
        show.putExtra("roomImage", roomImage)
        show.putExtra("roomBackground", intent.extras!!.getString("roomBackground"))
        // CLEAR_TASK with NEW_TASK clears the existing task before RoomChattingActivity starts,
        // making it the task's root; finish then closes this activity.
        show.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(show)
        finish()
    }


    companion object{
        const val DEFAULT_VALUE: Int = 0
    }

}
