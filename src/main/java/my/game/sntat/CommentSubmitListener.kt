/*
 * Handles taps for two actions on a publication's comment bottom sheet, chosen by which
 * constructor built the listener: one closes the sheet and opens the adapter's gift popup, the
 * other validates and submits a comment. Submission reads its input from views and values the
 * adapter holds: the comment field, uriText, the add button, the reply and reference layouts, and
 * the selected image URI. Comments on the publication itself are sent directly through
 * FileUploadServiceActuality as text, image with text, or image only. Replies are handed to the
 * adapter's upload methods with the target comment's id. The add button is disabled on entry and
 * re-enabled on every path that sends nothing.
 */
package my.game.sntat

import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.media3.datasource.cache.DialogViewHelpers
import com.google.common.base.SharedHelpers
import imaging.BitmapHelper
import io.opentelemetry.sdk.internal.CommonHelpers
import kotlin.jvm.internal.UriHelper
import my.game.sntat.Model.FileUploadServiceActuality
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.IOException

class CommentSubmitListener : View.OnClickListener {
    /**
     * Argument order picks the action. Dialog before item selects kind 0, the gift action; the
     * other constructor takes item before dialog and selects kind 1. Swapping the two arguments at
     * a call site therefore picks the other action.
     */
    constructor(adapter: RecyclePubAccAdapter, dialog: BottomSheetDialog, item: Publication) {
        this.kind = 0
        this.adapter = adapter
        this.dialog = dialog
        this.item = item
    }
    constructor(adapter: RecyclePubAccAdapter, item: Publication, dialog: BottomSheetDialog) {
        this.kind = 1
        this.adapter = adapter
        this.item = item
        this.dialog = dialog
    }
    /**
     * Fixed at construction: 0 means the gift action, and any other value means comment
     * submission.
     */
    @JvmField val kind: Int
    @JvmField val adapter: RecyclePubAccAdapter
    @JvmField val item: Publication
    @JvmField val dialog: BottomSheetDialog

    override fun onClick(view: View) {
        when (kind) {
            // Gift action: closes this bottom sheet, then asks the adapter to show its gift popup
            // for the same publication.
            0 -> {
                val mode = RecyclePubAccAdapter.DEFAULT_VALUE
                dialog.dismiss()
                adapter.PopupBottomGift(item)
            }
            else -> {
                // Disabled first so the button takes no further taps while this one is handled.
                // Every branch below that sends nothing turns it back on; branches that enqueue a
                // request or delegate to the adapter leave it disabled here.
                adapter.addComment!!.setEnabled(false)
                // Both the reply text and the reference layout hidden means a comment on the
                // publication itself, uploaded directly here rather than through the adapter.
                if (adapter.repondeText!!.visibility == View.GONE && adapter.refLayoutComment!!.visibility == View.GONE) {
                    val commentText = DialogViewHelpers.getFieldText(adapter.commentInput!!)
                    // Nothing to send: DialogViewHelpers reports no text and uriText holds no
                    // image.
                    if (DialogViewHelpers.isFieldEmpty(adapter.commentInput!!) && SharedHelpers.isTextEmpty(adapter.uriText!!)) {
                        adapter.addComment!!.setEnabled(true)
                        Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                    } else if (SharedHelpers.isTextEmpty(adapter.uriText!!)) {
                        // Kotlin's all returns true on an empty string, so empty input and
                        // whitespace-only input such as three spaces both go to the else branch
                        // and nothing is sent.
                        if (!adapter.commentInput!!.getText().toString().all { Character.isWhitespace(it) }) {
                            val publicationId = item.id
                            // A long-timeout service instance is created for each submission.
                            val fileUploadServiceActuality = ServiceFactory.createActualityServiceLongTimeout(adapter.context) as FileUploadServiceActuality

                            // parse carries the current user's userCodeParrainage and is passed as
                            // the fifth argument of the upload call.
                            val parse = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(adapter.context, "adapter").userCodeParrainage)
                            if (Utils.getCurrentUserNotif(adapter.context, "adapter").badge != null) {
                                RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(adapter.context, "adapter").badge)
                            }
                            RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(adapter.context, "adapter").userNom)
                            if (Utils.getCurrentUserNotif(adapter.context, "adapter").userImage != null) {
                                RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(adapter.context, "adapter").userImage)
                            }
                            // The call sends the bearer token, the result of
                            // CommonHelpers.hmacSha256Hex over a fixed literal and
                            // Utils.getRealSecret, the Android id, that same literal as a form
                            // part, parse, the publication id, the kind string "text" and the
                            // comment text. UploadCallback gets 5 here, 3 for image with text and
                            // 4 for image only.
                            fileUploadServiceActuality.uploadCommentText(
                                "Bearer " + Utils.getCurrentUserNotif(adapter.context, "adapter").userToken,
                                CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(adapter.context)),
                                MyApplication.getAndroidId(),
                                RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr"),
                                parse,
                                RequestBody.create(MultipartBody.FORM, publicationId),
                                RequestBody.create(MultipartBody.FORM, "text"),
                                RequestBody.create(MultipartBody.FORM, commentText)
                            ).enqueue(UploadCallback(adapter, dialog, 5))
                        } else {
                            adapter.addComment!!.setEnabled(true)
                            Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                        }
                    } else if (!commentText.isEmpty()) {
                        // Only reached with an image selected and a non-empty commentText. If the
                        // raw field text is still only whitespace, nothing is sent, even though an
                        // image was chosen; there is no fallback to an image-only upload.
                        if (!adapter.commentInput!!.getText().toString().all { Character.isWhitespace(it) }) {
                            // Image sent together with the comment text
                            val uri = adapter.selectedImageUri
                            val publicationId = item.id
                            val fileUploadServiceActuality = ServiceFactory.createActualityServiceLongTimeout(adapter.context) as FileUploadServiceActuality
                            // Any IOException from reading the image re-enables the button and
                            // shows a toast; nothing is sent.
                            try {
                                // The selected image is decoded to a bitmap through the activity's
                                // content resolver, then passed through BitmapHelper.bitmapToUri
                                // and UriHelper.toFile to get the File to upload. A failed read
                                // from MediaStore surfaces as the IOException caught below.
                                val file = UriHelper.toFile(adapter.context, BitmapHelper.bitmapToUri(adapter.context,
                                    MediaStore.Images.Media.getBitmap(adapter.activity.contentResolver, uri)))
                                // The file part is typed multipart/form-data whatever the image's
                                // real format, and is sent under the form field name on the next
                                // line.
                                val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                                val imagePart = MultipartBody.Part.createFormData("jhqeoloikiik", file.name, imageBody)
                                // In this branch the code, name and token come from
                                // Utils.getCurrentUser, while the text-only branch reads them from
                                // Utils.getCurrentUserNotif.
                                val parse = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userCodeParrainage)
                                if (Utils.getCurrentUserNotif(adapter.context, "adapter").badge != null) {
                                    RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(adapter.context, "adapter").badge)
                                }
                                RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userNom)
                                if (Utils.getCurrentUserNotif(adapter.context, "adapter").userImage != null) {
                                    RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(adapter.context, "adapter").userImage)
                                }
                                // Same parts as the text-only call, with the kind string
                                // "imageText" and imagePart appended.
                                fileUploadServiceActuality.uploadCommentImageText(
                                    "Bearer " + Utils.getCurrentUser().userToken,
                                    CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(adapter.context)),
                                    MyApplication.getAndroidId(),
                                    RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr"),
                                    parse,
                                    RequestBody.create(MultipartBody.FORM, publicationId),
                                    RequestBody.create(MultipartBody.FORM, "imageText"),
                                    RequestBody.create(MultipartBody.FORM, commentText),
                                    imagePart
                                ).enqueue(UploadCallback(adapter, dialog, 3))
                            } catch (e: IOException) {
                                adapter.addComment!!.setEnabled(true)
                                Toast.makeText(adapter.context, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            adapter.addComment!!.setEnabled(true)
                            Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // Image without comment text
                        val uri = adapter.selectedImageUri
                        // Image-only comment: reached when an image is selected and commentText is
                        // empty, so no text part is sent and the kind string is "image".
                        val publicationId = item.id
                        val fileUploadServiceActuality = ServiceFactory.createActualityServiceLongTimeout(adapter.context) as FileUploadServiceActuality
                        // Same handling as the text-with-image branch: a failure to read the image
                        // re-enables the button and shows a toast.
                        try {
                            val file = UriHelper.toFile(adapter.context, BitmapHelper.bitmapToUri(adapter.context,
                                MediaStore.Images.Media.getBitmap(adapter.activity.contentResolver, uri)))
                            val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                            val imagePart = MultipartBody.Part.createFormData("jhqeoloikiik", file.name, imageBody)
                            val parse = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userCodeParrainage)
                            if (Utils.getCurrentUserNotif(adapter.context, "adapter").badge != null) {
                                RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(adapter.context, "adapter").badge)
                            }
                            RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userNom)
                            if (Utils.getCurrentUser().userImage != null) {
                                RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userImage)
                            }
                            fileUploadServiceActuality.uploadCommentImage(
                                "Bearer " + Utils.getCurrentUser().userToken,
                                CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(adapter.context)),
                                MyApplication.getAndroidId(),
                                RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr"),
                                parse,
                                RequestBody.create(MultipartBody.FORM, publicationId),
                                RequestBody.create(MultipartBody.FORM, "image"),
                                imagePart
                            ).enqueue(UploadCallback(adapter, dialog, 4))
                        } catch (e: IOException) {
                            adapter.addComment!!.setEnabled(true)
                            Toast.makeText(adapter.context, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
                        }
                    }
                } else if (adapter.refLayoutComment!!.getVisibility() == View.VISIBLE) {
                    // Reference layout visible: a reply to the comment held in extraCommentData,
                    // which must be non-null here. Its commentId and name, plus the dialog, go to
                    // the adapter's upload methods. The same split into empty, text, image with
                    // text and image only applies as above.
                    val commentText = DialogViewHelpers.getFieldText(adapter.commentInput!!)
                    if (DialogViewHelpers.isFieldEmpty(adapter.commentInput!!) && SharedHelpers.isTextEmpty(adapter.uriText!!)) {
                        adapter.addComment!!.setEnabled(true)
                        Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                    } else if (SharedHelpers.isTextEmpty(adapter.uriText!!)) {
                        if (!adapter.commentInput!!.getText().toString().all { Character.isWhitespace(it) }) {
                            adapter.uploadTextComment(item.id, commentText, adapter.extraCommentData!!.commentId, adapter.extraCommentData!!.name, dialog)
                        } else {
                            adapter.addComment!!.setEnabled(true)
                            Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                        }
                    } else if (!commentText.isEmpty()) {
                        if (!adapter.commentInput!!.getText().toString().all { Character.isWhitespace(it) }) {
                            adapter.uploadImageTextComment(adapter.selectedImageUri!!, this.item.id, commentText, adapter.extraCommentData!!.commentId, adapter.extraCommentData!!.name, dialog)
                        } else {
                            adapter.addComment!!.setEnabled(true)
                            Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // Image-only reply. This relies on selectedImageUri being set whenever
                        // uriText is non-empty, since it is asserted with !!.
                        adapter.uploadImageComment(adapter.selectedImageUri!!, this.item.id, adapter.extraCommentData!!.commentId, adapter.extraCommentData!!.name, dialog)
                    }
                } else if (!adapter.commentInput!!.getText().toString().all { Character.isWhitespace(it) } || (DialogViewHelpers.isFieldEmpty(adapter.commentInput!!) && !SharedHelpers.isTextEmpty(adapter.uriText!!))) {
                    // Reached when the first test fails and the reference layout is not VISIBLE,
                    // for example when the reply text is shown and the reference layout is GONE.
                    // The outer test admits text with at least one non-whitespace character, or an
                    // empty field with an image. These replies use extraComment's commentId and an
                    // empty name.
                    if (!DialogViewHelpers.isFieldEmpty(adapter.commentInput!!) || !SharedHelpers.isTextEmpty(adapter.uriText!!)) {
                        val commentText = DialogViewHelpers.getFieldText(adapter.commentInput!!)
                        // Same three-way choice as above: no image gives a text reply, an image
                        // with non-empty text gives image with text, and an image alone gives
                        // image only.
                        if (SharedHelpers.isTextEmpty(adapter.uriText!!)) {
                            adapter.uploadTextComment(this.item.id, commentText, adapter.extraComment!!.commentId, "", dialog)
                        } else if (!commentText.isEmpty()) {
                            adapter.uploadImageTextComment(this.adapter.selectedImageUri!!, this.item.id, commentText, adapter.extraComment!!.commentId, "", dialog)
                        } else {
                            adapter.uploadImageComment(adapter.selectedImageUri!!, this.item.id, adapter.extraComment!!.commentId, "", dialog)
                        }
                    } else {
                        adapter.addComment!!.setEnabled(true)
                        Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Reached when the field has no non-whitespace character and the
                    // empty-field-with-image case does not apply.
                    adapter.addComment!!.setEnabled(true)
                    Toast.makeText(adapter.context, "يرجى كتابة تعليق", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
