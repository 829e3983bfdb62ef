/*
 * Runs a one-to-one chat screen with the user whose id comes from the launching intent's
 * "visited_user_id" extra. onCreate binds the views, the AcceuilService connection and the button,
 * scroll and inset listeners, and initializes CometChat if needed. Each onStart then loads the
 * other user's profile and relation over REST, empties the shared messages list and fetches the
 * newest 20 messages through a fresh CometChat MessagesRequest. Voice notes are recorded with
 * MediaRecorder into one fixed m4a file and sent as a CometChat media message by
 * stopRecordingAndSend. Images pass a balance check, a confirm dialog, the system picker and a
 * multipart upload.
 */
package my.game.sntat

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.EdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cometchat.chat.core.AppSettings
import com.cometchat.chat.core.CometChat
import com.cometchat.chat.core.MessagesRequest
import com.cometchat.chat.models.MediaMessage
import com.google.android.material.imageview.ShapeableImageView

import java.io.File
import java.io.IOException
import java.util.ArrayList

import my.game.sntat.Model.FileUploadServiceChatRoom
import my.game.sntat.Model.FileUploadServiceUserManagment

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject
import androidx.media3.datasource.cache.DialogViewHelpers
import android.view.ViewGroup
import androidx.constraintlayout.core.state.InsetsErrorListener

class ChattingPrivateActivity : AppCompatActivity() {

    /**
     * Registered in onPostResume for four local-broadcast actions and unregistered by goBack,
     * unregisterReceivers and the start of every onPostResume.
     */
    val messageReceiver = com.bumptech.glide.manager.ScreenEventReceiver(this, 12)
    /**
     * Paired with serviceBound: unbindService runs only while that flag is true, so a second
     * release (goBack, then onDestroy) does not unbind a connection that is no longer bound, which
     * would throw IllegalArgumentException.
     */
    val serviceConnection = ActivityServiceConnection(this, 3)
    /**
     * Rebuilt by every fetchMessages call, so each onStart pages again from the newest messages
     * instead of continuing an older request.
     */
    @JvmField var messagesRequest: MessagesRequest? = null
    lateinit var audioSeekBar: SeekBar
    /**
     * Main-looper handler created in onCreate; recordTimerTask is posted to it when recording
     * starts and removed from it by both stop paths.
     */
    @JvmField var handler: Handler? = null
    var recordTimerTask: AutoScrollTask? = null
    /**
     * Taken from SystemClock.elapsedRealtime, so a recording's elapsed time is not affected by
     * wall-clock changes.
     */
    @JvmField var recordStartTime: Long = 0
    @JvmField var recording: Boolean = false
    lateinit var cadreImage: ImageView
    lateinit var cancelAudioButton: ImageView
    lateinit var sendAudioButton: ImageView
    lateinit var sendButton: ImageView
    lateinit var sendImageButton: ImageView
    lateinit var messageInput: EditText
    lateinit var visitedUserId: String
    lateinit var messageList: RecyclerView
    lateinit var adapter: ChatMessageAdapter
    /**
     * The same list instance is handed to ChatMessageAdapter, so clearing or filling it here
     * changes the adapter's data, and the adapter must be notified afterwards, as onStart does
     * after clear.
     */
    @JvmField val messages: ArrayList<Any?> = ArrayList()
    lateinit var userNameView: TextView
    lateinit var userCodeView: TextView
    lateinit var userPhoto: ShapeableImageView
    lateinit var sendMessageLayout: LinearLayout
    lateinit var requestOptions: com.bumptech.glide.request.RequestOptions
    lateinit var badgeView: ImageView
    lateinit var messageProgress: ProgressBar
    /**
     * Holds the result of bindService, false when the bind was refused.
     */
    var serviceBound: Boolean = false
    var mediaRecorder: MediaRecorder? = null
    /**
     * Read by stopRecordingAndSend only inside mediaRecorder?.apply, and mediaRecorder becomes
     * non-null only in startRecording after this path is assigned, so the lateinit is set whenever
     * it is read.
     */
    lateinit var audioFilePath: String
    var mediaPlayer: MediaPlayer? = null
    lateinit var sendAudioLayout: LinearLayout
    lateinit var stopAudioButton: ImageView


    /**
     * Request code 2 is the one pickImage starts the chooser with; only an OK result carrying an
     * Intent reaches uploadImage, and whatever uploadImage throws is caught here.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                uploadImage(data.data)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Back presses go through goBack, so leaving this screen always starts ListChatFriendActivity
     * and finishes this one rather than just popping the stack.
     */
    override fun onBackPressed() {
        goBack()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_chatting_private)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.layoutGeneral),
            InsetsErrorListener( 9))

        userPhoto = findViewById(R.id.userPhoto)!!
        sendMessageLayout = findViewById(R.id.sendmessagelayout)!!
        userNameView = findViewById(R.id.userName)!!
        userCodeView = findViewById(R.id.userCodeParrain)!!
        messageList = findViewById(R.id.listMessageLVP)!!
        messageInput = findViewById(R.id.messageToSend)!!
        sendButton = findViewById(R.id.sendMessage)!!
        badgeView = findViewById(R.id.badgetView)!!
        messageProgress = findViewById(R.id.progMessage)!!
        sendImageButton = findViewById(R.id.sendMessageImage)!!
        sendAudioButton = findViewById(R.id.sendMessageAudio)!!
        stopAudioButton = findViewById(R.id.stopMessageAudio)!!
        sendAudioLayout = findViewById(R.id.layoutSendAudio)!!
        audioSeekBar = findViewById(R.id.seekBar)!!
        cancelAudioButton = findViewById(R.id.annulerMessageAudio)!!
        cadreImage = findViewById(R.id.cadreuserimage)!!
        val layoutGene : RelativeLayout = findViewById(R.id.layoutGeneral)!!
        // Only the night bits of uiMode are kept; comparing them to UI_MODE_NIGHT_YES chooses
        // between the two background drawables each time the activity is created, including after
        // a theme change recreates it.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if(nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layoutGene.setBackgroundResource(R.drawable.daro)
        }else{
            layoutGene.setBackgroundResource(R.drawable.dino)
        }

        requestOptions = com.bumptech.glide.request.RequestOptions()
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        // BIND_AUTO_CREATE starts AcceuilService if it is not running; the returned boolean is
        // stored so only a successful bind is later undone.
        serviceBound = bindService(Intent(this, AcceuilService::class.java),
            serviceConnection, BIND_AUTO_CREATE)
        AppDatabase.getInstance(applicationContext)
        Utils.sharedPreferencesTelNew =
            getSharedPreferences("UserTel", MODE_PRIVATE)
        // The extra is required: a missing extra or a missing string makes the !! throw and
        // onCreate fail.
        visitedUserId = intent.extras!!.getString("visited_user_id")!!.toString()
        // If either permission is missing, both are requested under code 101; the request is
        // asynchronous and setup continues without waiting. The audio button uses its own code,
        // 200, handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
        }
        mediaPlayer = MediaPlayer()
        handler = Handler(Looper.getMainLooper())
        // CometChat is initialized once per process; the app id is read from the "AppId"
        // preferences, the region is "eu", presence is subscribed for all users and the socket
        // connects on its own.
        if (!CometChat.isInitialized()) {
            Utils.sharedPreferencesAppId = getSharedPreferences("AppId",  MODE_PRIVATE)
            CometChat.init(this, Utils.sharedPreferencesAppId.getString("KAJQBHDKJEZBKJCE",null),
                AppSettings.AppSettingsBuilder()
                    .subscribePresenceForAllUsers()
                    .setRegion("eu")
                    .autoEstablishSocketConnection(true)
                    .build(), CometChatNoOpListener())
        }

        // Vertical and not reversed, so rows appear in the order the messages list holds them.
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        messageList.layoutManager = llm
        adapter = ChatMessageAdapter(this, applicationContext, messages)
        messageList.adapter = adapter

        sendButton.setOnClickListener(  ChatClickListener2( this, 0))

        messageList.addOnScrollListener(ChattingScrollListener(this))


        sendImageButton.setOnClickListener( ChatClickListener2( this, 1))

        sendAudioButton.setOnClickListener( ChattingPrivateClickListener(this, 0))
        stopAudioButton.setOnClickListener( ChattingPrivateClickListener(this, 1))

        cancelAudioButton.setOnClickListener( ChatClickListener2( this, 2))

    }

    /**
     * The receiver and the service binding are released here, whatever path destroyed the screen,
     * and the activity's own player. The adapter's player is released in onPause and onStop.
     */
    override fun onDestroy() {
        unregisterReceivers()
        super.onDestroy()
        // Released after super.onDestroy and set to null so any later safe-call access sees no
        // player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Each block has its own try so a failure in the first does not skip the second. The first
     * throws when the adapter has no player (the !!), which its catch absorbs; the second releases
     * the player and nulls the adapter field.
     */
    override fun onPause() {
        // stopRecording is safe with nothing recording: it only restores the input views and
        // touches the recorder when one exists.
        stopRecording()
        try {
            if (adapter.mediaPlayer!!.isPlaying) {
                adapter.mediaPlayer!!.reset()
            }
        } catch (e: Exception) {
        }
        try {
            val player = adapter.mediaPlayer
            if (player != null) {
                player.release()
                adapter.mediaPlayer = null
            }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Unregistering first keeps repeated resumes from adding the same four filters again for
        // one receiver.
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(messageReceiver)
        val homeIntentFilter = IntentFilter("LIST_MESSAGE")
        // Each registerReceiver call adds one more action to the same receiver, so LIST_MESSAGE,
        // NEW_MESSAGE, DELETE_CONV and RESULT_CURRENT_USER all reach messageReceiver.
        Utils.getLocalBroadcastManager(applicationContext).registerReceiver(messageReceiver, homeIntentFilter)
        val newMessage = IntentFilter("NEW_MESSAGE")
        Utils.getLocalBroadcastManager(applicationContext).registerReceiver(messageReceiver, newMessage)
        val deleteConvIntentFilter = IntentFilter("DELETE_CONV")
        Utils.getLocalBroadcastManager(applicationContext).registerReceiver(messageReceiver, deleteConvIntentFilter)
        val currentUserIntentFilter = IntentFilter("RESULT_CURRENT_USER")
        Utils.getLocalBroadcastManager(applicationContext).registerReceiver(messageReceiver, currentUserIntentFilter)
        // Run on every resume, after the receiver is listening for RESULT_CURRENT_USER.
        Utils.getCurrentUserNotif(applicationContext, "init")
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101 && grantResults.isNotEmpty()) {
            val firstResult = grantResults[0]
        }
        // The audio button's request: it records once granted, as a tap does with the permission held.
        if (requestCode == 200) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startRecording()
            else sendAudioButton.isEnabled = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses the id set in onCreate; the profile and the relation check are both asynchronous
        // and finish in their callbacks, in no fixed order.
        loadUserById(visitedUserId)
        val idUser = Utils.getCurrentUser().userId
        val checdRelationService = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
        val callCheckRelation = checdRelationService.checkRelation(idUser, visitedUserId)
        callCheckRelation!!.enqueue(ChattingPrivateCallback(this, 0))
        visitedUserId = intent.extras!!.getString("visited_user_id")!!.toString()
        // The list is emptied and the adapter told before the fetch, so returning to this screen
        // does not show old rows beside the newly fetched batch.
        messages.clear()
        adapter.notifyDataSetChanged()
        fetchMessages()
    }

    override fun onStop() {
        // Same teardown as onPause; because onPause already nulled the adapter's player, the
        // release block here usually finds null and does nothing.
        stopRecording()
        try {
            if (adapter.mediaPlayer!!.isPlaying) {
                adapter.mediaPlayer!!.reset()
            }
        } catch (e: Exception) {
        }
        try {
            val player = adapter.mediaPlayer
            if (player != null) {
                player.release()
                adapter.mediaPlayer = null
            }
        } catch (e: Exception) {
        }
        super.onStop()
    }

    /**
     * Chooses one of three return intents: with "thisDateGmt" the eight room extras are copied
     * forward, with "accueil" only "accueil"="yes" is passed, otherwise none. Every branch
     * releases the receiver and binding, empties messages, starts ListChatFriendActivity and
     * finishes.
     */
    fun goBack() {
        Utils.getLocalBroadcastManager(applicationContext).unregisterReceiver(messageReceiver)
        val isRedirectFromList = intent.hasExtra("thisDateGmt")
        if (isRedirectFromList) {
            unregisterReceivers()
            val intent = Intent(applicationContext, ListChatFriendActivity::class.java)
            // extras is non-null here because hasExtra returned true; a single getString may still
            // return null, which putExtra stores as is.
            intent.putExtra("thisDateGmt", this@ChattingPrivateActivity.intent.extras!!.getString("thisDateGmt"))
            intent.putExtra("isMuted", this@ChattingPrivateActivity.intent.extras!!.getString("isMuted"))
            intent.putExtra("isMeMuted", this@ChattingPrivateActivity.intent.extras!!.getString("isMeMuted"))
            intent.putExtra("roomName", this@ChattingPrivateActivity.intent.extras!!.getString("roomName"))
            intent.putExtra("roomNameName", this@ChattingPrivateActivity.intent.extras!!.getString("roomNameName"))
            intent.putExtra("roomUserId", this@ChattingPrivateActivity.intent.extras!!.getString("roomUserId"))
            intent.putExtra("roomImage", this@ChattingPrivateActivity.intent.extras!!.getString("roomImage"))
            intent.putExtra("roomBackground", this@ChattingPrivateActivity.intent.extras!!.getString("roomBackground"))
            messages.clear()
            startActivity(intent)
            finish()
        } else {
            val isRedirectFromAccueil = intent.hasExtra("accueil")
            if (isRedirectFromAccueil) {
                unregisterReceivers()
                val intent = Intent(applicationContext, ListChatFriendActivity::class.java)
                intent.putExtra("accueil", "yes")
                messages.clear()
                startActivity(intent)
                finish()
            } else {
                unregisterReceivers()
                val intent = Intent(applicationContext, ListChatFriendActivity::class.java)
                messages.clear()
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Can be called more than once: the serviceBound flag stops a second unbind.
     */
    fun unregisterReceivers() {
        val lbm = Utils.getLocalBroadcastManager(applicationContext)
        lbm.unregisterReceiver(messageReceiver)
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
    }

     /**
      * Without a token the REST call is not made; Utils.getCurrentUserNotif is asked for the
      * current user with the tag "getUserById" instead. With a token, getUserById is enqueued and
      * answered in ChattingPrivateCallback.
      */
     fun loadUserById(idUser: String) {
         if(Utils.getCurrentUser().userToken == null){
             Utils.getCurrentUserNotif(applicationContext, "getUserById")
         }else{
             val userManagementService = ServiceFactory.createUserManagementService(applicationContext) as FileUploadServiceUserManagment
             val callUser = userManagementService.getUserById(idUser)
             callUser.enqueue(ChattingPrivateCallback(this, 1))
         }
    }

    /**
     * Marks the conversation read first, then builds a request limited to 20 messages for
     * visitedUserId; fetchPrevious on a new request returns the newest page, delivered to
     * MessageHistoryCallback.
     */
    fun fetchMessages() {
        markMessagesRead()
        val limit: Int = 20
        messagesRequest = MessagesRequest.MessagesRequestBuilder().setLimit(limit).setUID(visitedUserId).build()
        messagesRequest!!.fetchPrevious(MessageHistoryCallback(this))
    }

     /**
      * Needs the current user's userCodeParrainage. While it is null the server call is skipped
      * and the current user is requested with the tag "markeMessageCommeLue".
      */
     fun markMessagesRead() {
         if(Utils.getCurrentUser().userCodeParrainage == null){
             Utils.getCurrentUserNotif(applicationContext, "markeMessageCommeLue")
         }else {
             val chatroomService = ServiceFactory.createChatRoomService(applicationContext) as FileUploadServiceChatRoom
             val codeParrain = Utils.getCurrentUser().userCodeParrainage
             val markMessageRead = chatroomService.markeMessageCommeLue(  visitedUserId, codeParrain)
             markMessageRead!!.enqueue(ChattingPrivateCallback2(this))
         }
    }


    /**
     * Any earlier recorder is released first. The file name is fixed in the app's external music
     * directory, so each recording overwrites the previous one.
     */
    fun startRecording() {
        try {
            mediaRecorder?.release()
            audioFilePath = "${getExternalFilesDir(Environment.DIRECTORY_MUSIC)}/my_audio_recording.m4a"
            mediaRecorder = MediaRecorder()
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start; a setter out of order throws IllegalStateException.
            mediaRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(audioFilePath)
                prepare()
                start()
            }
            // The input views are swapped only after start succeeded, so a failure leaves the
            // normal text input showing.
            sendButton.visibility = View.GONE
            sendImageButton.visibility = View.GONE
            messageInput.visibility = View.GONE
            sendAudioLayout.visibility = View.VISIBLE
            recordStartTime = SystemClock.elapsedRealtime()
            recording = true
            audioSeekBar.progress = 0
            recordTimerTask = AutoScrollTask(this, 1)
            handler!!.post(recordTimerTask!!)
        } catch (e: IOException) {
            sendAudioButton.isEnabled = true
            Log.e("MediaRecorder", "prepare() failed", e)
        } catch (e: IllegalStateException) {
            Toast.makeText(applicationContext, "فشل التسجيل, الماي مشغول", Toast.LENGTH_LONG).show()
            sendAudioButton.isEnabled = true
            Log.e("MediaRecorder", "start() failed", e)
        }
    }

    /**
     * Removes the timer callback first so it stops posting, restores the text-input views and
     * enables the audio button, whether or not a recording exists.
     */
    fun stopRecording() {
        recordTimerTask?.let { handler?.removeCallbacks(it) }
        sendAudioButton.isEnabled = true
        sendButton.visibility = View.VISIBLE
        sendImageButton.visibility = View.VISIBLE
        messageInput.visibility = View.VISIBLE
        sendAudioLayout.visibility = View.GONE
        mediaRecorder?.apply {
            try {
                // stop throws when nothing was started or nothing was recorded yet. The finally
                // block still releases the recorder and clears the field.
                stop()
            } catch (e: RuntimeException) {
                // Gestion si record est appelé alors que rien n'est en cours
            } finally {
                mediaRecorder?.release()
                mediaRecorder = null
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun stopRecordingAndSend(activity: ChattingPrivateActivity) {
            activity.recordTimerTask?.let { activity.handler?.removeCallbacks(it) }
            activity.sendAudioButton.isEnabled = true
            activity.sendButton.visibility = View.VISIBLE
            activity.sendImageButton.visibility = View.VISIBLE
            activity.messageInput.visibility = View.VISIBLE
            activity.sendAudioLayout.visibility = View.GONE
            activity.mediaRecorder?.apply {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    // Gestion si record est appelé alors que rien n'est en cours
                } finally {
                    activity.mediaRecorder?.release()
                    activity.mediaRecorder = null
                }

                // Addressed to visitedUserId with message type "audio" and receiver type "user",
                // from the file startRecording wrote.
                val mediaMessage = MediaMessage(activity.visitedUserId, File(activity.audioFilePath),
                    "audio", "user")
                val o = JSONObject()
                try {
                    o.put("type", "msgPV")
                    // "border" copies the "cadre" preference, "false" when unset; if a put throws,
                    // the metadata object is still attached with whatever was added.
                    o.put("border", Utils.sharedPreferencesTelNew.getString("cadre", "false"))
                } catch (e: Exception) {
                }
                mediaMessage.metadata = o
                CometChat.sendMediaMessage(mediaMessage, MediaMessageListener(activity))
            }
        }
    }

     /**
      * Skips the server call while the current user's id is null and asks for the user with the
      * tag "updateSoldUser"; otherwise the request is answered in ChattingPrivateCallback.
      */
     fun updateUserSold() {
         if(Utils.getCurrentUser().userId == null){
             Utils.getCurrentUserNotif(applicationContext, "updateSoldUser")
         }else {
             val chatroomService = ServiceFactory.createChatRoomService(applicationContext) as FileUploadServiceChatRoom
             val updateSoldUser = chatroomService.updateSoldUser(Utils.getCurrentUser().userId)
             updateSoldUser!!.enqueue(ChattingPrivateCallback(this, 3))
         }
    }

     /**
      * Asks for a single image through ACTION_GET_CONTENT inside a chooser; the answer returns to
      * onActivityResult under request code 2.
      */
     fun pickImage() {

        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2)
    }

     /**
      * With an unknown balance the current user is requested with the tag "sendMessageImageClick".
      * Otherwise balance and price are compared as doubles: a balance of "30" against a price of
      * "50" gives 30.0 < 50.0, so a toast is shown and the image button is enabled again.
      */
     fun showSendImageDialog() {
         if(Utils.getCurrentUser().userMontantPoint == null){
             Utils.getCurrentUserNotif(applicationContext, "sendMessageImageClick")
         }else {
             if (Utils.getCurrentUser().userMontantPoint?.toDouble()!!
                 < Utils.getImagePrice(applicationContext)?.toDouble()!!
             ) {
                 Toast.makeText(applicationContext, R.string.soldInsufissant, Toast.LENGTH_LONG).show()
                 sendImageButton.isEnabled = true
             } else {
                 // The price line shows the image price followed by a space and a unit word.
                 val view = LayoutInflater.from(this).inflate(R.layout.popup_confirm_send_image, null)
                 val textPrice: TextView = view.findViewById(R.id.prixImage)!!
                 textPrice.text = Utils.getImagePrice(this.applicationContext) + " " + "نقطة"
                 val builder = AlertDialog.Builder(this)
                 DialogViewHelpers.setDialogView(builder, view, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                 val confirmDelete: ImageView = view.findViewById(R.id.confirmDelete)!!
                 val cancelDelete: ImageView = view.findViewById(R.id.cancelDelete)!!
                 val alertDialog = builder.create()
                 // Not cancelable, so only the dialog's two buttons close it; the transparent
                 // window background lets the layout's own shape show.
                 alertDialog.setCancelable(false)
                 alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                 alertDialog.show()

                 confirmDelete.setOnClickListener(
                     DialogClickListener2(this, alertDialog, 1)
                 )

                 cancelDelete.setOnClickListener(
                     DialogClickListener2(this, alertDialog, 2)
                 )
             }
         }
    }

    /**
     * Builds a multipart request: the picked content becomes a File sent as part "image" with the
     * MIME type from the content resolver, plus form fields for the referral code, the recipient
     * id and the current user id.
     */
    fun uploadImage(uri: Uri?) {
        val uploadService = ServiceFactory.createChatRoomServiceBasic(applicationContext) as FileUploadServiceChatRoom
        val file = kotlin.jvm.internal.UriHelper.toFile(this, uri)
        val fileBody = RequestBody.create(contentResolver.getType(uri!!)!!.toMediaTypeOrNull(), file!!)
        val filePart = MultipartBody.Part.createFormData("image", file.name, fileBody)
        val codeParrain = Utils.getCurrentUser().userCodeParrainage!!
        val parainId = RequestBody.create(MultipartBody.FORM, codeParrain)
        val idDestionataire = RequestBody.create(MultipartBody.FORM, visitedUserId)
        val token = Utils.getCurrentUser().userToken
        val idUser = Utils.getCurrentUser().userId
        val idUserr = RequestBody.create(MultipartBody.FORM, idUser)
        // The request hash comes from CommonHelpers.hmacSha256Hex over the user id and the value
        // of Utils.getRealSecret; the Android id and a "Bearer "-prefixed token are sent with it.
        val hashRequest = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(idUser, Utils.getRealSecret(applicationContext))
        val uploadCall = uploadService.uploadImageInMsgPv(a0.WindowTextHelper.prefixed("Bearer ", token),
            hashRequest, MyApplication.getAndroidId(), parainId,
            idDestionataire, idUserr, filePart)
        // Exceptions thrown before this point, such as a null uri, MIME type or referral code,
        // reach the catch in onActivityResult.
        uploadCall.enqueue(ChattingPrivateCallback(this, 2))
    }
}
