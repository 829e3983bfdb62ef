/*
 * Edits an existing publication of type "text", "image" or "imageText". onCreate reads the id,
 * type and text from the launching intent, fills the user header and shows the inputs that type
 * uses. selectedImages is one list shared with ImageAdapter2: onCreate seeds it from
 * Utils.imageSelectedDataList, onActivityResult appends picked images, and submitPublication reads
 * it. submitPublication checks the input for the type, splits images into new files and path-only
 * entries, then sends a signed multipart request whose callback receives an integer code. A
 * RESULT_CURRENT_USER receiver is registered on each resume and released on pause or by
 * returnToPublicationList.
 */
package my.game.sntat

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.datasource.cache.DialogViewHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.helpers.AppHelpers
import io.opentelemetry.sdk.internal.CommonHelpers
import kotlin.jvm.internal.UriHelper
import imageload.ImageLoadOptions
import ui.WindowHelper

import java.io.IOException

import my.game.sntat.Model.FileUploadServiceActuality

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdatePublicationActivity : AppCompatActivity() {
    lateinit var addImageView: ImageView
    lateinit var usernameText: TextView
    lateinit var confirmButton: TextView
    lateinit var cancelButton: TextView
    lateinit var userImageView: ImageView
    /**
     * Read from the "idPublication" extra and sent as the id form part in every request;
     * submitPublication applies !! to it.
     */
    var publicationId: String? = null
    /**
     * Chooses the visible inputs in onCreate and the checks and endpoint in submitPublication. Any
     * other value shows every input, and submitPublication then only disables confirm and shows
     * progress.
     */
    lateinit var publicationType: String
    lateinit var progressBar: ProgressBar
    lateinit var imageRecyclerView: RecyclerView
    lateinit var commentInput: EditText
    lateinit var imageAdapter: ImageAdapter2
    lateinit var badgeView: ImageView
    lateinit var frameImageView: ImageView
    /**
     * Passed by reference to ImageAdapter2, so additions here appear after notifyDataSetChanged
     * without giving the adapter a new list.
     */
    val selectedImages = ArrayList<ImageItem>()
    val currentUserReceiver = CurrentUserReceiver(this, 19)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_update_publication)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        addImageView =findViewById(R.id.addimage)!!
        usernameText = findViewById(R.id.username)!!
        userImageView = findViewById(R.id.userimage)!!
        confirmButton = findViewById(R.id.confirmUpdate)!!
        cancelButton = findViewById(R.id.cancelUpdate)!!
        progressBar=findViewById(R.id.pBar)!!
        confirmButton=findViewById(R.id.confirmUpdate)!!
        cancelButton=findViewById(R.id.cancelUpdate)!!
        imageRecyclerView=findViewById(R.id.myImageRV)!!
        commentInput=findViewById(R.id.comment)!!
        badgeView=findViewById(R.id.badgetView)!!
        frameImageView=findViewById(R.id.cadreuserimage)!!

        val layoutAddPubImage=findViewById<LinearLayout>(R.id.layoutGeneral)
        // Masks uiMode to its night bits; only UI_MODE_NIGHT_YES picks the dark background, and
        // both "no" and "undefined" fall to the light one.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night Mode Sombre
                layoutAddPubImage!!.setBackgroundResource(R.drawable.background_home_dark)
            }
            else -> {
                // Mode Clair
                layoutAddPubImage!!.setBackgroundResource(R.drawable.background_home_light)
            }
        }

        // Configuration des options de chargement d'image
        ImageLoadOptions().diskCache(DiskCacheStrategy.RESOURCE)

        // charger l'image de profile
        Glide.with(applicationContext).load(Utils.getCurrentUser().userImage).into(userImageView)
        usernameText.text = Utils.getCurrentUser().userNom
        // extras!! and the !! on typePublication make both extras required; textPublication may be
        // absent, in which case setText leaves the input empty.
        publicationId=intent.extras!!.getString("idPublication")
        publicationType=intent.extras!!.getString("typePublication")!!
        val textPubli = intent.getStringExtra("textPublication")



        // A horizontal strip; the adapter also receives the id, the type and the comment input.
        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        imageRecyclerView.setLayoutManager(layoutManager)
        imageAdapter = ImageAdapter2(applicationContext,selectedImages,this,publicationId,publicationType,commentInput)
        imageRecyclerView.setAdapter(imageAdapter)

        // get storage du cadre
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE)
        // The string "false" is the default when no frame is stored; any other stored value is
        // loaded as the frame image and the frame view is shown.
        val valuecdr = Utils.sharedPreferencesTelNew.getString("cadre", "false")
        if (valuecdr != "false") {
            frameImageView.visibility=View.VISIBLE
            Glide.with(applicationContext).load(Utils.sharedPreferencesTelNew.getString("cadre", "false")).into(frameImageView)
        } else {
            frameImageView.visibility=View.GONE
        }

        Glide.with(applicationContext).load(Utils.getCurrentUser().badge).into(badgeView)

        // "text" hides add-image with INVISIBLE, which keeps its space; "image" hides the text
        // input; "imageText" keeps both. Image types clear selectedImages before copying
        // Utils.imageSelectedDataList, so the list matches it exactly at this point.
        when (publicationType) {
            "text" -> {
                addImageView.visibility = View.INVISIBLE
                commentInput.setText(textPubli)
            }
            "image" -> {
                commentInput.visibility = View.INVISIBLE
                selectedImages.clear()
                Utils.imageSelectedDataList.let { selectedImages.addAll(it) }
                imageAdapter.notifyDataSetChanged()
            }
            "imageText"->{
                commentInput.setText(textPubli)
                selectedImages.clear()
                Utils.imageSelectedDataList.let { selectedImages.addAll(it) }
                imageAdapter.notifyDataSetChanged()
            }
        }

        // The same listener type is attached to cancel, confirm and add-image with 0, 1 and 2.
        cancelButton.setOnClickListener(UpdatePublicationClickListener(this,0))
        confirmButton.setOnClickListener(UpdatePublicationClickListener(this,1))
        addImageView.setOnClickListener(UpdatePublicationClickListener(this,2))


    }

    // Permission accordée : demarrer la selection d'image à partir de la gallerie utilisateur
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. On a grant, a chooser allowing several images
        // opens with request code 2, the code onActivityResult expects.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picked images are appended to selectedImages, so entries already loaded stay, and the
        // total can exceed the limit submitPublication checks.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            val clipData = data!!.clipData
            // Several picks arrive in clipData, while a single pick may arrive only in data.data,
            // so both are read. Example: selecting three images adds three ImageItem entries in
            // clipData order.
            if (clipData != null) {
                // Multiple images selected
                for (i in 0 until data.clipData!!.itemCount) {
                    val imageUri = data.clipData!!.getItemAt(i).uri
                    selectedImages.add(ImageItem(imageUri))
                }
                imageAdapter.notifyDataSetChanged()
            } else if (data.data != null) {
                // Single image selected
                val imageUri = data.data!!
                selectedImages.add(ImageItem(imageUri))
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps default back handling; the receiver is released by onPause on the way out.
     */
    override fun onBackPressed() {

        super.onBackPressed()
    }


    /**
     * Unregisters before leaving; finish then runs onPause, which calls unregisterReceiver for the
     * same receiver again.
     */
    fun returnToPublicationList() {
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(currentUserReceiver)
        val intent = Intent(applicationContext,ListMyPublicationActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * Mirrors onPause, so each resume registers the receiver once and each pause releases it.
     */
    override fun onPostResume() {
        super.onPostResume()

        val intentFilter = IntentFilter("RESULT_CURRENT_USER")
        Utils.getLocalBroadcastManager(applicationContext).registerReceiver(currentUserReceiver, intentFilter)
    }

    override fun onPause() {
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(currentUserReceiver)
        super.onPause()
    }


    /**
     * The confirm control is disabled and progress shown before any check. Each early exit,
     * including a failed image copy, turns both back, while a request that is sent leaves them as
     * set here.
     */
    fun submitPublication() {
        val commentText = DialogViewHelpers.getFieldText(commentInput)
        confirmButton.isEnabled = false
        progressBar.visibility=View.VISIBLE

        // Callback codes: 0 text; 1 images, all new; 2 images with path-only entries; 3 text and
        // images, all new; 4 text and images with path-only entries.
        when(publicationType){
            "text"->{
                // Only the text is checked for this type; selectedImages is not consulted.
                if (commentText.isNotEmpty()){

                    val uploadActuality = ServiceFactory.createActualityService(applicationContext) as FileUploadServiceActuality
                    // publicationId and the text travel as plain form parts beside the key part
                    // below.
                    val idPart = RequestBody.create(MultipartBody.FORM, publicationId!!)
                    val bodyMessage = RequestBody.create(MultipartBody.FORM, commentText)
                    // The same client key constant is sent as a form part and, combined with
                    // Utils.getRealSecret, passed to CommonHelpers.hmacSha256Hex for the signature. Both calls must use
                    // the same constant.
                    val cspr = RequestBody.create(MultipartBody.FORM, "CLIENT_KEY_PLACEHOLDER")
                    // The bearer header is built from the current user's token, and
                    // MyApplication.getAndroidId is sent beside the signature.
                    val authHeader = WindowHelper.buildBearerHeader("Bearer ", Utils.getCurrentUser().userToken)
                    val signature = CommonHelpers.hmacSha256Hex("CLIENT_KEY_PLACEHOLDER", Utils.getRealSecret(applicationContext))
                    uploadActuality.updatePublicationText(authHeader, signature,MyApplication.getAndroidId(), cspr,idPart, bodyMessage).enqueue(
                        UpdatePublicationCallback(this, 0)
                    )


                }else{
                    Toast.makeText(applicationContext, "يرجى إضافة نص", Toast.LENGTH_LONG).show()
                    progressBar.visibility=View.GONE
                    confirmButton.isEnabled = true
                }

            }
            "image"->{

                // An empty list is refused before the size check, so the upload always has at
                // least one entry.
                if (selectedImages.isEmpty()){
                    Toast.makeText(applicationContext, "يرجى إضافة صورة", Toast.LENGTH_LONG).show()
                    progressBar.visibility=View.GONE
                    confirmButton.isEnabled = true
                }else{



                    // Example: with Utils.maxImageInPublication at N, N images pass and N+1 are
                    // refused with a toast before any file work starts.
                    if (selectedImages.size>Utils.maxImageInPublication){
                        confirmButton.isEnabled = true
                        progressBar.visibility=View.GONE
                        Toast.makeText(applicationContext, R.string.maxPublicationImage, Toast.LENGTH_LONG).show()
                    }else{

                        val uploadActuality = ServiceFactory.createActualityService(applicationContext) as FileUploadServiceActuality

                        // Create a list of MultipartBody.Part for the images
                        val imageParts = ArrayList<MultipartBody.Part>()

                        val sourcePathList = ArrayList<String>()

                        // Each new image is decoded, saved again as a gallery copy and turned into
                        // a file by UriHelper.toFile. An IOException stops the update and the user is told,
                        // so no image is dropped without notice.
                        for (image in selectedImages) {
                            // Entries with a Uri are newly picked and become file parts; entries
                            // without one are sent by path only and are not read as files.
                            val targetFile = if (image.uri != null) {
                                try {
                                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, image.uri)
                                    val uri = AppHelpers.insertImageToGallery(applicationContext, bitmap)
                                    UriHelper.toFile(this, uri)
                                } catch (e: IOException) {
                                    progressBar.visibility=View.GONE
                                    confirmButton.isEnabled = true
                                    Toast.makeText(applicationContext, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
                                    return
                                }
                            } else {
                                // image.path is sent as a plain form field, and continue skips
                                // building a file part for it.
                                sourcePathList.add(image.path)
                                continue
                            }

                            // Every new file part uses the same form field name and a
                            // multipart/form-data type, not the image's own type.
                            val imageRequest = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), targetFile)
                            val imageFilePart = MultipartBody.Part.createFormData("qahkihkeszhd[]", targetFile.name, imageRequest)
                            imageParts.add(imageFilePart)
                        }

                        // Example: two new Uris and one path-only entry give two file parts and
                        // one path part, so updatePublicationImage is used with code 2.
                        val sourcePathParts = ArrayList<RequestBody>()
                        for (source in sourcePathList) {
                            sourcePathParts.add(RequestBody.create(MultipartBody.FORM, source))
                        }

                        val idPart = RequestBody.create(MultipartBody.FORM, publicationId!!)
                        val cspr = RequestBody.create(MultipartBody.FORM, "CLIENT_KEY_PLACEHOLDER")
                        val authHeader = WindowHelper.buildBearerHeader("Bearer ", Utils.getCurrentUser().userToken)
                        val signature = CommonHelpers.hmacSha256Hex("CLIENT_KEY_PLACEHOLDER", Utils.getRealSecret(applicationContext))

                        // When every entry is new, the NoArray endpoint is used without path
                        // parts. If every entry is path-only, imageParts is empty and the path
                        // endpoint is still called.
                        if (sourcePathList.isEmpty()){
                            uploadActuality.updatePublicationImageNoArray(authHeader, signature,MyApplication.getAndroidId(),cspr, idPart, imageParts).enqueue(
                                UpdatePublicationCallback(this, 1)
                            )
                        }else{
                            uploadActuality.updatePublicationImage(authHeader, signature,MyApplication.getAndroidId(),cspr, idPart, imageParts,sourcePathParts).enqueue(
                                UpdatePublicationCallback(this, 2)
                            )
                        }

                    }




                }

            }
            "imageText"->{
                // The image check comes first, so with neither images nor text only the image
                // toast is shown.
                if (selectedImages.isEmpty()||commentText.isEmpty()){
                    if (selectedImages.isEmpty()){
                        progressBar.visibility=View.GONE
                        confirmButton.isEnabled = true
                        Toast.makeText(applicationContext, "يرجى إضافة صورة", Toast.LENGTH_LONG).show()


                    }else{
                        progressBar.visibility=View.GONE
                        confirmButton.isEnabled = true
                        Toast.makeText(applicationContext, "يرجى إضافة نص", Toast.LENGTH_LONG).show()
                    }

                }else{


                    // The same limit as in the image branch, checked only after both image and
                    // text are present.
                    if (selectedImages.size>Utils.maxImageInPublication){
                        confirmButton.isEnabled = true
                        progressBar.visibility=View.GONE
                        Toast.makeText(applicationContext, R.string.maxPublicationImage, Toast.LENGTH_LONG).show()
                    }else{

                        val uploadActuality = ServiceFactory.createActualityService(applicationContext) as FileUploadServiceActuality

                        // Create a list of MultipartBody.Part for the images
                        val imageParts = ArrayList<MultipartBody.Part>()

                        val sourcePathList = ArrayList<String>()

                        // Same split as in the image branch, but this copy catches any Exception,
                        // not only IOException, before restoring the controls and leaving.
                        for (image in selectedImages) {
                            val targetFile = if (image.uri != null) {
                                try {
                                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, image.uri)
                                    val uri = AppHelpers.insertImageToGallery(applicationContext, bitmap)
                                    UriHelper.toFile(this, uri)
                                } catch (e: Exception) {
                                    progressBar.visibility=View.GONE
                                    confirmButton.isEnabled = true
                                    Toast.makeText(applicationContext, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
                                    return
                                }
                            } else {
                                sourcePathList.add(image.path)
                                continue
                            }

                            val imageRequest = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), targetFile)
                            val imageFilePart = MultipartBody.Part.createFormData("qahkihkeszhd[]", targetFile.name, imageRequest)
                            imageParts.add(imageFilePart)
                        }

                        val sourcePathParts = ArrayList<RequestBody>()
                        for (source in sourcePathList) {
                            sourcePathParts.add(RequestBody.create(MultipartBody.FORM, source))
                        }

                        // The message part carries commentText, so the text and image changes go
                        // in one request.
                        val idPart = RequestBody.create(MultipartBody.FORM, publicationId!!)
                        val bodyMessage = RequestBody.create(MultipartBody.FORM, commentText)
                        val cspr = RequestBody.create(MultipartBody.FORM, "CLIENT_KEY_PLACEHOLDER")
                        val authHeader = WindowHelper.buildBearerHeader("Bearer ", Utils.getCurrentUser().userToken)
                        val signature = CommonHelpers.hmacSha256Hex("CLIENT_KEY_PLACEHOLDER", Utils.getRealSecret(applicationContext))

                        // Codes 3 and 4 mirror 1 and 2 for the text-and-image type, chosen the
                        // same way by whether any path-only entry exists.
                        if (sourcePathList.isEmpty()){
                            uploadActuality.updatePublicationTextImageNoArray(authHeader,signature,MyApplication.getAndroidId(),cspr, idPart, bodyMessage,imageParts).enqueue(
                                UpdatePublicationCallback(this, 3)
                            )
                        }else{
                            uploadActuality.updatePublicationTextImage(authHeader,signature,MyApplication.getAndroidId(),cspr,idPart, bodyMessage,imageParts,sourcePathParts).enqueue(
                                UpdatePublicationCallback(this, 4)
                            )
                        }
                    }

                }
            }
        }

    }


    companion object{
        const val DEFAULT_VALUE: Int = 0
    }

}
