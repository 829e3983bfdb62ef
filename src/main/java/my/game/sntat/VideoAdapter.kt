/*
 * A RecyclerView adapter that shows each VideoItem in a full-size PlayerView, with its reaction
 * icon, author info, counts and click listeners. Players live in the players map keyed by video
 * id. preparePlayers must run before binding for a video to get a player. onBindViewHolder
 * prepares and attaches the matching player, and stopPlayers and releasePlayers stop or tear them
 * down. The adapter also holds shared mutable state that its listener and callback classes read
 * and write: comment sheet views, gift lists, pending lists and the reaction filter. It sends
 * network requests for comments, reactions, gifts, feedback and comment uploads. Each response
 * goes to a callback built with this adapter and an integer code that tells the callback which
 * request it is handling.
 */
package my.game.sntat

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppHelpers
import java.io.File
import java.io.IOException
import my.game.sntat.Model.FileUploadServiceActuality
import my.game.sntat.Model.FileUploadServiceSntat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.media3.datasource.cache.DialogViewHelpers

class VideoAdapter(
    @JvmField val context: Context,
    videos: java.util.ArrayList<VideoItem>,
    @JvmField val activity: VideoActivity

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This keeps the list reference passed to the constructor, and getItemCount and
     * onBindViewHolder read from it.
     */
    @JvmField val videos: List<VideoItem> = videos

    @JvmField var sheet: CommentData? = null
    var selectedPublication: CommentItem? = null

    @JvmField var listener: UserListAdapter? = null

    @JvmField var adapter: CommenterAdapter? = null

    @JvmField var nameText: TextView? = null
    var authorText: TextView? = null

    @JvmField var pendingItems: java.util.ArrayList<Any> = java.util.ArrayList()

    @JvmField var commentBinding: BottomSheetDialog? = null

    /**
     * These flags are nullable strings that default to "false", not Booleans. commentType is also
     * sent as the type filter in loadComments.
     */
    @JvmField var commentType: String? = "false"
    @JvmField var isLiked: String? = "false"
    @JvmField var isBlocked: String? = "false"
    @JvmField var isPinned: String? = "false"
    @JvmField var isEdited: String? = "false"
    @JvmField var isReported: String? = "false"

    @JvmField var detailPanel: LinearLayout? = null
    @JvmField var replyPanel: LinearLayout? = null

    @JvmField var titleText: TextView? = null
    @JvmField var subtitleText: TextView? = null

    @JvmField var imagePreview: ImageView? = null

    @JvmField var frameContainer: FrameLayout? = null

    @JvmField var inputField: EditText? = null

    var iconView1: ImageView? = null
    var iconView2: ImageView? = null
    @JvmField var closeIcon: ImageView? = null

    @JvmField var recyclerView: RecyclerView? = null

    @JvmField var dialog: AlertDialog? = null
    /**
     * This value is sent as the filter argument of getListReactPublication in loadReactions. An
     * empty string is the starting value.
     */
    @JvmField var reactionFilter: String? = ""

    /**
     * This list and the two gift lists below are kept for the gift sheet. The load methods take
     * their target list as a parameter and do not read these fields directly.
     */
    @JvmField var goodGifts: java.util.ArrayList<Any?> = java.util.ArrayList()

    @JvmField var mediumGifts: java.util.ArrayList<Any?> = java.util.ArrayList()

    @JvmField var weakGifts: java.util.ArrayList<Any?> = java.util.ArrayList()

    @JvmField var pendingComments: java.util.ArrayList<Any> = java.util.ArrayList()
    @JvmField var pendingReplies: java.util.ArrayList<Any> = java.util.ArrayList()
    @JvmField val selectedUris: java.util.ArrayList<Any> = java.util.ArrayList()

    override fun getItemCount(): Int {
        return videos.size
    }
    /**
     * The map goes from video id to player. preparePlayers only ever inserts non-null players, and
     * releasePlayers and stopPlayers rely on that with !!.
     */
    @JvmField val players: HashMap<String, ExoPlayer?> = HashMap<String, ExoPlayer?>()


    /**
     * Every player built in preparePlayers shares this factory. It turns extension renderers on
     * and lets ReverseAvcDecoderSelector choose the codec.
     */
    val renderersFactory = DefaultRenderersFactory(context)
        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        .setMediaCodecSelector(ReverseAvcDecoderSelector())

    /**
     * This is implemented in the native library loaded by the companion's init block. Calling it
     * before that library loads would fail with UnsatisfiedLinkError.
     */
    external fun extractRealSecretFromSecret(secret: String, context: Context?): String

    companion object {
        const val DEFAULT_POSITION = 0

        init {
            // The companion is initialized with the VideoAdapter class, so the library loads
            // before any instance can call the external function.
            System.loadLibrary("CSecretManager")
        }

        /**
         * Sends the current user's code and the publication id to deleteReact. Callback code 0
         * gets the view so the response can update that icon.
         */
        @JvmStatic
        fun deleteReaction(adapter: VideoAdapter, publicationId: String, view: ImageView?) {
            val service = ServiceFactory.createActualityService(adapter.context) as FileUploadServiceActuality
            service.deleteReact(Utils.getCurrentUserNotif(adapter.context, "adapter").userCodeParrainage, publicationId).enqueue(
                VideoResponseCallback(adapter, view,0)
            )
        }

        @JvmStatic
        fun loadReactions(adapter: VideoAdapter, publicationCode: String, publicationId: String) {
            val service = ServiceFactory.createActualityService(adapter.context) as FileUploadServiceActuality
            service.getListReactPublication(publicationId, adapter.reactionFilter, publicationCode)
                .enqueue(VideoActionCallback(adapter,1))
        }
    }


    /**
     * Stops and releases every player and empties the map, so the next preparePlayers builds a
     * fresh player for each id.
     */
    fun releasePlayers() {
        // Each player is stopped before it is released. Clearing the map afterwards lets the next
        // preparePlayers build a new player for every id.
        for (entry in players.entries) {
            entry.value!!.stop()
            entry.value!!.release()
        }
        players.clear()
    }





    /**
     * The request uses the current user's code, the commentType field and the publication id. The
     * callback gets the id and the container it fills.
     */
    fun loadComments(publicationId: String, commentContainer: LinearLayout) {
        (ServiceFactory.createActualityService(context) as FileUploadServiceActuality).getListCommenter(
            Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage,
            commentType,
            publicationId
        ).enqueue(CommentsLoadCallback(this, publicationId, commentContainer))
    }


    fun loadGoodGifts(pendingItems: java.util.ArrayList<Any?>, recyclerView: RecyclerView, detailsDescription: TextView?,
                      inputField: EditText?) {
        // The GiftAdapter is given the same list instance that is cleared on the next line and
        // filled later by GiftListCallback6. The adapter therefore sees the response data without
        // being handed a new list.
        val adapter = GiftAdapter(context, pendingItems, detailsDescription, inputField
        )
        pendingItems.clear()
        val service = ServiceFactory.createSntatService(context) as FileUploadServiceSntat

        service.displayCherGifts("fdgftfh").enqueue(
            GiftListCallback6(this, pendingItems,adapter,2
        ))
        // The adapter is attached before the response arrives, so the RecyclerView shows an empty
        // list until the callback fills it.
        recyclerView.adapter = adapter
    }

    /**
     * This matches loadGoodGifts except for the service method, and it uses callback code 1 where
     * the good gifts use 2.
     */
    fun loadMediumGifts(pendingItems: java.util.ArrayList<Any?>, recyclerView: RecyclerView, detailsDescription: TextView?,
                        inputField: EditText?) {
        val adapter = GiftAdapter(context, pendingItems, detailsDescription, inputField
        )
        pendingItems.clear()
        val service = ServiceFactory.createSntatService(context) as FileUploadServiceSntat
        service.displayMoyenGifts("fdgftfh").enqueue(
            GiftListCallback6(this, pendingItems,adapter,1)
        )
        recyclerView.adapter = adapter
    }


    /**
     * This matches the other two gift loaders, with displayFaibleGifts and callback code 0.
     */
    fun loadWeakGifts(pendingItems: java.util.ArrayList<Any?>, recyclerView: RecyclerView, detailsDescription: TextView?,
                      inputField: EditText?) {
        val adapter = GiftAdapter(context, pendingItems, detailsDescription, inputField
        )
        pendingItems.clear()
        val service = ServiceFactory.createSntatService(context) as FileUploadServiceSntat

        service.displayFaibleGifts("fdgftfh").enqueue(
            GiftListCallback6(this, pendingItems,adapter,0)
        )
        recyclerView.adapter = adapter
    }


    /**
     * Sends the status for this publication and the current user. Callback code 1 gets the view so
     * the response can update that icon.
     */
    fun updateFeedback(publicationId: String, status: String?, view: ImageView?) {
        val androidId = Settings.Secure.getString(this.context.contentResolver, Settings.Secure.ANDROID_ID)
        val service = ServiceFactory.createActualityService(this.context) as FileUploadServiceActuality
        service.updateFeedbackPublication(publicationId, Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage, status).enqueue(
            VideoResponseCallback(this, view,1)
        )
    }

    /**
     * detailPanel, replyPanel, nameText and authorText must be set before this is called, or the
     * !! throws. The item is stored for later actions on the detail panel.
     */
    fun showPublicationDetails(item: CommentItem) {
        selectedPublication = item
        detailPanel!!.setVisibility(View.VISIBLE)
        replyPanel!!.setVisibility(View.GONE)

        nameText!!.setText(item.name)
        authorText!!.setText(item.author)
    }

    /**
     * releasePlayers empties the map first, so the null check below only skips ids that appear
     * twice in the list. For ids [a, b, a], two players are built, and a keeps the first one.
     */
    fun preparePlayers(videos: java.util.ArrayList<VideoItem>) {
        releasePlayers() // nettoyage au cas où

        var previous: ExoPlayer? = null
        for (i in videos.indices) {
            if (players.get(videos.get(i).id) == null) {
                var player = ExoPlayer.Builder(context, renderersFactory).build()
                // ne jamais partager le lecteur précédent entre deux vidéos
                if (previous != null && previous === player) {
                    player = ExoPlayer.Builder(context, renderersFactory).build()
                }
                // The media item is only set here. prepare() is called in onBindViewHolder when
                // the video is bound.
                player.setMediaItem(MediaItem.fromUri(videos.get(i).url))
                players.put(videos.get(i).id, player)
                previous = player
            }
        }
    }


    /**
     * Players are stopped but kept in the map, so a later bind can call prepare() on them again.
     */
    fun stopPlayers() {
        for (key in players.keys) {
            players.get(key)!!.stop()
        }
    }




    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns a PostViewHolder2, so this cast matches every holder
        // this adapter creates.
        val viewHolder = holder as PostViewHolder2
        val item = videos.get(position)
        viewHolder.swipeIcon.setVisibility(View.GONE)
        // init view
        val playerView = PlayerView(context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        playerView.setLayoutParams(params)
        playerView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.claunchnoir
            )
        )
        // A recycled holder may still hold a PlayerView from an earlier bind. The loop runs
        // backwards so removing a child does not shift the indices still to be visited. Each old
        // view is detached from its player before it is removed.
        for (i in viewHolder.parentLayout.childCount - 1 downTo 0) {
            val old = viewHolder.parentLayout.getChildAt(i)
            if (old is PlayerView) { old.setPlayer(null); viewHolder.parentLayout.removeViewAt(i) }
        }
        viewHolder.parentLayout.addView(playerView)
        playerView.setShowPreviousButton(false)
        playerView.setShowNextButton(false)
        // A video whose id was not prepared gets an empty PlayerView with no player.
        if (players.get(item.id) != null) {
            val player = players.get(item.id)
            // prepare() runs on every bind. REPEAT_MODE_ONE loops the single media item.
            player!!.prepare()
            player.repeatMode = Player.REPEAT_MODE_ONE
            playerView.setPlayer(player)
        }
        // An unknown reaction leaves -1 and shows the same icon as "false".
        var reactionIcons = -1
        when (item.reaction) {
            "like" -> reactionIcons = 1
            "heart" -> reactionIcons = 2
            "smile" -> reactionIcons = 3
            "sad" -> reactionIcons = 4
            "angry" -> reactionIcons = 5
            "false" -> reactionIcons = 6
        }
        // For example, "heart" maps to 2 and shows ic_baseline_coeur_24. "false" maps to 6, which
        // falls to the else branch like -1.
        when (reactionIcons) {
            1 -> viewHolder.likeButton.setImageResource(R.drawable.like)
            2 -> viewHolder.likeButton.setImageResource(R.drawable.ic_baseline_coeur_24)
            3 -> viewHolder.likeButton.setImageResource(R.drawable.smile)
            4 -> viewHolder.likeButton.setImageResource(R.drawable.sad)
            5 -> viewHolder.likeButton.setImageResource(R.drawable.angry)
            else -> viewHolder.likeButton.setImageResource(R.drawable.dislike)
        }

        val userCode = item.userCode
        // Posts whose userCode is "admin" hide the author block and the signal button.
        val isAdminPost = userCode == "admin"

        val userInfoLayout = viewHolder.userInfoLayout
        val signalIcon = viewHolder.signalButton

        if (isAdminPost) {
            userInfoLayout.setVisibility(View.GONE)
            signalIcon.setVisibility(View.GONE)
        } else {
            userInfoLayout.setVisibility(View.VISIBLE)
        }


        viewHolder.userName.setText(item.userName)

        //handle gift click for gift trsnfert
        val isNotCurrentUser =
            userCode != Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage

        val giftIcon = viewHolder.giftButton
        // Own post: gift and signal hidden. Another user's post: gift shown, and signal hidden
        // only when isSignal is "true". An admin post by another user: gift hidden here, and
        // signal already hidden above.
        if (isNotCurrentUser) {
            giftIcon.setVisibility(View.VISIBLE)
            if (!isAdminPost) {
                if (item.isSignal == "true") signalIcon.setVisibility(View.GONE)
                else {
                    signalIcon.setVisibility(View.VISIBLE)
                }
            } else giftIcon.setVisibility(View.GONE)
        } else {
            giftIcon.setVisibility(View.GONE)
            signalIcon.setVisibility(View.GONE)
        }

        // VideoItemClickListener is built here with the holder before the item, and on the user
        // image with the item first. The two calls use different argument orders.
        viewHolder.likeButton.setOnClickListener(
            VideoItemClickListener(
                this,
                viewHolder,
                item
            )
        )
        val imgm3 = com.bumptech.glide.Glide.with(viewHolder.itemView.context)
            .load(item.userImage)

        imgm3.into((viewHolder.userImage as ImageView))

        val text = item.text
        // Empty text hides the status view. Otherwise newlines become spaces, so "a\nb" shows as
        // "a b".
        if (text == "") {
            viewHolder.statusText.setVisibility(View.GONE)
        } else {
            val pris_post = text.replace("\n", " ")
            viewHolder.statusText.setVisibility(View.VISIBLE)
            viewHolder.statusText.setText(pris_post)
        }

        com.bumptech.glide.Glide.with(context)
            .load(item.badge)
            .into(viewHolder.badgeView as ImageView)

        viewHolder.commentCount.setText(item.commentCount)
        viewHolder.likeCount.setText(item.likeCount)

        val frameImage = viewHolder.userFrameImage

        val frame = item.userFrame
        // The literal "false" marks "no frame". Any other value is loaded by Glide as the frame
        // image.
        if (frame == "false") frameImage.setVisibility(View.GONE)
        else {
            frameImage.setVisibility(View.VISIBLE)
            com.bumptech.glide.Glide.with(viewHolder.itemView.context)
                .load(frame)

                .into(frameImage as ImageView)
        }

        // The integer passed to each listener below tells that listener class which action the
        // view performs.
        val clickListener = CommentClickListener2(this, item,0)
        viewHolder.commentButton.setOnClickListener(clickListener)
        viewHolder.likeCount.setOnClickListener(
            CommentClickHandler(
                this,
                item,
                viewHolder,
                7
            )
        )

        viewHolder.swipeIcon.setOnClickListener(
            ItemActionListener(
                position,
                2,
                this,
                viewHolder
            )
        )

        val giftClickListener = ActionClickListener3(10, this, item)
        giftIcon.setOnClickListener(giftClickListener)
        viewHolder.userImage.setOnClickListener(
            VideoItemClickListener(
                this,
                item,
                viewHolder
            )
        )

        viewHolder.signalButton.setOnClickListener(
            SignalClickListener(
                this,
                item,
                position,
                viewHolder,
                0
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated from R.layout.video and attached later by the RecyclerView, as the
        // false flag shows.
        val view =
            DialogViewHelpers.inflateItem(parent, R.layout.video, parent, false)
        return PostViewHolder2(view)
    }

    /**
     * Sends a text reply. The part named userCodePart holds the literal "text", and typePart holds
     * the type argument. Callback code 5 handles the response.
     */
    fun uploadCommentText(
        videoId: String,
        parentId: String,
        type: String,
        text: String
    ) {
        val service =
            ServiceFactory.createActualityServiceLongTimeout(context) as FileUploadServiceActuality
        // The part named comment carries the current user's userCodeParrainage, not the comment
        // text.
        val comment = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage)
        // parties construites mais non envoyées
        if (Utils.getCurrentUserNotif(context, "adapter").badge != null) {
            RequestBody.create(
                MultipartBody.FORM,
                Utils.getCurrentUserNotif(context, "adapter").badge
            )
        }
        RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(context, "adapter").userNom)
        RequestBody.create(
            MultipartBody.FORM,
            Utils.getCurrentUserNotif(context, "adapter").userImage
        )
        val videoIdPart = RequestBody.create(MultipartBody.FORM, videoId)
        val userCodePart = RequestBody.create(
            MultipartBody.FORM,
            "text"
        )
        val typePart = RequestBody.create(MultipartBody.FORM, type)
        val parentIdPart = RequestBody.create(MultipartBody.FORM, parentId)
        val textPart = RequestBody.create(MultipartBody.FORM, text)
        // The package literal is sent as a part and is also the message signed below with
        // Utils.getRealSecret.
        val packageBody =
            RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr")
        val bearer = "Bearer " + Utils.getCurrentUserNotif(context, "adapter").userToken
        val signature = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(
            "hfjgvYHGTYJ25452JHG4lkfjr",
            Utils.getRealSecret(context)
        )
        // The arguments are positional. Here the text part comes before the parent id part, unlike
        // uploadCommentImageText.
        service.uploadResponseCommentText(
            bearer, signature,
            MyApplication.getAndroidId(), packageBody, comment, videoIdPart, userCodePart, typePart,
            textPart, parentIdPart
        ).enqueue(VideoActionCallback(this,5))

    }

    /**
     * The image is read through the activity's content resolver. An IOException sends no request;
     * the comment sheet shows again with the send view enabled and a toast.
     */
    fun uploadCommentImage(
        uri: Uri,
        videoId: String,
        type: String,
        parentId: String
    ) {
        val service =
            ServiceFactory.createActualityServiceLongTimeout(context) as FileUploadServiceActuality
        try {
            val bmp =
                MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            // The decoded bitmap goes through insertImageToGallery and is turned into a File,
            // whose name becomes the part's filename.
            val f: File = kotlin.jvm.internal.UriHelper.toFile(context, AppHelpers.insertImageToGallery(context, bmp))
            val requestFile = f.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            val image = MultipartBody.Part.createFormData(
                "jhqeoloikiik",
                f.getName(), requestFile
            )

            val comment = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage)
            // parties construites mais non envoyées
            if (Utils.getCurrentUserNotif(context, "adapter").badge != null) {
                RequestBody.create(
                    MultipartBody.FORM,
                    Utils.getCurrentUserNotif(context, "adapter").badge
                )
            }
            RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(context, "adapter").userNom)
            RequestBody.create(
                MultipartBody.FORM,
                Utils.getCurrentUserNotif(context, "adapter").userImage
            )
            val videoIdPart = RequestBody.create(MultipartBody.FORM, videoId)
            // As in uploadCommentText, userCodePart holds the content kind, here the literal
            // "image". typePart holds the type argument, and no text part is sent.
            val userCodePart = RequestBody.create(
                MultipartBody.FORM,
                "image"
            )
            val typePart = RequestBody.create(MultipartBody.FORM, type)
            val parentIdPart = RequestBody.create(MultipartBody.FORM, parentId)
            val packageBody =
                RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr")
            val bearer = "Bearer " + Utils.getCurrentUserNotif(context, "adapter").userToken
            val signature = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(
                "hfjgvYHGTYJ25452JHG4lkfjr",
                Utils.getRealSecret(context)
            )


            // Callback code 3 marks this as the image-only reply upload.
            service.uploadResponseCommentImage(
                bearer, signature,
                MyApplication.getAndroidId(), packageBody, comment, videoIdPart, userCodePart, typePart,
                parentIdPart, image
            ).enqueue(VideoActionCallback(this,3))
        } catch (e: IOException) {
            // After an IOException, the close icon is turned back on and the comment sheet is
            // shown again so the user can retry.
            closeIcon?.isEnabled = true
            commentBinding?.show()
            Toast.makeText(context, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends an image and text reply. Callback code 4 handles the response, and an IOException
     * sends nothing and restores the sheet as in uploadCommentImage.
     */
    fun uploadCommentImageText(
        uri: Uri,
        videoId: String,
        type: String,
        parentId: String,
        text: String
    ) {
        val service =
            ServiceFactory.createActualityServiceLongTimeout(context) as FileUploadServiceActuality
        try {
            val bmp =
                MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            val f: File = kotlin.jvm.internal.UriHelper.toFile(context, AppHelpers.insertImageToGallery(context, bmp))
            val requestFile = f.asRequestBody("multipart/form-data".toMediaTypeOrNull())


            val image = MultipartBody.Part.createFormData(
                "jhqeoloikiik",
                f.getName(), requestFile
            )

            val partenaire = Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage
            val comment = RequestBody.create(MultipartBody.FORM, partenaire)
            // parties construites mais non envoyées
            if (Utils.getCurrentUserNotif(context, "adapter").badge != null) {
                RequestBody.create(
                    MultipartBody.FORM,
                    Utils.getCurrentUserNotif(context, "adapter").badge
                )
            }
            RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(context, "adapter").userNom)
            RequestBody.create(
                MultipartBody.FORM,
                Utils.getCurrentUserNotif(context, "adapter").userImage
            )
            val videoIdPart = RequestBody.create(MultipartBody.FORM, videoId)
            val parentIdPart = RequestBody.create(MultipartBody.FORM, parentId)
            // In this method, typePart holds the literal "imageText" and userCodePart holds the
            // type argument. The service call passes typePart before userCodePart.
            val typePart = RequestBody.create(
                MultipartBody.FORM,
                "imageText"
            )
            val userCodePart = RequestBody.create(MultipartBody.FORM, type)
            val textPart = RequestBody.create(MultipartBody.FORM, text)


            val packageBody =
                RequestBody.create(MultipartBody.FORM, "hfjgvYHGTYJ25452JHG4lkfjr")
            val bearer = "Bearer " + Utils.getCurrentUserNotif(context, "adapter").userToken
            val signature = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(
                "hfjgvYHGTYJ25452JHG4lkfjr",
                Utils.getRealSecret(context)
            )


            // The order after packageBody is comment, video id, type, userCode, parent id, text,
            // then the image part. It must match uploadResponseCommentImageText's parameters.
            service.uploadResponseCommentImageText(
                bearer, signature,
                MyApplication.getAndroidId(), packageBody, comment, videoIdPart, typePart, userCodePart,
                parentIdPart, textPart, image
            ).enqueue(VideoActionCallback(this,4))
        } catch (e: IOException) {
            closeIcon?.isEnabled = true
            commentBinding?.show()
            Toast.makeText(context, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
        }
    }


}
