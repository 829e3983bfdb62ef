/*
 * Collects payment details for one of three methods, validates them, asks for a PIN in a popup and
 * hands the result to InfoCarteClickListener2. onCreate reads Utils.getHalaPay() once and shows
 * either the Hala layout (email plus barcode image) or the card/Zain layout with a radio choice;
 * onRadioButtonClicked switches between the two sub-forms afterwards. Images arrive through
 * onActivityResult, are copied to the gallery, and that copy's URI is kept in selectedImageUri,
 * which submitPayment then checks. submitPayment only opens the PIN popup when the "UserTel"
 * preferences hold hasInfo == "true", passing an action code 0–3. A local broadcast receiver is
 * registered on each resume and removed on destroy or back.
 */
package my.game.sntat

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.EdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.media3.datasource.cache.DialogViewHelpers

import java.io.File
import java.io.IOException

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.manager.ScreenEventReceiver

import app.helpers.AppHelpers
import imageload.ImageRequestOptions
import toast.ToastHelper

import my.game.sntat.Model.FileUploadServiceSntat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import android.graphics.Color

/**
 * Activité permettant de gérer les informations de carte ou méthode de paiement
 * (Zain Cash, Hala Pay, Master Card).
 */
class InfoCarteActivity : AppCompatActivity() {

    /**
     * Set by submitPayment to "Master Card", "Zain Cash" or "Hala Card" just before validation, so
     * it keeps that label even if the input is then rejected.
     */
    var paymentMethod: String? = null
    /**
     * Read from the launching intent's "wantedMontantConvert" extra; null when the extra is
     * absent.
     */
    var wantedAmount: String? = null
    /**
     * Copied from the inputs only on the Master Card path, after the all-zero check passes; stays
     * null for Zain Cash and Hala.
     */
    var cardNumber: String? = null
    var cardName: String? = null

    // Vues de l'interface
    lateinit var cardNumberInput: EditText
    lateinit var cardNameInput: EditText
    lateinit var zainCashNumberInput: EditText
    lateinit var emailInput: EditText

    lateinit var confirmButton: LinearLayout
    lateinit var declineButton: LinearLayout
    lateinit var zainCashLayout: LinearLayout
    lateinit var zainUploadImage: ImageView
    lateinit var masterUploadImage: ImageView
    lateinit var halaUploadImage: ImageView
    lateinit var halaImage: ImageView

    lateinit var masterCardRadio: RadioButton
    lateinit var zainCashRadio: RadioButton
    lateinit var masterCardLabel: TextView

    lateinit var cardsLayout: LinearLayout
    lateinit var halaLayout: LinearLayout
    lateinit var sntatLogoLayout: LinearLayout
    lateinit var radioGroup: RadioGroup

    /**
     * URI of the gallery copy made in onActivityResult, not the URI the picker returned; reset to
     * null on decode failure and on every radio click, and tested by submitPayment to choose the
     * action code.
     */
    var selectedImageUri: Uri? = null
    /**
     * Built in onCreate with a RESOURCE disk cache strategy and applied to every preview load in
     * onActivityResult.
     */
    lateinit var requestOptions: ImageRequestOptions

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The order matters: views are bound before the mode switch touches them, and the preferences
     * are assigned before any click can reach submitPayment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.activity_info_carte)

        // Pads the root by system bars plus display cutout on each side, so a 24 px status bar
        // with no cutout gives 24 px of top padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            v.setPadding(
                systemBars.left + displayCutout.left,
                systemBars.top + displayCutout.top,
                systemBars.right + displayCutout.right,
                systemBars.bottom + displayCutout.bottom
            )
            // The insets are returned unconsumed so child views still receive them.
            insets
        }

        // Initialisation des vues
        confirmButton = findViewById(R.id.layoutconfirm)!!
        declineButton = findViewById(R.id.declineSendCarte)!!
        zainCashLayout = findViewById(R.id.layoutOfZainCash)!!
        zainUploadImage = findViewById(R.id.clickUploadPicZain)!!
        masterCardLabel = findViewById(R.id.TVMaster)!!
        masterUploadImage = findViewById(R.id.clickUploadPicMaster)!!
        masterCardRadio = findViewById(R.id.radio1)!!
        zainCashRadio = findViewById(R.id.radio3)!!
        wantedAmount = intent.getStringExtra("wantedMontantConvert")
        cardNumberInput = findViewById(R.id.carteNumberET)!!
        cardNameInput = findViewById(R.id.nameInCarteET)!!
        zainCashNumberInput = findViewById(R.id.zainCashNumET)!!
        emailInput = findViewById(R.id.email)!!
        sntatLogoLayout = findViewById(R.id.logoSntat)!!
        halaLayout = findViewById(R.id.layoutHala)!!
        cardsLayout = findViewById(R.id.layoutCartes)!!
        radioGroup = findViewById(R.id.radio_group)!!
        halaImage = findViewById(R.id.imageHala)!!
        halaUploadImage = findViewById(R.id.clickUploadHala)!!

        val layoutView = findViewById<NestedScrollView>(R.id.layoutGeneral)!!
        // Masking uiMode isolates the night bits, so only UI_MODE_NIGHT_YES picks the dark
        // background; "no" and "undefined" both fall to the light one.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            layoutView.setBackgroundResource(R.drawable.dark_payment_background)
        } else {
            layoutView.setBackgroundResource(R.drawable.payment_background)
        }

        // Stored on Utils, where submitPayment later reads "hasInfo" through a safe call; if this
        // were null, every submission would take the "not verified" branch.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE)

        // Options de chargement des images
        requestOptions = ImageRequestOptions()
        // RESOURCE caches the decoded and transformed result, so a repeated 700×700 preview is
        // served without resizing again.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        // The mode is chosen once here; in Hala mode the radio group and card layout are hidden,
        // so onRadioButtonClicked cannot run.
        when {
            Utils.getHalaPay() == "halapay" -> {
                zainCashLayout.visibility = View.GONE
                cardNumberInput.visibility = View.GONE
                cardNameInput.visibility = View.GONE
                masterUploadImage.visibility = View.GONE
                masterCardLabel.visibility = View.GONE
                cardNumberInput.visibility = View.GONE
                cardNameInput.visibility = View.GONE
                zainUploadImage.visibility = View.GONE
                sntatLogoLayout.visibility = View.VISIBLE
                halaLayout.visibility = View.VISIBLE
                cardsLayout.visibility = View.GONE
                radioGroup.visibility = View.GONE
                halaImage.visibility = View.VISIBLE
                // Shows the placeholder drawable in the Hala upload slot until onActivityResult
                // replaces it.
                Glide.with(applicationContext)
                    .load(R.drawable.picture)
                    .into(halaUploadImage)
            }
            else -> {
                // Card mode starts on the Master Card form, with the Zain layout hidden and the
                // Zain radio cleared.
                zainCashRadio.isChecked = false
                zainCashLayout.visibility = View.GONE
                cardNumberInput.visibility = View.VISIBLE
                cardNameInput.visibility = View.VISIBLE
                masterUploadImage.visibility = View.VISIBLE
                masterCardLabel.visibility = View.VISIBLE

                Glide.with(applicationContext)
                    .load(R.drawable.picture)
                    .into(masterUploadImage)

                sntatLogoLayout.visibility = View.GONE
                halaLayout.visibility = View.GONE
                cardsLayout.visibility = View.VISIBLE
                radioGroup.visibility = View.VISIBLE
                halaImage.visibility = View.GONE
            }
        }

        // Single line plus IME_ACTION_DONE makes the keyboard's action key close input instead of
        // inserting a newline.
        cardNameInput.isSingleLine = true
        cardNameInput.imeOptions = EditorInfo.IME_ACTION_DONE
        emailInput.isSingleLine = true
        emailInput.imeOptions = EditorInfo.IME_ACTION_DONE

        // Listeners
        confirmButton.setOnClickListener {
            submitPayment()
        }
        // The integer passed to InfoCarteClickListener is the only thing that tells its four uses
        // apart: 1 for decline and 2, 3, 4 for the Zain, Master Card and Hala image views.
        declineButton.setOnClickListener(InfoCarteClickListener(this, 1))
        zainUploadImage.setOnClickListener(InfoCarteClickListener(this, 2))
        masterUploadImage.setOnClickListener(InfoCarteClickListener(this, 3))
        halaUploadImage.setOnClickListener(InfoCarteClickListener(this, 4))
    }

    /**
     * Soumet les informations de paiement selon la méthode sélectionnée.
     */
    fun submitPayment() {
        // Uses the same getHalaPay() test as onCreate, so the validation branch matches the layout
        // that is shown.
        if (Utils.getHalaPay() != "halapay") {
            if (masterCardRadio.isChecked) {
                paymentMethod = "Master Card"
                // The all-zero test runs on this helper's result, not on the raw text, so "0000"
                // is refused while "0012" passes.
                val amount = DialogViewHelpers.getFieldText(cardNumberInput)

                // Both fields must be non-empty before the zero check; empty text never reaches
                // it.
                if (cardNumberInput.text.toString() != "" && cardNameInput.text.toString() != "") {
                    if (amount.all { it == '0' }) {
                        ToastHelper.makeText(applicationContext, "يرجى إدخال بيانات صحيحة", Toast.LENGTH_LONG).show()
                    } else {
                        cardNumber = cardNumberInput.text.toString()
                        cardName = cardNameInput.text.toString()
                        // The button is disabled to block a second tap while the popup is pending;
                        // every refusal below enables it again.
                        confirmButton.isEnabled = false
                        // Action code 0 means Master Card with an image and 1 means without one;
                        // the image is optional on this path.
                        if (selectedImageUri != null) {
                            if (Utils.sharedPreferencesTelNew?.getString("hasInfo", "") == "true") {
                                openPasswordConfirmationDialog(0)
                            } else {
                                confirmButton.isEnabled = true
                                Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            if (Utils.sharedPreferencesTelNew?.getString("hasInfo", "") == "true") {
                                openPasswordConfirmationDialog(1)
                            } else {
                                confirmButton.isEnabled = true
                                Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                } else {
                    ToastHelper.makeText(applicationContext, "الرجاء إدخال كافة المعلومات", Toast.LENGTH_LONG).show()
                }
            } else {
                // Any state other than the Master Card radio being checked counts as Zain Cash,
                // including neither radio being checked.
                paymentMethod = "Zain Cash"
                val amount = DialogViewHelpers.getFieldText(zainCashNumberInput)
                // Stops only when both the image and the number are missing; either one alone lets
                // the check continue.
                if (!(selectedImageUri == null && zainCashNumberInput.text.toString() == "")) {
                    // Kotlin's all returns true on an empty sequence, so an empty helper result is
                    // refused here as if it were all zeros.
                    if (amount.all { it == '0' }) {
                        ToastHelper.makeText(applicationContext, "يرجى إدخال بيانات صحيحة", Toast.LENGTH_LONG).show()
                    } else {
                        // The number needs at least 8 characters: "12345678" passes and "1234567"
                        // shows the phone-number toast.
                        if (zainCashNumberInput.text.length > 7) {
                            confirmButton.isEnabled = false
                            if (Utils.sharedPreferencesTelNew?.getString("hasInfo", "") == "true") {
                                openPasswordConfirmationDialog(2)
                            } else {
                                confirmButton.isEnabled = true
                                Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            Toast.makeText(applicationContext, R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    ToastHelper.makeText(applicationContext, "يرجى إدخال البيانات", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // On the Hala path a valid trimmed email and an image are both required, and success
            // passes action code 3.
            paymentMethod = "Hala Card"
            if (emailInput.text.toString().trim() != "" && AppHelpers.isValidEmail(emailInput.text.toString().trim())) {
                if (selectedImageUri == null) {
                    confirmButton.isEnabled = true
                    ToastHelper.makeText(applicationContext, "يرجى إدخال صورة البار كود", Toast.LENGTH_LONG).show()
                } else {
                    // The button stays enabled on this path, unlike the card and Zain paths, which
                    // disable it before opening the popup.
                    confirmButton.isEnabled = true
                    if (Utils.sharedPreferencesTelNew?.getString("hasInfo", "") == "true") {
                        openPasswordConfirmationDialog(3)
                    } else {
                        confirmButton.isEnabled = true
                        Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                confirmButton.isEnabled = true
                Toast.makeText(applicationContext, R.string.pleaseEmail, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Ouvre un dialogue demandant la confirmation du mot de passe.
     */
    private fun openPasswordConfirmationDialog(confirmAction: Int) {
        // Inflated with a null root, so the sizes come from the WRAP_CONTENT values given to the
        // PopupWindow.
        val popupConfirmView =
            (this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.popup_confirm_pin,
                null
            )
        // The last argument makes the popup focusable, which lets the PIN field take keyboard
        // input.
        val confirmPopup = PopupWindow(
            popupConfirmView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, confirmPopup)

        // Centered horizontally at offset (0, 0).
        confirmPopup.showAtLocation(popupConfirmView, Gravity.CENTER_HORIZONTAL, 0, 0)
        val confirmPinButton = popupConfirmView.findViewById<TextView>(R.id.confirm)!!
        val enterPinCodeET = popupConfirmView.findViewById<EditText>(R.id.passwordET)!!

        val showHidePW = popupConfirmView.findViewById<TextView>(R.id.showHidePW)!!
        showHidePW.setOnClickListener {
            // Only the exact TEXT|PASSWORD combination counts as hidden; any other input type,
            // including one set in the layout, is switched to hidden on the first tap.
            if (enterPinCodeET.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                enterPinCodeET.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                showHidePW.text = "اخفاء"
            } else {
                enterPinCodeET.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                showHidePW.text = "اظهار"
            }
        }

        // The listener gets the PIN field, the popup and the action code chosen in submitPayment,
        // so the code decides what the confirmation does.
        confirmPinButton.setOnClickListener(
            InfoCarteClickListener2(this, enterPinCodeET, confirmPopup, confirmAction)
        )
    }

    /**
     * Upload une image vers l'API.
     */
    fun uploadImage(
        fileUri: Uri,
        numTel: String,
        fullName: String,
        cardName: String,
        cardNumber: String
    ) {
        // The cast assumes createSntatServiceBasic returns a FileUploadServiceSntat; any other
        // type throws ClassCastException.
        val fileUploadService: FileUploadServiceSntat =
            ServiceFactory.createSntatServiceBasic(applicationContext) as FileUploadServiceSntat
        // Turns the content URI into a File so OkHttp can stream it as the request body.
        val file: File = kotlin.jvm.internal.UriHelper.toFile(this, fileUri)
        // The MIME type comes from the ContentResolver; the !! throws if the resolver cannot
        // report a type for this URI.
        val surveyBody: RequestBody =
            RequestBody.create(
                this.contentResolver.getType(fileUri)!!.toMediaTypeOrNull(),
                file
            )
        // Wraps the file as one multipart form part under that field name, keeping the file's own
        // name.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("AYTSYJGUKZED", file.name, surveyBody)
        // Runs the call asynchronously; the response goes to ApiResponseCallback3 with the
        // caller's phone, name and card fields and the value 1.
        val call = fileUploadService.uploadImageZain(body)
        call.enqueue(
            ApiResponseCallback3(
                this,
                numTel,
                fullName,
                cardName,
                cardNumber,
                1
            )
        )
    }

    /**
     * Permet de traiter la réponse de la sélection d'image
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 1, 2 and 3 feed the Zain, Master Card and Hala image views; other codes,
        // cancelled results and null data are ignored.
        super.onActivityResult(requestCode, resultCode, data)

        // Code 1 also switches the visible form to Zain Cash, the same way the radio3 branch of
        // onRadioButtonClicked does.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            zainCashLayout.visibility = View.VISIBLE
            cardNumberInput.visibility = View.GONE
            cardNameInput.visibility = View.GONE
            masterUploadImage.visibility = View.GONE
            masterCardLabel.visibility = View.GONE

            // Récupérer l'URI de l'image
            val selectedImageUri = data.data
            // The bitmap is decoded and then copied into the gallery, and that copy's URI goes
            // into the field; the preview below uses the picker's URI through the local variable
            // that shadows the field.
            try {
                // Obtenir un Bitmap à partir de l'URI
                val bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    selectedImageUri
                )

                this.selectedImageUri =
                    AppHelpers.insertImageToGallery(applicationContext, bitmap)
            } catch (e: IOException) {
                // Gérer l'erreur de lecture du fichier
                this.selectedImageUri = null
                // On failure the field is cleared, the placeholder comes back and the method
                // returns before any preview load.
                Glide.with(applicationContext)
                    .load(R.drawable.picture)
                    .into(zainUploadImage)
                ToastHelper.makeText(applicationContext, "يرجى إدخال بيانات صحيحة", Toast.LENGTH_LONG).show()
                return
            }

            // Charger l'image redimensionnée dans l'ImageView
            Glide.with(applicationContext)
                .load(selectedImageUri) // Chargement depuis l'URI
                .centerCrop()
                .override(700, 700) // Définir la largeur et la hauteur cibles
                .apply(requestOptions)
                .into(zainUploadImage) // Mettre l'image dans l'ImageView
        }

        // Same flow as code 1, except the visible form is left as it is and the Master Card image
        // view is updated.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // Obtenir l'URI de l'image
            val selectedImageUri = data.data

            try {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    selectedImageUri
                )
                // Overwrites any image kept earlier, so only the most recent pick is submitted.
                this.selectedImageUri =
                    AppHelpers.insertImageToGallery(applicationContext, bitmap)
            } catch (e: IOException) {
                // Gérer l'erreur de lecture du fichier
                this.selectedImageUri = null
                Glide.with(applicationContext)
                    .load(R.drawable.picture)
                    .into(masterUploadImage)
                ToastHelper.makeText(applicationContext, "يرجى إدخال بيانات صحيحة", Toast.LENGTH_LONG).show()
                return
            }

            // Charger la nouvelle image redimensionnée dans l'ImageView
            Glide.with(applicationContext)
                .load(selectedImageUri)
                .centerCrop()
                .override(700, 700) // Définir la largeur et la hauteur cibles
                .apply(requestOptions)
                .into(masterUploadImage) // Mettre l'image dans l'ImageView
        }

        // Hala image; on failure no placeholder is reloaded, so the slot keeps whatever it showed
        // before.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            // Obtenir l'URI de l'image
            val selectedImageUri = data.data

            try {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    selectedImageUri
                )
                this.selectedImageUri =
                    AppHelpers.insertImageToGallery(applicationContext, bitmap)
            } catch (e: IOException) {
                this.selectedImageUri = null
                ToastHelper.makeText(applicationContext, "يرجى إدخال بيانات صحيحة", Toast.LENGTH_LONG).show()
                return
            }
            // centerCrop with override(700, 700) gives a 700×700 crop from the middle, so a
            // 1400×700 photo loses 350 px on each side after scaling.
            Glide.with(applicationContext)
                .load(selectedImageUri)
                .centerCrop()
                .override(700, 700)
                .apply(requestOptions)
                .into(halaUploadImage)
        }
    }

    /**
     * Détacher le BroadcastReceiver.
     */
    fun unregisterUserReceiver() {
        // Called from onPostResume before registering, and again from onDestroy and onBackPressed.
        Utils.getLocalBroadcastManager(applicationContext)
            .unregisterReceiver(userReceiver)
    }

    /**
     * Récepteur de l'action RESULT_CURRENT_USER.
     */
    val userReceiver = ScreenEventReceiver(this, 25)

    /**
     * Gère le clic sur un bouton radio.
     */
    fun onRadioButtonClicked(view: View) {
        // Clearing the image on any radio click stops an image picked for one method from being
        // submitted with the other.
        selectedImageUri = null
        val checked = (view as RadioButton).isChecked

        // The other radio is unchecked by hand, which keeps at most one of the two checked when
        // the user taps one.
        when (view.getId()) {
            R.id.radio1 -> {
                if (checked) {
                    zainCashRadio.isChecked = false
                }
                zainCashLayout.visibility = View.GONE
                cardNumberInput.visibility = View.VISIBLE
                cardNameInput.visibility = View.VISIBLE
                masterUploadImage.visibility = View.VISIBLE
                masterCardLabel.visibility = View.VISIBLE

                // Both branches reset their upload slot to the placeholder, matching the cleared
                // selectedImageUri.
                Glide.with(applicationContext)
                    .load(R.drawable.picture)
                    .into(masterUploadImage)
            }

            R.id.radio3 -> {
                if (checked) {
                    masterCardRadio.isChecked = false
                }
                zainCashLayout.visibility = View.VISIBLE
                cardNumberInput.visibility = View.GONE
                cardNameInput.visibility = View.GONE
                masterUploadImage.visibility = View.GONE
                masterCardLabel.visibility = View.GONE

                Glide.with(applicationContext)
                    .load(R.drawable.picture)
                    .into(zainUploadImage)
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // This receiver is registered once per resume; any earlier registration is removed first.
        unregisterUserReceiver()
        // Listens only for the "RESULT_CURRENT_USER" action, through the local broadcast manager
        // from Utils.
        val iF = IntentFilter("RESULT_CURRENT_USER")
        Utils.getLocalBroadcastManager(applicationContext)
            .registerReceiver(
                userReceiver,
                iF
            )
    }

    /**
     * The receiver is removed before super.onDestroy, while the activity is still alive.
     */
    override fun onDestroy() {
        unregisterUserReceiver()
        super.onDestroy()
    }

    /**
     * Back always opens AcceuilActivity and finishes this one without calling super, so the
     * previous back-stack entry is not simply shown again.
     */
    override fun onBackPressed() {
        unregisterUserReceiver()
        startActivity(Intent(applicationContext, AcceuilActivity::class.java))
        finish()
    }
}
