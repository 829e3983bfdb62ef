/*
 * Handles the confirm tap of a password popup shown over InfoCarteActivity, with kind choosing one
 * of four submission flows. Each flow first requires a non-empty password. It then dismisses the
 * popup and reads the details the activity holds: payment method, amount, card number and name,
 * selected image, Zain Cash number or email. Image flows build a multipart part from the selected
 * image, upload it through uploadImageZain and hand the collected details to a callback. The other
 * flows post the details directly or delegate to activity.uploadImage.
 */
package my.game.sntat

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import kotlin.jvm.internal.UriHelper
import my.game.sntat.Model.FileUploadServiceSntat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class InfoCarteClickListener2(
    @JvmField val activity: InfoCarteActivity,
    @JvmField val passwordInput: EditText,
    @JvmField val popupWindow: PopupWindow,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val mode = InfoCarteActivity.DEFAULT_STATE
                // With an empty password the popup stays open and a toast is shown, so the
                // password can be entered again.
                if (TextUtils.isEmpty(passwordInput.text.toString())) {
                    Toast.makeText(activity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show()
                } else {
                    popupWindow.dismiss()

                    val paymentMethod = activity.paymentMethod
                    val wantedAmount = activity.wantedAmount
                    val cardNumber = activity.cardNumber
                    val cardName = activity.cardName
                    val imageUri = activity.selectedImageUri
                    val password = passwordInput.text.toString()
                    // Kind 0 uploads only the image here. The card details and password are not
                    // sent in this request but are passed to ApiResponseCallback7 along with 0.
                    val fileUploadServiceSntat = ServiceFactory.createSntatServiceBasic(activity.applicationContext) as FileUploadServiceSntat
                    val file = UriHelper.toFile(activity, imageUri)
                    // selectedImageUri must be non-null, and the content resolver must report a
                    // MIME type for it, since both are asserted with !!. That type becomes the
                    // media type of the image part.
                    val mediaType = activity.contentResolver.getType(imageUri!!)!!.toMediaTypeOrNull()

                    val imageBody = RequestBody.create(mediaType, file)

                    fileUploadServiceSntat.uploadImageZain(
                        MultipartBody.Part.createFormData("AYTSYJGUKZED", file.name, imageBody)
                    ).enqueue(ApiResponseCallback7(activity, paymentMethod, wantedAmount, cardNumber, cardName, password, 0))
                }
            }
            // Kind 1 sends no image. The user id, card details, login date and password go in one
            // postCarteInfo call, answered by CarteResultCallback with 2.
            1 -> {
                val mode = InfoCarteActivity.DEFAULT_STATE
                if (TextUtils.isEmpty(passwordInput.text.toString())) {
                    Toast.makeText(activity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show()
                } else {
                    popupWindow.dismiss()
                    val paymentMethod = activity.paymentMethod
                    val wantedAmount = activity.wantedAmount
                    val cardNumber = activity.cardNumber
                    val cardName = activity.cardName
                    val password = passwordInput.text.toString()
                    (ServiceFactory.createSntatService(activity.applicationContext) as FileUploadServiceSntat).postCarteInfo(Utils.getCurrentUser().userId, paymentMethod, wantedAmount, cardNumber, cardName,
                        Utils.getCurrentUser().userDateLogin, password)
                    .enqueue(CarteResultCallback(activity, 2))
                }
            }
            2 -> {
                val mode = InfoCarteActivity.DEFAULT_STATE
                if (TextUtils.isEmpty(passwordInput.text.toString())) {
                    Toast.makeText(activity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show()
                } else {
                    popupWindow.dismiss()
                    // Kind 2 chooses by what is filled in. Image and number both present:
                    // uploadImage with the number. Image only: uploadImage with "empty" as the
                    // number. No image: postCarteInfoZain with whatever the number field holds,
                    // even an empty string.
                    if (activity.selectedImageUri == null || activity.zainCashNumberInput.text.toString() == "") {
                        if (activity.selectedImageUri != null) {
                            activity.uploadImage(activity.selectedImageUri!!, activity.paymentMethod!!, activity.wantedAmount!!, "empty", passwordInput.text.toString())
                        } else {
                            val paymentMethod = activity.paymentMethod
                            val wantedAmount = activity.wantedAmount
                            val password = passwordInput.text.toString()
                            (ServiceFactory.createSntatService(activity.applicationContext) as FileUploadServiceSntat).postCarteInfoZain(Utils.getCurrentUser().userId, paymentMethod, wantedAmount,
                                Utils.getCurrentUser().userDateLogin, activity.zainCashNumberInput.text.toString(), password)
                            .enqueue(CarteResultCallback(activity, 0))
                        }
                    } else {
                        val imageUri = activity.selectedImageUri
                        activity.uploadImage(imageUri!!, activity.paymentMethod!!, activity.wantedAmount!!, activity.zainCashNumberInput.text.toString(), passwordInput.text.toString())
                    }
                }
            }
            else -> {
                // Any other kind also drives confirmButton: it is re-enabled when the password is
                // missing and disabled before the upload starts.
                val mode = InfoCarteActivity.DEFAULT_STATE
                if (TextUtils.isEmpty(passwordInput.text.toString())) {
                    activity.confirmButton.isEnabled = true
                    Toast.makeText(activity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show()
                } else {
                    popupWindow.dismiss()
                    activity.confirmButton.isEnabled = false

                    val wantedAmount = activity.wantedAmount
                    // The email is trimmed, so leading or trailing spaces typed into emailInput
                    // never reach AdminRoomCallback.
                    val email = activity.emailInput.text.toString().trim()
                    val password = passwordInput.text.toString()
                    val imageUri = activity.selectedImageUri
                    val fileUploadServiceSntat = ServiceFactory.createSntatServiceBasic(activity.applicationContext) as FileUploadServiceSntat
                    val file = UriHelper.toFile(activity, imageUri)

                    val imageBody = RequestBody.create(activity.contentResolver.getType(imageUri!!)!!.toMediaTypeOrNull(), file)

                    fileUploadServiceSntat.uploadImageZain(
                        MultipartBody.Part.createFormData("AYTSYJGUKZED", file.name, imageBody)
                    ).enqueue(AdminRoomCallback(activity, wantedAmount, email, password))
                }
            }
        }
    }
}
