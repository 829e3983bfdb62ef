/*
 * Handles clicks for a video's comment sheet in two roles chosen by mode. Mode 0 builds and shows
 * a bottom-sheet dialog and stores its views on the shared VideoAdapter; any other mode sends what
 * was entered in that sheet. The send path reads the adapter fields set by mode 0 through !!, so
 * the sheet must have been opened first. When both reply panels are gone, the comment is built and
 * uploaded here as a multipart call. In the other panel states, a parent id is handed to the
 * adapter's upload methods.
 */
package my.game.sntat

import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import util.ImageCompressor
import io.opentelemetry.sdk.internal.CommonHelpers
import my.game.sntat.Model.FileUploadServiceActuality
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * adapter carries every sheet view and the dialog between clicks. item supplies videoId. mode is
 * only compared with 0.
 */
class CommentClickListener2(
    val adapter: VideoAdapter,
    val item: VideoItem,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Each opening inflates a new layout and assigns its views to the adapter, replacing
            // any from an earlier sheet. Later listeners therefore act on the current sheet's
            // views.
            0 -> {
                // showBottomSheetDialog logic with adapter context
                adapter.commentBinding =
                    BottomSheetDialog(view.context)
                // Inflated with a null parent, so the root's layout params are not applied until
                // setContentView attaches the view to the dialog.
                val dialogView =
                    LayoutInflater.from(view.context).inflate(R.layout.bottom_sheet, null)
                adapter.recyclerView= dialogView.findViewById(R.id.ListComment)
                adapter.closeIcon = dialogView.findViewById(R.id.addcomment)
                adapter.inputField = dialogView.findViewById(R.id.commenttext)
                val addImages: ImageView = dialogView.findViewById(R.id.addImage)!!
                val loadMoreButton = dialogView.findViewById<LinearLayout>(R.id.showMore)
                adapter.frameContainer = dialogView.findViewById(R.id.ImageCmtr)
                adapter.imagePreview = dialogView.findViewById(R.id.ImageCmtrView)

                adapter.detailPanel = dialogView.findViewById(R.id.RepondeText)

                // Initialize reply panel components
                adapter.nameText = dialogView.findViewById(R.id.repondre)
                adapter.authorText = dialogView.findViewById(R.id.UserNameRepon)

                adapter.replyPanel = dialogView.findViewById(R.id.RepondeToReponde)

                // Initialize icon (fermerRepondeToReponde) and ensure it handles clicks
                adapter.iconView1 = dialogView.findViewById(R.id.fermerRepondeToReponde)

                adapter.titleText  = dialogView.findViewById(R.id.UserNameRepondeToReponde)
                adapter.subtitleText  = dialogView.findViewById(R.id.RepondeToRepondeText)
                adapter.iconView2= dialogView.findViewById(R.id.fermerepondre)

                addImages.setOnClickListener(VideoAdapterClickListener(adapter, 12))
                // The send control gets a new listener with mode 1, sharing this adapter and item.
                // That is what routes its clicks to the send branch below.
                adapter.closeIcon!!.setOnClickListener(
                    CommentClickListener2(
                        adapter,
                        item,
                        1
                    )
                )

                // Handle close icon click
                adapter.iconView2!!.setOnClickListener(
                    ActivityClickListener(
                        adapter,
                        0
                    )
                )

                adapter.iconView1!!.setOnClickListener(
                    ActivityClickListener(
                        adapter,
                        1
                    )
                )

                // Create and configure the layout manager
                val layoutManager = LinearLayoutManager(
                    view.context, LinearLayoutManager.VERTICAL, false
                )
                // The vertical, non-reversed layout manager is set before loadComments, because a
                // RecyclerView lays out no items without one.
                adapter.recyclerView!!.layoutManager = layoutManager

                // Fetch initial comments data
                adapter.pendingItems = ArrayList()
                // pendingItems is replaced with a new empty list just before comments are
                // requested for this videoId. The show-more view is passed along with the request.
                adapter.loadComments(
                    item.videoId,
                    loadMoreButton!!
                )

                // If R.id.showMore were missing, the !! in the loadComments call above would
                // already have thrown before reaching here.
                loadMoreButton!!.setOnClickListener(
                    ActionClickListener8(
                        adapter,
                        item,
                        loadMoreButton,
                        12
                    )
                )


                // setContentView must come before BottomSheetBehavior.from. Until then dialogView
                // has no parent, and the cast of a null parent to View would throw.
                adapter.commentBinding!!.setContentView(dialogView)
                val bottomSheetBehavior = BottomSheetBehavior.from(dialogView.parent as View)

// Set the peek height (height when the Bottom Sheet is collapsed) to 400dp.
                val peekHeightInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    400F,
                    view.resources.displayMetrics
                ).toInt()


// Set the peek height and initial state
                bottomSheetBehavior.peekHeight = peekHeightInPx
                // Peek height is 400dp in pixels; for example, at density 2.75 it is 400 × 2.75 =
                // 1100 px. It only matters once the sheet collapses, because the state is set to
                // expanded here.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED // Set the initial state
                // Set the Bottom Sheet dialog to be dismissible when touched outside
                adapter.commentBinding!!.setCanceledOnTouchOutside(true)

                // Set the Bottom Sheet dialog to be cancelable
                adapter.commentBinding!!.setCancelable(true)


                // show() comes last, so listeners, the layout manager and the behaviour settings
                // are in place before the sheet appears.
                adapter.commentBinding!!.show()
            }

            else -> {
                // submitClick logic
                val jsonPayload =
                    adapter.inputField!!.text.toString()
                // There are three cases by panel visibility. When detailPanel and replyPanel are
                // both GONE, the request is built here without a parent id. When replyPanel is
                // VISIBLE, the work goes to the adapter with sheet's parentId and parentType. Any
                // other state goes to the adapter with selectedPublication's id and an empty type.
                if (adapter.detailPanel!!.visibility == View.GONE && adapter.replyPanel!!.visibility == View.GONE) {
                    // The clicked view is disabled while the request is prepared. It is re-enabled
                    // on the empty-input exit and in each IOException handler, and otherwise
                    // handed to CommentResponseCallback2.
                    view.setEnabled(false)

                    // There is nothing to send only when the text is empty and no image is chosen.
                    // An image alone or text alone is enough.
                    if (
                        TextUtils.isEmpty(jsonPayload) && Utils.imageUri == null
                    ) {
                        view.setEnabled(true)
                        Toast.makeText(
                            adapter.context, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // The sheet is dismissed before the upload is built. The IOException
                        // handlers show it again, and the typed text is still in inputField
                        // because the same dialog is reused.
                        adapter.commentBinding!!.dismiss()
                        // Three request kinds follow. An image alone sends type "image" with
                        // callback value 1. An image with text sends "imageText" with 0. Text
                        // alone sends "text" with 2.
                        if (Utils.imageUri != null) {
                            if (jsonPayload.isEmpty()) {
                                val uri=Utils.imageUri
                                val videoId =item.videoId
                                // The "as" cast throws ClassCastException if the factory returns a
                                // service of another type.
                                val service = ServiceFactory.createActualityServiceLongTimeout(adapter.context) as FileUploadServiceActuality
                                try {
                                    // getBitmap declares IOException, which the catch below
                                    // covers. The bitmap is compressed, and the value returned by
                                    // UriHelper.toFile is what gets uploaded.
                                    val bitmap = MediaStore.Images.Media.getBitmap(adapter.activity.getContentResolver(), uri)
                                    val file = kotlin.jvm.internal.UriHelper.toFile(adapter.context, ImageCompressor.compress(adapter.context,bitmap))
                                    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                    // The image part's form field name must be the same here and
                                    // in the image-with-text request below.
                                    val filePart = MultipartBody.Part.createFormData("jhqeoloikiik", file.getName(), requestFile)
                                    val userCode = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userCodeParrainage
                                    val activationCode = if (Utils.getCurrentUserNotif(adapter.context,"adapter" )?.badge != null) Utils.getCurrentUserNotif(adapter.context,"adapter" )!!.badge else null
                                    val userName = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userNom
                                    val userImage = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userImage
                                    val codeData =userCode.toRequestBody(MultipartBody.FORM)
                                    val badgeData =activationCode?.toRequestBody(MultipartBody.FORM)
                                    val userName1 =userName.toRequestBody(MultipartBody.FORM)
                                    val userImage1 = userImage?.toRequestBody(MultipartBody.FORM)
                                    val videoPositionData = videoId.toRequestBody(MultipartBody.FORM)
                                    val type = "image".toRequestBody(MultipartBody.FORM)
                                    val conexid = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(MultipartBody.FORM)
                                    // The arguments are the bearer token of the current user,
                                    // CommonHelpers.hmacSha256Hex of the same literal sent as conexid, and the Android
                                    // ID. Keep the literal identical in both places.
                                    val call = service.uploadCommentImage(
                                        "Bearer " +   Utils.getCurrentUserNotif(adapter.context,"adapter" ).userToken,
                                        CommonHelpers.hmacSha256Hex(
                                            "hfjgvYHGTYJ25452JHG4lkfjr",
                                            Utils.getRealSecret(adapter.context)
                                        ),
                                        MyApplication.getAndroidId(),conexid,codeData,videoPositionData,type,filePart)
                                    // enqueue returns at once and the request runs later. The
                                    // disabled view goes to the callback, and this branch does not
                                    // re-enable it after a send.
                                    call.enqueue(CommentResponseCallback2(
                                        adapter, view,
                                        1
                                    ))

                                } catch (ignored: IOException) {
                                    // Only IOException is caught; any other exception from these
                                    // steps leaves onClick. Here the earlier steps are undone
                                    // before the toast: the view is enabled again and the
                                    // dismissed sheet is shown.
                                    view.setEnabled(true)
                                    adapter.commentBinding!!.show()
                                    Toast.makeText(
                                        adapter.context, "تعذر تحميل الصورة",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // Same as the image-only request, except that the typed text
                                // becomes an extra content part and the type is "imageText".
                                val uri=Utils.imageUri
                                val videoId =item.videoId
                                val service = ServiceFactory.createActualityServiceLongTimeout(adapter.context) as FileUploadServiceActuality
                                try {
                                    val bitmap = MediaStore.Images.Media.getBitmap(adapter.activity.getContentResolver(), uri)
                                    val file = kotlin.jvm.internal.UriHelper.toFile(adapter.context, ImageCompressor.compress(adapter.context,bitmap))
                                    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                    val filePart = MultipartBody.Part.createFormData("jhqeoloikiik", file.getName(), requestFile)
                                    val userCode = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userCodeParrainage
                                    val activationCode = if (Utils.getCurrentUserNotif(adapter.context,"adapter" )?.badge != null) Utils.getCurrentUserNotif(adapter.context,"adapter" )!!.badge else null
                                    val userName = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userNom
                                    val userImage = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userImage
                                    val codeData =userCode.toRequestBody(MultipartBody.FORM)
                                    val badgeData =activationCode?.toRequestBody(MultipartBody.FORM)
                                    val userName1 =userName.toRequestBody(MultipartBody.FORM)
                                    val userImage1 = userImage?.toRequestBody(MultipartBody.FORM)
                                    val videoPositionData = videoId.toRequestBody(MultipartBody.FORM)
                                    val content = jsonPayload.toRequestBody(MultipartBody.FORM)
                                    val type = "imageText".toRequestBody(MultipartBody.FORM)
                                    val conexid = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(MultipartBody.FORM)
                                    // uploadCommentImageText takes the content part before
                                    // filePart, one more argument than uploadCommentImage.
                                    val call = service.uploadCommentImageText(
                                        "Bearer " +   Utils.getCurrentUserNotif(adapter.context,"adapter" ).userToken,
                                        CommonHelpers.hmacSha256Hex(
                                            "hfjgvYHGTYJ25452JHG4lkfjr",
                                            Utils.getRealSecret(adapter.context)
                                        ),
                                        MyApplication.getAndroidId(),conexid,codeData,videoPositionData,type,content,filePart)
                                    // Value 0 is what this image-with-text case passes to the
                                    // callback, alongside the same disabled view.
                                    call.enqueue(CommentResponseCallback2(
                                        adapter, view,
                                        0
                                    ))

                                } catch (ignored: IOException) {
                                    view.setEnabled(true)
                                    adapter.commentBinding!!.show()
                                    Toast.makeText(
                                        adapter.context, "تعذر تحميل الصورة",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            // The text-only request reads no file, so it has no IOException
                            // handling and the view stays disabled until the callback receives it.
                            val videoId =item.videoId
                            val service = ServiceFactory.createActualityServiceLongTimeout(adapter.context) as FileUploadServiceActuality
                            val userCode = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userCodeParrainage
                            val activationCode = if (Utils.getCurrentUserNotif(adapter.context,"adapter" )?.badge != null) Utils.getCurrentUserNotif(  adapter.context,"adapter" )!!.badge else null
                            val userName = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userNom
                            val userImage = Utils.getCurrentUserNotif(adapter.context,"adapter" ).userImage
                            val codeData =userCode.toRequestBody(MultipartBody.FORM)
                            val badgeData =activationCode?.toRequestBody(MultipartBody.FORM)
                            val userName1 =userName.toRequestBody(MultipartBody.FORM)
                            val userImage1 = userImage?.toRequestBody(MultipartBody.FORM)
                            val videoPositionData =videoId.toRequestBody(MultipartBody.FORM)
                            val type = "text".toRequestBody(MultipartBody.FORM)
                            val content =jsonPayload.toRequestBody(MultipartBody.FORM)
                            val conexid = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(MultipartBody.FORM)
                            val call = service.uploadCommentText(
                                "Bearer " +   Utils.getCurrentUserNotif(adapter.context,"adapter" ).userToken,
                                CommonHelpers.hmacSha256Hex(
                                    "hfjgvYHGTYJ25452JHG4lkfjr",
                                    Utils.getRealSecret(adapter.context)
                                ),
                                MyApplication.getAndroidId(),conexid,codeData,videoPositionData,type,content)
                            // Value 2 marks the text-only case for the callback.
                            call.enqueue(CommentResponseCallback2(
                                adapter, view,
                                2
                            ))
                        }
                    }
                } else if (adapter.replyPanel!!.visibility == View.VISIBLE) {
                    // Reply case: the clicked view is not disabled here. The target comes from
                    // adapter.sheet's parentId and parentType, so sheet must be set or the !!
                    // throws.
                    val comment =
                        adapter.inputField!!.text.toString()
                    // The field is read again for the check; it holds the same text as comment
                    // because nothing runs in between.
                    if (
                        adapter.inputField!!.text.toString().isEmpty() && Utils.imageUri == null
                    ) {
                        Toast.makeText(
                            adapter.context, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // After dismissing, the adapter builds the request itself and receives
                        // Utils.imageUri directly rather than a compressed file.
                        adapter.commentBinding!!.dismiss()
                        if (Utils.imageUri != null) {
                            // Same three-way split as the first case: an image alone, an image
                            // with text, or text alone.
                            if (comment.isEmpty()) {
                                adapter.uploadCommentImage(Utils.imageUri, item.videoId,
                                    adapter.sheet!!.parentId,
                                    adapter.sheet!!.parentType)
                            } else {
                                adapter.uploadCommentImageText(Utils.imageUri, item.videoId, comment,
                                    adapter.sheet!!.parentId,
                                    adapter.sheet!!.parentType)
                            }
                        } else {
                            adapter.uploadCommentText(item.videoId, comment,
                                adapter.sheet!!.parentId,
                                adapter.sheet!!.parentType)
                        }
                    }
                } else {
                    // This branch disables closeIcon rather than view. That is the control this
                    // listener is attached to by mode 0, so the two are the same when the click
                    // comes from that sheet.
                    adapter.closeIcon!!.isEnabled = false

                    if (
                        adapter.inputField!!.text.toString().isEmpty() && Utils.imageUri == null
                    ) {
                        // closeIcon is re-enabled here only on the empty-input exit; the send
                        // paths below leave it as it is.
                        adapter.closeIcon!!.isEnabled = true

                        Toast.makeText(
                            adapter.context, "يرجى كتابة تعليق",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        adapter.commentBinding!!.dismiss()
                        val comment =
                            adapter.inputField!!.text.toString()
                        if (Utils.imageUri != null) {
                            if (comment.isEmpty()) {
                                // selectedPublication must be set when neither of the other panel
                                // states applies. An empty string is passed where the reply case
                                // passes sheet.parentType.
                                adapter.uploadCommentImage(Utils.imageUri, item.videoId, adapter.selectedPublication!!.publicationId
                                    ,"")
                            } else {
                                adapter.uploadCommentImageText(Utils.imageUri, item.videoId, comment, adapter.selectedPublication!!.publicationId,"" )
                            }
                        } else {
                            // Text-only send for this case, with the same publication id and empty
                            // type as the image paths above.
                            adapter.uploadCommentText(item.videoId, comment,  adapter.selectedPublication!!.publicationId,"")
                        }
                    }
                }
            }
        }
    }
}
