/*
 * Runs the comment screen for one publication: it loads the comment list and sends new comments,
 * replies and replies to replies as multipart requests. onCreate binds the views and reads the
 * publication id from the launching intent, and onStart then requests the list. Picking an image
 * stores its Uri in imageUri and writes its text into imageUriText. sendComment treats a non-empty
 * imageUriText as the sign that an image is attached. Which reply bar is visible, together with
 * replyComment or commentDetails, decides whether a post goes out as top-level or as a reply and
 * which comment it targets. The addCommentButton is disabled while a send is in progress, and
 * paths that stop early turn it back on.
 */
package my.game.sntat

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.EdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.common.base.SharedHelpers
import imaging.BitmapUtils

import java.io.File
import java.io.IOException

import my.game.sntat.Model.FileUploadServiceActuality

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.media3.datasource.cache.DialogViewHelpers

/**
 * Each request is enqueued with an AllCommentCallback or CommentsCallback built from this
 * activity. The public fields and methods below can therefore be reached from those callbacks and
 * from the click listeners.
 */
class AllCommentActivity : AppCompatActivity() {
    /**
     * The views below are bound once in onCreate. They are lateinit, so reading any of them before
     * setContentView and binding throws UninitializedPropertyAccessException.
     */
    lateinit var commentList: RecyclerView
    lateinit var addCommentButton: ImageView
    lateinit var commentInput: EditText
    lateinit var showMoreLayout: LinearLayout
    lateinit var replyLayout: LinearLayout
    lateinit var replyToReplyLayout: LinearLayout
    lateinit var replyText: TextView
    lateinit var imageContainer: FrameLayout
    lateinit var imagePreview: ImageView
    lateinit var replyUserName: TextView
    lateinit var replyToReplyUserName: TextView
    lateinit var replyToReplyText: TextView
    lateinit var closeReplyButton: ImageView
    lateinit var closeReplyToReplyButton: ImageView
    lateinit var deleteImageButton: ImageView
    lateinit var imageUriText: TextView
    lateinit var addImageButton: ImageView
    /**
     * Read only in sendComment's reply-to-reply branch, for both the target commentId and the
     * parentCommentId. It must be set before the second reply bar is shown, or that branch throws.
     */
    lateinit var commentDetails: CommentData
    /**
     * Set by showReply. The plain reply branch of sendComment uses its commentId as the target,
     * with an empty parent id.
     */
    lateinit var replyComment: CommentItem

    @JvmField var comments: ArrayList<Any?> = ArrayList()
    /**
     * Set only in onActivityResult from the picker result, and read when an image is decoded for
     * upload.
     */
    @JvmField var imageUri: Uri? = null
    /**
     * A string, not a boolean. It is passed as is as the second argument of getListCommenter.
     */
    @JvmField var commenterFilter: String = "false"
    /**
     * Comes from the "idPublication" extra and may be null. Every upload path applies !! to it, so
     * a launch without that extra fails at send time, not here.
     */
    @JvmField var publicationId: String? = ""
    /**
     * Set only when the launching intent has the "fromDetails" extra. onBackPressed chooses its
     * destination from this value.
     */
    var source: String? = null
    /**
     * Registered in onPostResume and unregistered in onPause. It is also unregistered just before
     * onBackPressed starts another screen.
     */
    val currentUserReceiver = com.bumptech.glide.manager.ScreenEventReceiver(this, 9)

    /**
     * Sets up the layout, insets, theme background and click listeners, and reads the intent
     * extras. Loading the list is left to onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.activity_all_comment)
        // Only the side insets are applied as padding, and top and bottom are forced to 0, so the
        // content can draw under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = 0,
                right = systemBars.right,
                bottom = 0
            )
            // The insets are returned unchanged, so child views still receive them.
            insets
        }
        // Each lookup uses !!, so an id missing from the layout fails here with a
        // NullPointerException rather than later.
        commentList = findViewById(R.id.ListComment)!!
        addCommentButton = findViewById(R.id.addcomment)!!
        commentInput = findViewById(R.id.commenttext)!!
        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
        showMoreLayout = findViewById(R.id.showMore)!!
        replyLayout = findViewById(R.id.RepondeText)!!
        replyText = findViewById(R.id.repondre)!!
        closeReplyButton = findViewById(R.id.fermerepondre)!!
        addImageButton = findViewById(R.id.addImage)!!
        imageContainer = findViewById(R.id.ImageCmtr)!!
        imagePreview = findViewById(R.id.ImageCmtrView)!!
        deleteImageButton = findViewById(R.id.deleteImage)!!
        imageUriText = findViewById(R.id.uriimage)!!
        replyUserName = findViewById(R.id.UserNameRepon)!!
        replyToReplyLayout = findViewById(R.id.RepondeToReponde)!!
        replyToReplyUserName = findViewById(R.id.UserNameRepondeToReponde)!!
        replyToReplyText = findViewById(R.id.RepondeToRepondeText)!!
        closeReplyToReplyButton = findViewById(R.id.fermerRepondeToReponde)!!
        val layoutGeneral = findViewById<RelativeLayout>(R.id.layoutGeneral)
        // The night bits are masked out of uiMode and compared with UI_MODE_NIGHT_YES. For
        // example, a device in dark mode gets the night background, and any other value, including
        // undefined, gets the default one.
        if (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            layoutGeneral!!.setBackgroundResource(R.drawable.background_mode_nuit)
        } else {
            layoutGeneral!!.setBackgroundResource(R.drawable.background)
        }
        // Both reply bars start hidden, so a send with no further interaction takes sendComment's
        // top-level branch.
        replyToReplyLayout.visibility = View.GONE
        replyLayout.visibility = View.GONE
        publicationId = intent.getStringExtra("idPublication")
        // Each control gets its own CommentClickListener that shares this activity. The integer
        // from 0 to 5 is the only thing that tells them apart.
        addCommentButton.setOnClickListener(CommentClickListener(this, 0))
        closeReplyButton.setOnClickListener(CommentClickListener(this, 1))
        closeReplyToReplyButton.setOnClickListener(CommentClickListener(this, 2))
        showMoreLayout.setOnClickListener(CommentClickListener(this, 3))
        addImageButton.setOnClickListener(CommentClickListener(this, 4))
        deleteImageButton.setOnClickListener(CommentClickListener(this, 5))

        if (intent.hasExtra("fromDetails")) {
            source = intent.getStringExtra("fromDetails")
        }
    }

    // Goes back to the list screen named by the "fromDetails" extra
    override fun onBackPressed() {
        // With no extra, source stays null and the default back behaviour runs.
        if (source != null) {
            // The value "fromDetails" means the plain back stack is used. The receiver is then
            // unregistered by onPause, not here.
            if (source!!.toString() == "fromDetails") {
                super.onBackPressed()
            } else {
                // Each known source opens its list screen and then finishes this one,
                // unregistering the receiver first. A value that matches no case opens nothing
                // new and only leaves this screen.
                when(source!!.toString()){
                    "actuality" -> {
                        unregisterCurrentUserReceiver()
                        startActivity(
                            Intent(
                                applicationContext,
                                ListActualityActivity::class.java
                            )
                        )
                        finish()
                    }
                    "trend" -> {
                        unregisterCurrentUserReceiver()
                        startActivity(
                            Intent(
                                applicationContext,
                                ListTrendActivity::class.java
                            )
                        )
                        finish()
                    }
                    "notifications" -> {
                        unregisterCurrentUserReceiver()
                        startActivity(
                            Intent(
                                applicationContext,
                                notificationActivity::class.java
                            )
                        )
                        finish()
                    }
                    "video" -> {
                        unregisterCurrentUserReceiver()
                        startActivity(
                            Intent(
                                applicationContext,
                                ListVideoActualityActivity::class.java
                            )
                        )
                        finish()
                    }
                    "mesPublication" -> {
                        unregisterCurrentUserReceiver()
                        startActivity(
                            Intent(
                                applicationContext,
                                ListMyPublicationActivity::class.java
                            )
                        )
                        finish()
                    }
                    else -> super.onBackPressed()
                }

            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Registration happens after resume, and onPause undoes it. The receiver is therefore only
     * registered while the screen is in the foreground, and each resume registers it again.
     */
    override fun onPostResume() {
        super.onPostResume()
        // Only broadcasts with this exact action string reach the receiver.
        val filter = IntentFilter("RESULT_CURRENT_USER")
        Utils.getLocalBroadcastManager(applicationContext)
            .registerReceiver(currentUserReceiver, filter)
    }

    override fun onPause() {
        unregisterCurrentUserReceiver()
        super.onPause()
    }

    /**
     * Runs each time the activity becomes visible again, including when it returns from the image
     * chooser. The list is therefore reloaded with a fresh layout manager and an empty comments
     * list on every such return.
     */
    public override fun onStart() {
        super.onStart()
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        commentList.layoutManager = layoutManager
        comments = ArrayList()
        loadComments()
    }

    /**
     * Requests the comment list for publicationId with CommentsCallback handling the reply. If the
     * current user has no userCodeParrainage, it calls getCurrentUserNotif with the
     * "getListCommenter" tag instead and sends no list request from here.
     */
    fun loadComments() {
        if (Utils.getCurrentUser().userCodeParrainage == null) {
            Utils.getCurrentUserNotif(applicationContext, "getListCommenter")
        } else {
            (ServiceFactory.createActualityService(applicationContext) as FileUploadServiceActuality)
                .getListCommenter(
                    Utils.getCurrentUser().userCodeParrainage,
                    commenterFilter, publicationId
                )
                .enqueue(CommentsCallback(this))
        }
    }

    // Sends a new comment, a reply or a reply to a reply, depending on which reply bar is shown
    fun sendComment() {
        // Disabled first so a second tap cannot send the same post twice. Each early exit below
        // turns it back on, and so does an image read failure.
        addCommentButton.isEnabled = false
        // Top-level path: both reply bars are hidden. The reply-to-reply bar is checked before the
        // plain reply bar, so if both were visible the reply-to-reply target would win.
        if (replyLayout.visibility == View.GONE && replyToReplyLayout.visibility == View.GONE
        ) {
            val comment = DialogViewHelpers.getFieldText(commentInput)
            // Rejects only when there is no text and no image. An image alone with an empty field
            // continues to the image-only path further down.
            if (DialogViewHelpers.isFieldEmpty(commentInput) && SharedHelpers.isTextEmpty(imageUriText)) {
                addCommentButton.isEnabled = true
                Toast.makeText(
                    applicationContext, "يرجى كتابة تعليق",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // No image attached: the post is text only and uses category "text" with callback
                // tag 5.
                if (SharedHelpers.isTextEmpty(imageUriText)) {
                    // The whitespace test reads commentInput directly rather than comment. Text of
                    // three spaces passes the emptiness check above, but here all returns true and
                    // the post is refused with the same toast.
                    val allWhiteSpace = commentInput.text.toString().all { Character.isWhitespace(it.code) }
                    if (allWhiteSpace){
                        addCommentButton.isEnabled = true
                        Toast.makeText(
                            applicationContext, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        val idPublication = publicationId
                        val requestFile = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
                        // The text path reads user data through getCurrentUserNotif with the
                        // "adapter" tag. The image paths below read it through getCurrentUser.
                        val usercodeparrainage: RequestBody =
                            Utils.getCurrentUserNotif(applicationContext, "adapter")
                                .userCodeParrainage.toRequestBody(MultipartBody.FORM)
                        if (Utils.getCurrentUserNotif(
                                applicationContext,
                                "adapter"
                            ).badge != null) {
                            Utils.getCurrentUserNotif(applicationContext, "adapter").badge.toRequestBody(
                                MultipartBody.FORM
                            )
                        }
                        val username = Utils.getCurrentUserNotif(applicationContext, "adapter")
                            .userNom.toRequestBody(MultipartBody.FORM)
                        val userimage = Utils.getCurrentUserNotif(applicationContext, "adapter")
                            .userImage?.toRequestBody(MultipartBody.FORM)
                        // Throws a NullPointerException if the screen was opened without an
                        // "idPublication" extra.
                        val publicationid = idPublication!!.toRequestBody(MultipartBody.FORM)
                        val category = "text".toRequestBody(MultipartBody.FORM)
                        val contenttext = comment.toRequestBody(MultipartBody.FORM)
                        val token =
                            "YOUR_API_TOKEN".toRequestBody(MultipartBody.FORM)
                        // The header is "Bearer " followed by the current user's userToken.
                        val header =
                            "Bearer " + Utils.getCurrentUserNotif(applicationContext, "adapter").userToken
                        // The second argument is the hmacSha256Hex result over the token string
                        // keyed with Utils.getRealSecret. The Android id follows it, then the
                        // multipart fields in the order the service method declares them.
                        requestFile.uploadCommentText(
                            header,
                            io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("YOUR_API_TOKEN", Utils.getRealSecret(applicationContext)),
                            MyApplication.getAndroidId(),
                            token,
                            usercodeparrainage,
                            publicationid,
                            category,
                            contenttext
                        ).enqueue(AllCommentCallback(this, 5))

                    }
                } else if (comment.isNotEmpty()) {

                    // With an image attached, whitespace-only text is refused outright. It is not
                    // sent as an image-only post.
                    val allWhiteSpace = commentInput.text.toString().all { Character.isWhitespace(it.code) }
                    if (allWhiteSpace){
                        addCommentButton.isEnabled = true
                        Toast.makeText(
                            applicationContext, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        val idPublication = publicationId
                        val requestFile = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
                        var mFile: File
                        try {
                            // Decodes the full picked image into memory and then passes it to
                            // compressBitmap. The result becomes a File through UriHelper.toFile,
                            // and that file is the upload body.
                            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                            mFile =
                                kotlin.jvm.internal.UriHelper.toFile(this, BitmapUtils.compressBitmap(applicationContext, bitmap))
                            val requestBody: RequestBody =
                                mFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            // The file goes out as one form-data part. Its part name is this fixed
                            // key and its file name is the name of the generated file.
                            val requestImage = MultipartBody.Part.createFormData(
                                "jhqeoloikiik", mFile.name, requestBody
                            )
                            val usercodeparrainage: RequestBody =
                                Utils.getCurrentUser().userCodeParrainage.toRequestBody(MultipartBody.FORM)
                            if (Utils.getCurrentUserNotif(
                                    applicationContext,
                                    "adapter"
                                ).badge != null) {
                                Utils.getCurrentUserNotif(applicationContext, "adapter").badge.toRequestBody(
                                    MultipartBody.FORM
                                )
                            }
                            val username = Utils.getCurrentUser().userNom.toRequestBody(MultipartBody.FORM)
                            val userimage = Utils.getCurrentUser().userImage?.toRequestBody(MultipartBody.FORM)
                            val publicationid = idPublication!!.toRequestBody(MultipartBody.FORM)
                            val contenttext = comment.toRequestBody(MultipartBody.FORM)
                            val category = "imageText".toRequestBody(MultipartBody.FORM)
                            val token =
                                "YOUR_API_TOKEN".toRequestBody(MultipartBody.FORM)
                            val header =
                                "Bearer " + Utils.getCurrentUser().userToken
                            requestFile.uploadCommentImageText(
                                header,
                                io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("YOUR_API_TOKEN", Utils.getRealSecret(applicationContext)),
                                MyApplication.getAndroidId(),
                                token,
                                usercodeparrainage,
                                publicationid,
                                category,
                                contenttext,
                                requestImage
                            ).enqueue(AllCommentCallback(this, 3))

                        } catch (e: IOException) {
                            addCommentButton.isEnabled = true
                            Toast.makeText(applicationContext, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
                        }
                    }

                } else {
                    val idPublication = publicationId
                    val requestFile = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
                    var mFile: File
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                        mFile =
                            kotlin.jvm.internal.UriHelper.toFile(this, BitmapUtils.compressBitmap(applicationContext, bitmap))
                        val requestBody: RequestBody =
                            mFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        val requestImage = MultipartBody.Part.createFormData(
                            "jhqeoloikiik", mFile.name, requestBody
                        )
                        val usercodeparrainage: RequestBody =
                            Utils.getCurrentUser().userCodeParrainage.toRequestBody(MultipartBody.FORM)
                        if (Utils.getCurrentUserNotif(
                                applicationContext,
                                "adapter"
                            ).badge != null) {
                            Utils.getCurrentUserNotif(applicationContext, "adapter").badge.toRequestBody(
                                MultipartBody.FORM
                            )
                        }
                        val username = Utils.getCurrentUser().userNom.toRequestBody(MultipartBody.FORM)
                        val userimage = Utils.getCurrentUser().userImage?.toRequestBody(MultipartBody.FORM)
                        val publicationid = idPublication!!.toRequestBody(MultipartBody.FORM)
                        val category =
                            "image".toRequestBody(MultipartBody.FORM)
                        val token =
                            "YOUR_API_TOKEN".toRequestBody(MultipartBody.FORM)
                        val header =
                            "Bearer " + Utils.getCurrentUser().userToken
                        requestFile.uploadCommentImage(
                            header,
                            io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("YOUR_API_TOKEN", Utils.getRealSecret(applicationContext)),
                            MyApplication.getAndroidId(),
                            token,
                            usercodeparrainage,
                            publicationid,
                            category,
                            requestImage
                        ).enqueue(AllCommentCallback(this, 4))
                    } catch (e: IOException) {
                        addCommentButton.isEnabled = true
                        Toast.makeText(applicationContext, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
                    }

                }
            }
        } else if (replyToReplyLayout.visibility == View.VISIBLE) {
            val comment = DialogViewHelpers.getFieldText(commentInput)
            if (DialogViewHelpers.isFieldEmpty(commentInput) && SharedHelpers.isTextEmpty(imageUriText)
            ) {
                addCommentButton.isEnabled = true
                Toast.makeText(
                    applicationContext, "يرجى كتابة تعليق",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (SharedHelpers.isTextEmpty(imageUriText)) {
                    val allWhiteSpace = commentInput.text.toString().all { Character.isWhitespace(it.code) }
                    if (allWhiteSpace){
                        addCommentButton.isEnabled = true
                        Toast.makeText(
                            applicationContext, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        // The text reply is handed to uploadResponseText, which sends category
                        // "text" with callback tag 2.
                        val publicationid = publicationId
                        val contenttext = comment
                        val commentId = commentDetails.commentId
                        uploadResponseText(
                            publicationid, contenttext,
                            commentId, commentDetails.parentCommentId
                        )
                    }
                } else if (comment.isNotEmpty()) {

                    val allWhiteSpace = commentInput.text.toString().all { Character.isWhitespace(it.code) }
                    if (allWhiteSpace){
                        addCommentButton.isEnabled = true
                        Toast.makeText(
                            applicationContext, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        val idPublication = publicationId
                        val imageuri = imageUri
                        val contenttext = comment
                        val commentId = commentDetails.commentId
                        // The image-and-text reply is handed to uploadResponseImageText, with
                        // callback tag 1.
                        uploadResponseImageText(imageuri, idPublication, contenttext, commentId, commentDetails.parentCommentId)
                    }

                } else {
                    val idPublication = publicationId
                    val imageuri = imageUri
                    val commentId = commentDetails.commentId
                    // The image-only reply is handed to uploadResponseImage, with callback tag 0.
                    uploadResponseImage(
                        imageuri, idPublication,
                        commentId, commentDetails.parentCommentId
                    )
                }
            }
        } else {
            if (DialogViewHelpers.isFieldEmpty(commentInput) && SharedHelpers.isTextEmpty(imageUriText)) {
                addCommentButton.isEnabled = true
                Toast.makeText(
                    applicationContext, "يرجى كتابة تعليق",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Unlike the other two branches, the text is read only after the emptiness check,
                // though the result is the same.
                val comment = DialogViewHelpers.getFieldText(commentInput)
                if (SharedHelpers.isTextEmpty(imageUriText)) {
                    val allWhiteSpace = commentInput.text.toString().all { Character.isWhitespace(it.code) }
                    if (allWhiteSpace) {
                        addCommentButton.isEnabled = true
                        Toast.makeText(
                            applicationContext, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val publicationid = publicationId
                        val contenttext = comment
                        val commentId = replyComment.commentId
                        // A plain reply targets replyComment and passes an empty parent id.
                        // Passing commentDetails.parentCommentId is what sets a reply-to-reply
                        // apart.
                        uploadResponseText(publicationid, contenttext, commentId, "")
                    }
                } else if (comment.isNotEmpty()) {

                    val allWhiteSpace = commentInput.text.toString().all { Character.isWhitespace(it.code) }
                    if (allWhiteSpace){
                        addCommentButton.isEnabled = true
                        Toast.makeText(
                            applicationContext, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        val idPublication = publicationId
                        val imageuri = imageUri
                        val contenttext = comment
                        val commentId: String = replyComment.commentId
                        // The same helper as the reply-to-reply case, with replyComment's id and
                        // an empty parent.
                        uploadResponseImageText(
                            imageuri, idPublication, contenttext, commentId,
                            ""
                        )
                    }

                } else {
                    val idPublication = publicationId
                    val imageuri = imageUri
                    val commentId: String = replyComment.commentId
                    uploadResponseImage(
                        imageuri, idPublication, commentId, ""
                    )
                }
            }
        }
    }

    /**
     * Shared by onPause and onBackPressed, so the two can unregister in the same way.
     */
    fun unregisterCurrentUserReceiver() {
        Utils.getLocalBroadcastManager(applicationContext)
            .unregisterReceiver(currentUserReceiver)
    }

    /**
     * Switches the input into plain reply mode. It stores the comment as the target, fills the
     * reply bar from the tapped holder's nameText and commentBody through UiHelper.copyTextToView,
     * and hides the reply-to-reply bar, so the next sendComment takes the plain reply branch.
     */
    fun showReply(viewHolder: PublicationViewHolder, comment: CommentItem) {
        replyComment = comment
        val userName = replyUserName
        UiHelper.copyTextToView(viewHolder.nameText, userName)
        val userReply = replyText
        UiHelper.copyTextToView(viewHolder.commentBody, userReply)
        replyLayout.visibility = View.VISIBLE
        replyToReplyLayout.visibility = View.GONE
    }

    /**
     * Opens a chooser for a single image. The request code 2 is the one onActivityResult checks,
     * and ACTION_GET_CONTENT returns a content Uri in the result data.
     */
    fun openImagePicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2)
    }

    /**
     * Restarts this screen with the same intent, keeping its extras such as "idPublication" and
     * "fromDetails", then finishes the current instance.
     */
    fun reload() {
        startActivity(intent)
        finish()
    }

    /**
     * Posts a text reply with category "text" and callback tag 2. It sends the target comment id
     * and parent id as separate form parts, and an empty parentId is sent as an empty part.
     */
    fun uploadResponseText(
        publicationId: String?,
        commentText: String, commentId: String, parentId: String
    ) {
        val requestFile = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
        val usercodeparrainage: RequestBody =
            Utils.getCurrentUserNotif(applicationContext, "adapter")
                .userCodeParrainage.toRequestBody(MultipartBody.FORM)
        if (Utils.getCurrentUserNotif(applicationContext, "adapter").badge != null) {
            Utils.getCurrentUserNotif(applicationContext, "adapter").badge.toRequestBody(MultipartBody.FORM)
        }
        val username = Utils.getCurrentUserNotif(applicationContext, "adapter")
            .userNom.toRequestBody(MultipartBody.FORM)
        val userimage = Utils.getCurrentUserNotif(applicationContext, "adapter")
            .userImage?.toRequestBody(MultipartBody.FORM)
        // The caller passes publicationId through unchanged, so the same null rule as in
        // sendComment applies here.
        val publicationid = publicationId!!.toRequestBody(MultipartBody.FORM)
        val category =
            "text".toRequestBody(MultipartBody.FORM)
        val commentid = commentId.toRequestBody(MultipartBody.FORM)
        val contenttext = commentText.toRequestBody(MultipartBody.FORM)
        val commentparentid = parentId.toRequestBody(MultipartBody.FORM)
        val token =
            "YOUR_API_TOKEN".toRequestBody(MultipartBody.FORM)
        val header =
            "Bearer " + Utils.getCurrentUserNotif(applicationContext, "adapter").userToken
        requestFile.uploadResponseCommentText(
            header,
            io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("YOUR_API_TOKEN", Utils.getRealSecret(applicationContext)),
            MyApplication.getAndroidId(),
            token,
            usercodeparrainage,
            publicationid,
            category,
            commentid,
            commentparentid,
            contenttext
        ).enqueue(
            AllCommentCallback(
                this,
                2
            )
        )
    }

    /**
     * Posts a reply holding both text and an image, with category "imageText" and callback tag 1.
     * The picked image is decoded, compressed and written to a file before any request is built.
     */
    fun uploadResponseImageText(
        imageUri: Uri?,
        publicationId: String?,
        commentText: String, commentId: String, parentId: String
    ) {
        val requestFile = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
        var mFile: File
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
            mFile =
                kotlin.jvm.internal.UriHelper.toFile(this, BitmapUtils.compressBitmap(applicationContext, bitmap))
            val requestBody: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), mFile)
            val requestImage = MultipartBody.Part.createFormData(
                "jhqeoloikiik", mFile.name, requestBody
            )
            val usercodeparrainage: RequestBody =
                Utils.getCurrentUserNotif(applicationContext, "adapter")
                    .userCodeParrainage.toRequestBody(MultipartBody.FORM)
            if (Utils.getCurrentUserNotif(applicationContext, "adapter").badge != null) {
                Utils.getCurrentUserNotif(applicationContext, "adapter").badge.toRequestBody(MultipartBody.FORM)
            }
            val username = Utils.getCurrentUserNotif(applicationContext, "adapter")
                .userNom.toRequestBody(MultipartBody.FORM)
            val userimage = Utils.getCurrentUserNotif(applicationContext, "adapter")
                .userImage?.toRequestBody(MultipartBody.FORM)
            val publicationid = publicationId!!.toRequestBody(MultipartBody.FORM)
            val contenttext = commentText.toRequestBody(MultipartBody.FORM)
            val category =
                "imageText".toRequestBody(MultipartBody.FORM)
            val commentid = commentId.toRequestBody(MultipartBody.FORM)
            val commentparentid = parentId.toRequestBody(MultipartBody.FORM)
            val token =
                "YOUR_API_TOKEN".toRequestBody(MultipartBody.FORM)
            val header =
                "Bearer " + Utils.getCurrentUserNotif(applicationContext, "adapter").userToken
            // The argument order differs from uploadResponseCommentText: here the content text
            // comes before the comment and parent ids, and the image part comes last.
            requestFile.uploadResponseCommentImageText(
                header,
                io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("YOUR_API_TOKEN", Utils.getRealSecret(applicationContext)),
                MyApplication.getAndroidId(),
                token,
                usercodeparrainage,
                publicationid,
                category,
                contenttext,
                commentid,
                commentparentid,
                requestImage
            ).enqueue(
                AllCommentCallback(
                    this, 1)
            )
        } catch (e: IOException) {
            addCommentButton.isEnabled = true
            Toast.makeText(applicationContext, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Posts a reply that is only an image, with category "image" and callback tag 0, and no
     * content text part. The file part is built the same way as in uploadResponseImageText.
     */
    fun uploadResponseImage(
        imageUri: Uri?, publicationId: String?, commentId: String,
        parentId: String
    ) {
        val requestFile = ServiceFactory.createActualityServiceLongTimeout(applicationContext) as FileUploadServiceActuality
        var mFile: File
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
            mFile =
                kotlin.jvm.internal.UriHelper.toFile(this, BitmapUtils.compressBitmap(applicationContext, bitmap))
            val requestBody: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), mFile)
            val requestImage = MultipartBody.Part.createFormData(
                "jhqeoloikiik", mFile.name, requestBody
            )
            val usercodeparrainage: RequestBody =
                Utils.getCurrentUserNotif(applicationContext, "adapter")
                    .userCodeParrainage.toRequestBody(MultipartBody.FORM)
            if (Utils.getCurrentUserNotif(applicationContext, "adapter").badge != null) {
                Utils.getCurrentUserNotif(applicationContext, "adapter").badge.toRequestBody(MultipartBody.FORM)
            }
            val username = Utils.getCurrentUserNotif(applicationContext, "adapter")
                .userNom.toRequestBody(MultipartBody.FORM)
            val userimage = Utils.getCurrentUserNotif(applicationContext, "adapter")
                .userImage?.toRequestBody(MultipartBody.FORM)
            val publicationid = publicationId!!.toRequestBody(MultipartBody.FORM)
            val category =
                "image".toRequestBody(MultipartBody.FORM)
            val commentid = commentId.toRequestBody(MultipartBody.FORM)
            val commentparentid = parentId.toRequestBody(MultipartBody.FORM)
            val token =
                "YOUR_API_TOKEN".toRequestBody(MultipartBody.FORM)
            val header =
                "Bearer " + Utils.getCurrentUserNotif(applicationContext, "adapter").userToken
            requestFile.uploadResponseCommentImage(
                header,
                io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("YOUR_API_TOKEN", Utils.getRealSecret(applicationContext)),
                MyApplication.getAndroidId(),
                token,
                usercodeparrainage,
                publicationid,
                category,
                commentid,
                commentparentid,
                requestImage
            ).enqueue(
                AllCommentCallback(
                    this,
                    0
                )
            )
        } catch (e: IOException) {
            addCommentButton.isEnabled = true
            Toast.makeText(applicationContext, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Handles only the picker result with request code 2 and RESULT_OK. A cancelled pick leaves
     * any earlier image and its Uri text as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The Intent itself is dereferenced with !!, and only its data Uri is checked for
                // null.
                if (null != data!!.data) {
                    imageContainer.visibility = View.VISIBLE
                    imageUri = data.data
                    // Writing the Uri here is what makes SharedHelpers.isTextEmpty(imageUriText)
                    // false in sendComment. That check is how every send path tells that an image
                    // is attached.
                    imageUriText.text = imageUri.toString()
                    imagePreview.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Loads the preview into imagePreview through the Glide retriever tied to this
                    // activity.
                    com.bumptech.glide.Glide.getRetriever(this)
                        .get(this).load(data.data).into(
                            imagePreview
                        )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
