/*
 * Lets the user edit an existing comment or reply. onCreate fills the screen from
 * Utils.repondeCommentDataUpdate when an isReply extra is present, and from
 * Utils.commentDataToUpdate otherwise. It also shows the current user's name, image, badge and
 * optional frame. UpdateCommentClickListener modes 0 to 3 call back into this class, which sends
 * one of three multipart update requests. Each request carries a Bearer token, an HMAC of a fixed
 * string keyed by the real secret, the Android id and that fixed string as a type part. Picked
 * images return through onActivityResult under request code 2.
 */
package my.game.sntat

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import common.CommonUtils
import io.opentelemetry.sdk.internal.CommonHelpers
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.UriHelper
import my.game.sntat.Model.FileUploadServiceActuality
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part.Companion.createFormData
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UpdateCommentActivity : AppCompatActivity() {
    lateinit var commentInput: EditText
    lateinit var imageContainer: FrameLayout
    lateinit var commentImage: ImageView
    lateinit var deleteImageButton: ImageView
    lateinit var userImage: ImageView
    lateinit var badgeImage: ImageView
    lateinit var addImageButton: ImageView
    lateinit var cadreImage: ImageView
    lateinit var userNameText: TextView
    lateinit var confirmDeleteButton: TextView
    lateinit var cancelDeleteButton: TextView
    /**
     * Set only by onActivityResult after a successful pick; null until then.
     */
    var imageUri: Uri? = null
    /**
     * Becomes true when the isReply extra is present, whatever its value.
     */
    var isReply = false
    /**
     * In non-reply mode, these four hold the commentId, publicationId, text and imageUrl copied
     * from Utils.commentDataToUpdate.
     */
    var ownerId: String? = null
    var ownerName: String? = null
    var commentText: String? = null
    var commentImageUrl: String? = null
    /**
     * Stays "" unless an idPublication extra arrives; onBackPressed uses that to pick its target.
     */
    var publicationId: String? = ""
    var type: String? = ""
    var commentId: String? = ""
    /**
     * Set only for replies, to "imageText", "image" or "text" depending on which parts the reply
     * has.
     */
    var commentType = ""
    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * Asks for a single image of any image type through a chooser; the result comes back in
     * onActivityResult under request code 2.
     */
    fun pickImage() {
        val intent = Intent()
        intent.setType("image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.setAction(Intent.ACTION_GET_CONTENT)
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2)
    }
    /**
     * Replaces a reply's image and text. The image is compressed, written to a file and sent as a
     * multipart part. An IOException while reading it sends nothing, re-enables the button and
     * asks for an image.
     */
    fun updateImageWithText(imageUri: Uri, newComment: String, commentId: String) {
        val getComments = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
        try {
            // getBitmap decodes the whole image into memory from the content URI; its IOException
            // is handled by the catch below.
            val bitmap: Bitmap  = MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
            val compressedImage = CommonUtils.compressBitmap(applicationContext, bitmap)
            val compressedImageFile: File = UriHelper.toFile(this, compressedImage)
            // The file goes into one form-data part under a fixed field name and keeps the
            // compressed file's own name.
            val requestFile: RequestBody = compressedImageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body: MultipartBody.Part = createFormData(
                "sdbhjzebdjkzab", compressedImageFile.name, requestFile
            )
            val comment: RequestBody = newComment.toRequestBody(MultipartBody.FORM)
            val idComment: RequestBody = commentId.toRequestBody(MultipartBody.FORM)
            // The same fixed string is sent as the type part and, combined with the secret by
            // CommonHelpers.hmacSha256Hex, as the second argument.
            val typeComment: RequestBody = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(MultipartBody.FORM)
            val call = getComments.updateReplyCommentImageText(
                "Bearer " + Utils.getCurrentUser().getUserToken(),
                CommonHelpers.hmacSha256Hex(
                    "hfjgvYHGTYJ25452JHG4lkfjr",
                    Utils.getRealSecret(applicationContext)
                ),
                MyApplication.getAndroidId(),
                typeComment,
                comment,
                idComment,
                body
            )
            // The result goes to UpdateCommentCallback with DEFAULT_CODE (0), while the text-only
            // edits use codes 4 and 1.
            call.enqueue(
                UpdateCommentCallback(
                    this,
                    DEFAULT_CODE
                )
            )
        } catch (e: IOException) {
            // Re-enables cancelDeleteButton so the user can try again after the failed read.
            cancelDeleteButton.isEnabled = true
            Toast.makeText(applicationContext, R.string.plzAddImage, Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Sends a text-only comment edit. The commentType argument travels in the part this code names
     * publicationId, and the parts go in the order type, text, that part, id; the service
     * interface decides what each position means.
     */
    fun updateCommentText(
        commentText: String,
        commentId: String,
        commentType: String
    ) {
        val getComments = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
        val contentBody: RequestBody = commentText.toRequestBody(MultipartBody.FORM)
        val idComment:RequestBody = commentId.toRequestBody(MultipartBody.FORM)
        val publicationId: RequestBody = commentType.toRequestBody(MultipartBody.FORM)
        val typeComment: RequestBody = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(MultipartBody.FORM)
        val call = getComments.updateCommentText(
            "Bearer " + Utils.getCurrentUser().getUserToken(),
            CommonHelpers.hmacSha256Hex(
                "hfjgvYHGTYJ25452JHG4lkfjr",
                Utils.getRealSecret(
                    applicationContext
                )
            ),
            MyApplication.getAndroidId(), typeComment, contentBody, publicationId, idComment
        )
        call.enqueue(UpdateCommentCallback(this, 4))
    }
    /**
     * Text-only reply edit with type, text and reply id parts. No file is read, so this path has
     * none of the IOException handling the image path needs.
     */
    fun updateReplyText(commentText: String, idComment: String) {
        val getReplyComments = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
        val contentBody: RequestBody = commentText.toRequestBody(MultipartBody.FORM)
        val idReply:RequestBody = idComment.toRequestBody(MultipartBody.FORM)
        val typeReply: RequestBody = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(MultipartBody.FORM)
        val call = getReplyComments.updateReplyCommentText("Bearer " + Utils.getCurrentUser().getUserToken(),
            CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr",
                Utils.getRealSecret(applicationContext)), MyApplication.getAndroidId(),typeReply,contentBody,idReply)
        call.enqueue(UpdateCommentCallback(this,1))
    }
    //on results
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful pick under code 2 that carries a data URI is used. The image is loaded
        // into the preview and the container is revealed; a cancel leaves the previous image in
        // place.
        super.onActivityResult(requestCode, resultCode, data)
        val selectedImageUri: Uri? = data?.data
        if (requestCode == 2 && resultCode == RESULT_OK && selectedImageUri != null) {
            imageUri = selectedImageUri
            Glide.getRetriever(this).get(this).load(imageUri).into(commentImage)
            imageContainer.visibility = View.VISIBLE
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An empty publicationId means the screen was opened without idPublication, so the default
        // back behavior applies. Otherwise DetailsCommentActivity is opened with the same type,
        // comment id and publication id that came in.
        if(publicationId != ""){
            val intent = Intent(applicationContext, DetailsCommentActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("idComment", commentId)
            intent.putExtra("idPublication", publicationId)
            startActivity(intent)
            finish()
        }else{
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_update_comment)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), ApplyInsetsListener(20))
        commentInput = findViewById(R.id.comment)!!
        deleteImageButton = findViewById(R.id.deleteImage)!!
        commentImage = findViewById(R.id.ImageComment)!!
        imageContainer = findViewById(R.id.ImageCmtr)!!
        addImageButton = findViewById(R.id.addimage)!!
        userImage = findViewById(R.id.userimage)!!
        userNameText = findViewById(R.id.nameUser)!!
        badgeImage = findViewById(R.id.badgetView)!!
        confirmDeleteButton = findViewById(R.id.confirmDelete)!!
        cancelDeleteButton = findViewById(R.id.cancelDelete)!!
        cadreImage = findViewById(R.id.cadreuserimage)!!
        val layoutGeneral = findViewById<LinearLayout>(R.id.layoutGeneral)
        // The night bit of uiMode picks the dark background; any other value uses the lined layout
        // background.
        if (
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        ) {
            layoutGeneral!!.setBackgroundResource(R.drawable.dark)
        } else {
            layoutGeneral!!.setBackgroundResource(R.drawable.layout_background_top_lines_update_size)
        }
        userNameText.text = Utils.getCurrentUser().getUserNom()
        Glide.getRetriever(this).get(this).load(Utils.getCurrentUser().getUserImage())
            .into(userImage)
        Glide.with(applicationContext).load(Utils.getCurrentUser().getBadge())
            .into(badgeImage)
        // The frame image URL is read from UserTel. The default "false" means none is stored, so
        // the frame view is hidden.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE)
        if (Utils.sharedPreferencesTelNew.getString("cadre", "false") != "false") {
            cadreImage.visibility = View.VISIBLE
            Glide.with(applicationContext)
                .load(Utils.sharedPreferencesTelNew.getString("cadre", "false"))
                .into(cadreImage)
        } else {
            cadreImage.visibility = View.GONE
        }
        if (intent.hasExtra("idPublication")) {
            publicationId = intent.extras!!.getString("idPublication")
            type = intent.extras!!.getString("type")
            commentId = intent.extras!!.getString("idComment")
        }
        // Modes bound here: 0 deleteImage and 1 addimage; further down, 2 confirmDelete and 3
        // cancelDelete.
        deleteImageButton.setOnClickListener(
            UpdateCommentClickListener(
                this,
                0
            )
        )
        addImageButton.setOnClickListener(UpdateCommentClickListener(this, 1))
        if (intent.hasExtra("isReply")) {
            isReply = true
        }
        if(isReply){
            // Example: a reply with both image and text gives "imageText", image only gives
            // "image", and no image gives "text" whether or not text exists.
            val databaseCommentData: CommentData = Utils.repondeCommentDataUpdate
            commentType = if (databaseCommentData.image != null) {
                if (databaseCommentData.text != null) {
                    "imageText"
                } else {
                    "image"
                }
            } else {
                "text"
            }
        }
        // In both branches, a missing image hides the add-image button, so an image can only be
        // replaced, not added. A missing text hides the input entirely.
        if (isReply) {
            if (Utils.repondeCommentDataUpdate.image != null) {
                Glide.getRetriever(this).get(this).load(Utils.repondeCommentDataUpdate.image)
                    .into(commentImage)
                imageContainer.visibility = View.VISIBLE
            } else {
                addImageButton.visibility = View.GONE
            }
            if (Utils.repondeCommentDataUpdate.text != null) {
                commentInput.setText(Utils.repondeCommentDataUpdate.text)
                commentInput.visibility = View.VISIBLE
            } else {
                commentInput.visibility = View.GONE
            }
        } else {
            ownerId = Utils.commentDataToUpdate.commentId
            ownerName = Utils.commentDataToUpdate.publicationId
            commentText = Utils.commentDataToUpdate.text
            commentImageUrl = Utils.commentDataToUpdate.imageUrl
            if (commentImageUrl != null) {
                Glide.getRetriever(this).get(this).load(commentImageUrl).into(commentImage)
                imageContainer.visibility = View.VISIBLE
            } else {
                addImageButton.visibility = View.GONE
            }
            if (commentText != null) {
                commentInput.setText(commentText)
                commentInput.visibility = View.VISIBLE
            } else {
                commentInput.visibility = View.GONE
            }
        }
        confirmDeleteButton.setOnClickListener(UpdateCommentClickListener(this, 2))
        cancelDeleteButton.setOnClickListener(UpdateCommentClickListener(this, 3))
    }
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled. The picker opens only when the first result is granted,
        // and an empty result array counts as denied.
        if (requestCode == 1) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage()
            }
        }
    }
}
