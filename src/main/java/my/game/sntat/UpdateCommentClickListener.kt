/*
 * Handles clicks on the comment or reply edit screen of UpdateCommentActivity, and the action code
 * given at construction picks what a click does. Codes 0, 1 and 2 change the screen and return at
 * once: they clear the chosen image, open the image picker, or go back. Any other code reads the
 * comment field, disables cancelDeleteButton, and then picks a path. For replies, the path depends
 * on the activity's commentType. For comments, it depends on commentImageUrl, commentText and
 * imageUri, and leads to an activity update method or a multipart upload whose response goes to
 * UpdateCommentCallback. Each branch that rejects the input turns the button back on and shows a
 * toast.
 */
package my.game.sntat

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import app.helpers.AppHelpers
import java.io.File
import java.io.IOException
import my.game.sntat.Model.FileUploadServiceActuality
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import androidx.media3.datasource.cache.DialogViewHelpers

/**
 * OnClickListener pour les actions liées à la mise à jour des commentaires ou réponses.
 * Gère la suppression d'image, le retour, la validation et la mise à jour du contenu.
 */
class UpdateCommentClickListener(val activity: UpdateCommentActivity, val action: Int) :
    View.OnClickListener {

    /**
     * The three early returns keep actions 0 to 2 away from the submit logic below, which every
     * other action code runs.
     */
    override fun onClick(v: View) {
        when (action) {
            // Supprimer l'image sélectionnée
            0 -> {
                // Hiding the container matters as much as clearing imageUri. Later branches read
                // "no new image but container visible" as "keep the existing image". After this
                // step, a submit that needs an image shows plzAddImage instead.
                activity.imageContainer.visibility = View.GONE
                activity.addImageButton.visibility = View.VISIBLE
                activity.imageUri = null
                return
            }

            1 -> {
                // The submit branches later read activity.imageUri to tell whether a new image was
                // chosen.
                activity.pickImage()
                return
            }

            // Retour arrière
            2 -> {
                activity.onBackPressed()
                return
            }

            else -> {}
        }

        // Récupérer le texte saisi dans le champ de commentaire
        val text: String = DialogViewHelpers.getFieldText(activity.commentInput)
        // The button stays disabled on every path that hands off to an update or upload. Only the
        // rejecting branches turn it back on.
        activity.cancelDeleteButton.isEnabled = false // Désactive le bouton pendant le traitement

        // Gestion des réponses selon leur type
        if (activity.isReply) {
            // Only "text", "image" and "imageText" are handled. Any other commentType sends
            // nothing and leaves the button disabled.
            when (activity.commentType) {
                "text" -> {
                    if (text.isNotEmpty()) {
                        // Reply updates are keyed by Utils.repondeCommentDataUpdate.commentId, not
                        // by the activity's ownerId.
                        activity.updateReplyText(Utils.repondeCommentDataUpdate.commentId, text)
                    } else {
                        activity.cancelDeleteButton.isEnabled = true
                        Toast.makeText(activity.applicationContext, R.string.plzAddText, Toast.LENGTH_LONG).show()
                    }
                }

                "image" -> {
                    val uri: Uri? = activity.imageUri
                    if (uri != null) {
                        // An "image" reply needs an image but not text, so an empty string can be
                        // sent here.
                        activity.updateImageWithText(uri, Utils.repondeCommentDataUpdate.commentId, text)
                    } else {
                        activity.cancelDeleteButton.isEnabled = true
                        Toast.makeText(activity.applicationContext, R.string.plzAddImage, Toast.LENGTH_LONG).show()
                    }
                }

                "imageText" -> {
                    val uri: Uri? = activity.imageUri
                    if (uri != null) {
                        if (text.isNotEmpty()) {
                            activity.updateImageWithText(uri, Utils.repondeCommentDataUpdate.commentId, text)
                        } else {
                            activity.cancelDeleteButton.isEnabled = true
                            Toast.makeText(activity.applicationContext, R.string.plzAddText, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // When no new image was picked but the old one is still shown, only the
                        // text is updated. For example, a reply with a kept image and text "ok"
                        // goes to updateReplyText.
                        if (activity.imageContainer.visibility == View.VISIBLE) {
                            if (text.isNotEmpty()) {
                                activity.updateReplyText(Utils.repondeCommentDataUpdate.commentId, text)
                            } else {
                                activity.cancelDeleteButton.isEnabled = true
                                Toast.makeText(activity.applicationContext, R.string.plzAddText, Toast.LENGTH_LONG).show()
                            }
                        } else {
                            activity.cancelDeleteButton.isEnabled = true
                            Toast.makeText(activity.applicationContext, R.string.plzAddImage, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        } else if (activity.commentImageUrl == null) {
            // Aucune donnée de commentaire : mise à jour du texte seul
            if (text.isNotEmpty()) {
                // A plain text comment needs ownerId and ownerName to be set. The !! throws if
                // either is null.
                activity.updateCommentText(activity.ownerId!!, activity.ownerName!!, text)
            } else {
                activity.cancelDeleteButton.isEnabled = true
                Toast.makeText(activity.applicationContext, R.string.plzAddText, Toast.LENGTH_LONG).show()
            }
        } else if (activity.commentText != null) {
            // Gestion d'un commentaire avec parent existant
            val uri = activity.imageUri
            // This branch runs when the comment has both an image URL and text, so a new image is
            // sent together with the text.
            if (uri != null) {
                // Commentaire avec image
                val postId = activity.ownerId!!
                val idSolution = activity.ownerName!!

                // On an IOException nothing is sent, the button is re-enabled and a message
                // asks for an image.
                try {
                    // Only IOException is caught below. The service comes from the long-timeout
                    // factory, because the request carries a file.
                    val service = ServiceFactory.createActualityServiceLongTimeout(activity.applicationContext) as FileUploadServiceActuality
                    val bmp = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
                    // The picked image is decoded to a bitmap and passed through
                    // insertImageToGallery. It is then turned into a File so OkHttp can stream it
                    // as a part.
                    val f: File = kotlin.jvm.internal.UriHelper.toFile(activity, AppHelpers.insertImageToGallery(activity.applicationContext, bmp))

                    val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), f)
                    val image: MultipartBody.Part = MultipartBody.Part.createFormData("sdbhjzebdjkzab", f.name, requestFile)
                    // The part named video carries ownerId, and solution carries ownerName, as
                    // read above.
                    val video = RequestBody.create(MultipartBody.FORM, postId)
                    val textBody = RequestBody.create(MultipartBody.FORM, text)
                    val solution = RequestBody.create(MultipartBody.FORM, idSolution)

                    val pack = RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr")
                    val bearer = "Bearer " + Utils.getCurrentUser().userToken
                    // The signature is built from the same literal that is sent as the pack part,
                    // plus Utils.getRealSecret.
                    val sign = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(activity.applicationContext))

                    // The arguments are positional and must match the order of the service
                    // method's parameters. Callback code 3 marks this as the image-with-text
                    // update.
                    service.updateCommentImageText(bearer, sign, MyApplication.getAndroidId(), pack, video, textBody, solution, image)
                        .enqueue(UpdateCommentCallback(activity,3))

                } catch (e: IOException) {
                    activity.cancelDeleteButton.isEnabled = true
                    Toast.makeText(activity.applicationContext, R.string.plzAddImage, Toast.LENGTH_LONG).show()
                }
            } else {
                // Vérifier si une image est affichée
                if (activity.imageContainer.visibility == View.VISIBLE) {
                    // Without a new image, the existing image is kept and only the text is
                    // updated. Unlike the text-only branch, this one does not reject empty text.
                    activity.updateCommentText(activity.ownerId!!, activity.ownerName!!, text)
                } else {
                    activity.cancelDeleteButton.isEnabled = true
                    Toast.makeText(activity.applicationContext, R.string.plzAddImage, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // Gestion sans parent explicite
            val uri = activity.imageUri
            // This branch runs when commentText is null, so only the image is replaced and no text
            // part is built.
            if (uri != null) {
                val postId = activity.ownerId!!
                val idSolution = activity.ownerName!!

                try {
                    val service = ServiceFactory.createActualityServiceLongTimeout(activity.applicationContext) as FileUploadServiceActuality
                    val bmp = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
                    val f: File = kotlin.jvm.internal.UriHelper.toFile(activity, AppHelpers.insertImageToGallery(activity.applicationContext, bmp))

                    val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), f)
                    val image: MultipartBody.Part = MultipartBody.Part.createFormData("sdbhjzebdjkzab", f.name, requestFile)
                    val video = RequestBody.create(MultipartBody.FORM, postId)
                    val solution = RequestBody.create(MultipartBody.FORM, idSolution)

                    val pack = RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr")
                    val bearer = "Bearer " + Utils.getCurrentUser().userToken
                    val sign = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(activity.applicationContext))

                    // Callback code 2 marks this as the image-only update. It has one part fewer
                    // than updateCommentImageText.
                    service.updateCommentImage(bearer, sign, MyApplication.getAndroidId(), pack, video, solution, image)
                        .enqueue(UpdateCommentCallback(activity,2))

                } catch (e: IOException) {
                    activity.cancelDeleteButton.isEnabled = true
                    Toast.makeText(activity.applicationContext, R.string.plzAddImage, Toast.LENGTH_LONG).show()
                }
            } else {
                if (activity.imageContainer.visibility == View.VISIBLE) {
                    // No new image while the old one is still shown means nothing changed, so the
                    // screen just closes.
                    activity.onBackPressed()
                } else {
                    activity.cancelDeleteButton.isEnabled = true
                    Toast.makeText(activity.applicationContext, R.string.plzAddImage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
