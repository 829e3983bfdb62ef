/*
 * Binds a list of publications into post cards and hosts the comment sheet, gift popup and network
 * calls each card can trigger. Image posts fill one of four grid layouts, video posts play through
 * ExoPlayer instances held in players, and text posts show only their text. initPlayers builds a
 * player for each video publication that lacks one, keyed by publication id. Each bind then
 * records the row's PlayerView in playerViews, attaches the player, and plays or pauses it
 * depending on whether the row's position equals playingPosition. The comment sheet stores its
 * views in adapter fields that listener classes read later, and network requests enqueue Retrofit
 * callbacks whose integer argument selects how the response is handled.
 */
package my.game.sntat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.Keep
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.helpers.AppHelpers

import my.game.sntat.Model.FileUploadServiceActuality
import my.game.sntat.Model.FileUploadServiceSntat
import my.game.sntat.Model.FileUploadServiceUserManagment

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call

import java.io.File
import java.io.IOException

import kotlin.math.abs
import kotlin.math.floor

/**
 * RecyclerView adapter for a feed of publications. Only publications is read here: it backs the
 * item count and every bind. publicationCompanion and label are stored for other classes, and
 * activity supplies the content resolver used when decoding images for upload.
 */
class RecyclePubAccAdapter(
    @JvmField val activity: Activity,
    @JvmField val context: Context,
    @JvmField val publications: ArrayList<Publication>,
    val publicationCompanion: ArrayList<Publication>,
    @JvmField val label: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fields from here down to fermererep2 are views of the comment sheet. They are null until
     * showCommentsSheet inflates a sheet, and each new sheet overwrites them. Methods such as
     * showSelectedImage and showReply depend on a sheet having been opened first.
     */
    @JvmField var commentList: RecyclerView? = null
    @JvmField var addComment: ImageView? = null
    @JvmField var selectedImageUri: Uri? = null
    @JvmField var commentInput: EditText? = null
    @JvmField var showMore: LinearLayout? = null
    @JvmField var repondeText: LinearLayout? = null
    @JvmField var replyText: TextView? = null
    var fermeRepond: ImageView? = null
    var addImage: ImageView? = null
    @JvmField var imageCmtr: FrameLayout? = null
    @JvmField var imageCmtrView: ImageView? = null
    var deleteImage: ImageView? = null
    @JvmField var uriText: TextView? = null
    @JvmField var refComment: TextView? = null
    @JvmField var refLayoutComment: LinearLayout? = null
    @JvmField var refCommentTwo: TextView? = null
    @JvmField var refNameText: TextView? = null
    var fermererep2: ImageView? = null
    /**
     * Adapter of the open comment sheet. It is rebuilt on each showCommentsSheet call over the
     * shared cmtList.
     */
    @JvmField var adaptComment: PubAccAdapter? = null
    /**
     * The comment being replied to. It is set by showReply so that the submit listener can find
     * the parent comment.
     */
    @JvmField var extraComment: CommentItem? = null
    @JvmField var extraCommentData: CommentData? = null
    @JvmField var userListAdapter: UserListAdapter? = null
    @JvmField var ival: ImageView? = null
    @JvmField var tval: TextView? = null
    @JvmField var llval: LinearLayout? = null
    @JvmField var cmtDialog: AlertDialog? = null
    @JvmField var currentCommentId: String? = null
    @JvmField var userCode: String? = null
    @JvmField var dialog: AlertDialog? = null
    @JvmField var deleteDialog: AlertDialog? = null
    /**
     * Adapter position of the row whose video should play. Its value -1 matches no position, so
     * until it is changed every bound video gets the pause branch in setupVideoPost.
     */
    @JvmField var playingPosition = -1
    @JvmField var index = 0
    /**
     * Handler built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the adapter.
     */
    @JvmField val handler: Handler = Handler()

    init {
        context.getSharedPreferences("prefsPubAccDataToDetails", Context.MODE_PRIVATE)
    }

    /**
     * These filters are strings rather than Booleans. filterCmtr is sent with getListCommenter,
     * and filterrecmtr is sent with getListReactPublication.
     */
    @JvmField var filterCmtr : String = "false"
    @JvmField var filterUsers : String = "false"
    @JvmField var filterUsersG : String = "false"
    @JvmField var filterUsersH : String = "false"
    @JvmField var filterUsersI : String = "false"
    @JvmField var filterUsersJ : String = "false"
    @JvmField var filterrecmtr : String = ""

    @JvmField val fFullUsersList1: ArrayList<Any> = ArrayList()
    @JvmField val fFullUsersList2: ArrayList<Any> = ArrayList()
    @JvmField val fFullUsersList3: ArrayList<Any> = ArrayList()
    @JvmField val fFullUsersList4: ArrayList<Any> = ArrayList()
    @JvmField val fFullUsersList5: ArrayList<Any> = ArrayList()
    @JvmField val fFullUsersList6: ArrayList<Any> = ArrayList()

    /**
     * Backing list shared with the sheet's PubAccAdapter. showCommentsSheet clears it before
     * building that adapter, so comments from the previously opened publication never show in a
     * new sheet.
     */
    @JvmField val cmtList: ArrayList<Any> = ArrayList()
    /**
     * Maps a publication id to its ExoPlayer. The value type is Any, so every read casts back to
     * ExoPlayer. Entries are created only in initPlayers and removed only in releasePlayers.
     */
    val players: HashMap<String, Any> = HashMap()
    /**
     * Maps a publication id to the PlayerView of the row most recently bound for that id. A
     * recycled view may stay recorded under an earlier id until that id is bound again.
     */
    val playerViews: HashMap<String, Any> = HashMap()
    /**
     * A single renderer factory shared by every player built in initPlayers. It enables extension
     * renderers and leaves decoder choice to DecoderSelector(0).
     */
    val renderersFactory: DefaultRenderersFactory = DefaultRenderersFactory(context)
        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        .setMediaCodecSelector(DecoderSelector(0))


    /**
     * Static helpers that take the adapter as a parameter, so code holding only a reference to the
     * adapter can start requests.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        init {
            // Loads the native library once, when the class is first initialised. It must be
            // loaded before extractRealSecretFromSecret is called. If the library is missing,
            // class initialisation fails with UnsatisfiedLinkError.
            System.loadLibrary("CSecretManager")
        }

        // Requests the reaction list of pubID, filtered by the adapter's filterrecmtr and by the
        // chosen reaction type. ApiResponseCallback8 handles the result in mode 0.
        @JvmStatic
        fun loadReactions(recyclePubAccAdapter: RecyclePubAccAdapter, selectedReaction: String, pubID: String) {

            val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(recyclePubAccAdapter.context) as FileUploadServiceActuality
            val call2: Call<ResponseApiRetrofit> = fileUploadServiceActuality.getListReactPublication(
                pubID,
                recyclePubAccAdapter.filterrecmtr,
                selectedReaction
            )
            call2.enqueue(
                ApiResponseCallback8(
                    recyclePubAccAdapter,
                    0
                )
            )
        }

        // Reports userID on behalf of the current user. It throws if the stored user has no
        // userId, and the response goes to ApiResponseCallback8 in mode 6.
        @JvmStatic
        fun signalUser(context: RecyclePubAccAdapter, userID: String) {
            val fileUploadServiceSntat: FileUploadServiceSntat = ServiceFactory.createSntatService(context.context) as FileUploadServiceSntat
            val call1: Call<ResponseApiRetrofit> = fileUploadServiceSntat.signaleruser(
                Utils.getCurrentUserNotif(context.context, "adapter").userId!!,
                userID,
            )
            call1.enqueue(
                ApiResponseCallback8(
                    context,
                    6
                )
            )
        }

        // Accepts null and dismisses the dialog only while it is showing, so calling it twice is
        // harmless.
        @JvmStatic
        fun dismissDialog(dialog: BottomSheetDialog?) {
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    @Keep
    external fun extractRealSecretFromSecret(emojiSecret: String, contextActivity: Context): String

    /**
     * The count follows publications directly, so any change to that list must be followed by a
     * notify call before the next layout.
     */
    override fun getItemCount(): Int {
        return publications.size
    }


    /**
     * Opens the bottom gift popup for a publication. It first resets the selected gift state in
     * Utils, then shows the user's point balance, hides the diamond balance, and loads the
     * low-price gift list as the default. The three price buttons use GiftSelectListener indexes 0
     * (cher), 1 (moyen) and 2 (faible). The loaders use the reverse GiftListCallback modes:
     * loadCherGifts uses 2, loadMediumGifts uses 1 and loadWeakGifts uses 0.
     */
    @SuppressLint("InflateParams", "SetTextI18n", "ClickableViewAccessibility", "WrongConstant")
    fun PopupBottomGift(publication: Publication) {
        Utils.sendGift = "not"
        Utils.setIdSelectedGift("00")
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.popup_send_gift_actuality, null)
        val montantUser = popupView.findViewById<TextView>(R.id.montantUser)
        val pointUser = popupView.findViewById<TextView>(R.id.pointUser)!!
        val diamondAmountUser = popupView.findViewById<LinearLayout>(R.id.diamondAmountUser)!!
        val pointAmountUser = popupView.findViewById<LinearLayout>(R.id.pointAmountUser)!!
        // Throws if the current user's point amount is null.
        pointUser.text = Utils.getCurrentUserNotif(context, "adapter").userMontantPoint!!.toString()
        diamondAmountUser.visibility = View.GONE
        pointAmountUser.visibility = View.VISIBLE
        val cherGift = popupView.findViewById<TextView>(R.id.cherGift)!!
        val moyenGift = popupView.findViewById<TextView>(R.id.moyenGift)!!
        val faibleGift = popupView.findViewById<TextView>(R.id.faibleGift)!!
        val sendGiftToFriend = popupView.findViewById<TextView>(R.id.sendGiftToFriend)!!
        val montantCadeau = popupView.findViewById<TextView>(R.id.totalSoldToSend)!!
        val nbrCadeau = popupView.findViewById<EditText>(R.id.giftNumber)!!
        // RangeInputFilter limits what the user can type as the gift count. GiftTextWatcher reads
        // that count to update the total.
        val filter = RangeInputFilter()
        nbrCadeau.filters = arrayOf(filter)
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // stackFromEnd makes the horizontal list fill from its end side.
        layoutManager.stackFromEnd = true
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.myGift)!!
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        ContextCompat.getColor(context, R.color.black)
        recyclerView.addItemDecoration(GiftSpacingDecoration())
        // The snap helper settles the list on one gift per fling, which the scroll listener relies
        // on to find the gift in focus.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // One list object is shared by the adapter, the scroll listener and the three select
        // listeners. Each load method clears and refills it in place, so all of them keep seeing
        // current contents.
        val giftList = ArrayList<Any>()
        loadWeakGifts(giftList,recyclerView,montantCadeau,nbrCadeau)
        // The selected amount and type are reset to match the low-price list that was just
        // requested.
        Utils.setMontantSelectedGift("0")
        Utils.setTypeSelectedGift("noncher")


        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true // lets taps outside the popup also dismiss it
        // A focusable popup takes key input for the count field and closes when the user taps
        // outside it.
        val popupWindow = PopupWindow(popupView, width, height, focusable)
        @Suppress("DEPRECATION") popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
        // Attached after the popup is shown, and recomputes the total into montantCadeau as the
        // count changes (mode 3).
        nbrCadeau.addTextChangedListener(GiftTextWatcher(this, nbrCadeau,montantCadeau,3))
        // Single-element arrays act as mutable flags that the scroll listener can change, since
        // locals captured by another object cannot be reassigned.
        val isOptionOneClicked = arrayOf("false")
        val isOptionTwoClicked = arrayOf("false")
        val scrollListener = PubAccGiftScrollListener(
            this,
            layoutManager,
            isOptionTwoClicked,
            isOptionOneClicked,
            giftList,
            cherGift,
            moyenGift,
            faibleGift,
            recyclerView,
            montantCadeau,
            nbrCadeau
        )
        recyclerView.addOnScrollListener(scrollListener)

        cherGift.setOnClickListener(
            GiftSelectListener(
                this,
                giftList,
                cherGift,
                moyenGift,
                faibleGift,
                recyclerView,
                montantCadeau,
                nbrCadeau,
                0
            )
        )


        moyenGift.setOnClickListener(
            GiftSelectListener(
                this,
                giftList,
                cherGift,
                moyenGift,
                faibleGift,
                recyclerView,
                montantCadeau,
                nbrCadeau,
                1
            )
        )

        faibleGift.setOnClickListener(
            GiftSelectListener(
                this,
                giftList,
                cherGift,
                moyenGift,
                faibleGift,
                recyclerView,
                montantCadeau,
                nbrCadeau,
                2
            )
        )

        // The send action (mode 10) receives the count field, the point label and the popup, so it
        // can read the quantity, update the balance and close the window.
        sendGiftToFriend.setOnClickListener(
            ActionClickListener2(
                this,
                nbrCadeau,
                pointUser,
                popupWindow,
                publication,
                10
            )
        )
    }


    /**
     * Opens the comment sheet for a publication. It inflates the layout, stores its views in
     * adapter fields, chooses a background for night or day mode and hides both reply bars. It
     * then expands the sheet, builds a PubAccAdapter over the cleared cmtList and starts
     * loadComments. Click handlers are wired by mode: PubAccClickListener 1 adds an image, 2
     * deletes it, 3 closes the reply bar and 4 closes the reply-to-reply bar.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "InflateParams","WrongConstant")
    fun showCommentsSheet(view: View, publication: Publication) {
        val dialogView = LayoutInflater.from(view.context)
            .inflate(R.layout.activity_all_comment, null)

        commentList = dialogView.findViewById(R.id.ListComment)
        addComment = dialogView.findViewById(R.id.addcomment)
        commentInput = dialogView.findViewById(R.id.commenttext)
        val scrollView = dialogView.findViewById<NestedScrollView>(R.id.scrollView)
        showMore = dialogView.findViewById(R.id.showMore)
        repondeText = dialogView.findViewById(R.id.RepondeText)
        replyText = dialogView.findViewById(R.id.repondre)
        fermeRepond = dialogView.findViewById(R.id.fermerepondre)
        addImage = dialogView.findViewById(R.id.addImage)
        imageCmtr = dialogView.findViewById(R.id.ImageCmtr)
        imageCmtrView = dialogView.findViewById(R.id.ImageCmtrView)
        deleteImage = dialogView.findViewById(R.id.deleteImage)
        uriText = dialogView.findViewById(R.id.uriimage)
        refComment = dialogView.findViewById(R.id.UserNameRepon)
        refLayoutComment = dialogView.findViewById(R.id.RepondeToReponde)
        refCommentTwo = dialogView.findViewById(R.id.UserNameRepondeToReponde)
        refNameText = dialogView.findViewById(R.id.RepondeToRepondeText)
        fermererep2 = dialogView.findViewById(R.id.fermerRepondeToReponde)
        val layoutsv2 = dialogView.findViewById<RelativeLayout>(R.id.layoutGeneral)

        // Masking uiMode leaves only the night bits, so UI_MODE_NIGHT_YES is compared without the
        // other mode flags.
        val uimode: Int = context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        if (uimode == Configuration.UI_MODE_NIGHT_YES) {
            layoutsv2!!.setBackgroundResource(R.drawable.topborderdark)
        } else {
            layoutsv2!!.setBackgroundResource(R.drawable.topbordershaperadius)
        }
        repondeText?.visibility = View.GONE
        refLayoutComment?.visibility = View.GONE

        val dialog = BottomSheetDialog(view.context)
        dialog.setContentView(dialogView)
        // After setContentView, dialogView's parent is the sheet container, which
        // BottomSheetBehavior needs. Called earlier, parent would be null and the cast would
        // throw.
        BottomSheetBehavior.from(dialogView.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        commentList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        cmtList.clear()
        adaptComment = PubAccAdapter(this.context, activity, cmtList, this, dialog)
        commentList?.adapter = adaptComment
        // Throws if the publication has no id. Comments arrive asynchronously into cmtList through
        // ApiResponseCallback mode 14.
        loadComments(publication.id!!)

        showMore?.setOnClickListener(
            PublicationActionClickListener(
                this, publication, 6
            )
        )

        addImage?.setOnClickListener(PubAccClickListener(this, 1))

        deleteImage?.setOnClickListener(PubAccClickListener(this, 2))

        fermeRepond?.setOnClickListener(PubAccClickListener(this, 3))

        fermererep2?.setOnClickListener(PubAccClickListener(this, 4))

        // The submit listener gets the dialog so it can pass it on to the upload methods, whose
        // UploadCallback receives it.
        addComment?.setOnClickListener(CommentSubmitListener(this, publication, dialog))
        // DismissHandler mode 0 runs when the sheet closes, by tap outside, back or dismiss.
        dialog.setOnDismissListener(DismissHandler(this, 0))
    }

    /**
     * Shows the image picked for a comment. It copies Utils.imageUri into selectedImageUri, writes
     * the URI text into uriText and loads a center-cropped preview with Glide. It throws if no
     * sheet has been opened, because imageCmtrView is then null.
     */
    fun showSelectedImage() {
        imageCmtr?.visibility = View.VISIBLE
        selectedImageUri = Utils.imageUri
        uriText?.text = selectedImageUri.toString()
        imageCmtrView?.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(selectedImageUri).into(imageCmtrView!!)
    }

    /**
     * Binds every post type, not only video. In order it attaches the stored player to the row's
     * PlayerView, sets layout visibility by type and media count, and sets the reaction icon and
     * author header. It then chooses gift and settings visibility, writes the counts, plays or
     * pauses the row's video, and wires the click listeners. Branches that do not set a view leave
     * the state left by a recycled holder.
     */
    @SuppressLint("SetTextI18n")
    @OptIn(UnstableApi::class)
    private fun setupVideoPost(holder: PostViewHolder, pub: Publication, position: Int) {

        // Null when initPlayers has not created a player for this id, in which case no player is
        // attached.
        val player = players[pub.id] as ExoPlayer?
        pub.id?.let { playerViews.put(it, holder.videoView) }

        // A player is idle before its first prepare and again after pauseOtherPlayers stops it.
        // Preparing here lets a stopped video reload when its row comes back. Exceptions are
        // swallowed so one bad player does not stop the bind.
        try {
            player?.let {
                if (it.playbackState == Player.STATE_IDLE) {
                    it.prepare()
                }
                it.repeatMode = Player.REPEAT_MODE_ONE
                holder.videoView.player = it
                // A value of 0 means no repeat modes can be toggled, so the repeat control offers
                // nothing while REPEAT_MODE_ONE keeps looping.
                holder.videoView.setRepeatToggleModes(DEFAULT_VALUE)
            }
        } catch (_: Exception) {
        }

        val type = pub.type

        // An unknown type matches no branch, so every layout keeps the visibility of the recycled
        // holder.
        when (type) {
            "image" -> {
                holder.commentView.visibility = View.GONE
                // Image posts pick a layout by media count, and the other layouts are hidden. With
                // 0 URIs no branch runs and the recycled layout stays.
                if (pub.mediaUris.size == 1) {
                    val mediaUri = pub.mediaUris[0]
                    holder.singleImageLayout.visibility = View.VISIBLE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.fourPlusLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    Glide.with(holder.itemView.context).load(mediaUri).into(holder.image11)
                } else if (pub.mediaUris.size == 2) {
                    holder.twoImageLayout.visibility = View.VISIBLE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.fourPlusLayout.visibility = View.GONE
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image21)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image22)
                } else if (pub.mediaUris.size == 3) {
                    holder.threeImageLayout.visibility = View.VISIBLE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    holder.fourPlusLayout.visibility = View.GONE
                    // The three-image layout takes URI 1 into image31, URI 0 into image32 and URI
                    // 2 into image33.
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image31)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image32)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[2]).into(holder.image33)
                } else if (pub.mediaUris.size == 4) {
                    holder.fourPlusLayout.visibility = View.VISIBLE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    // The count overlay and greyscale filter are reset because this holder may
                    // last have shown a post with more than four images.
                    holder.restCountView.visibility = View.GONE
                    holder.image44.colorFilter = null
                    holder.image44.alpha = 1f
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image41)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image42)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[2]).into(holder.image43)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[3]).into(holder.image44)
                } else if (pub.mediaUris.size > 4) {

                    holder.fourPlusLayout.visibility = View.VISIBLE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    holder.restCountView.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image41)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image42)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[3]).into(holder.image43)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[2]).into(holder.image44)
                    holder.restCountView.text =
                        ("+" + (pub.mediaUris.size - 4))
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)  // Supprimer saturation (noir et blanc)
                    val filter = ColorMatrixColorFilter(matrix)
                    holder.image44.colorFilter = filter
                    holder.image44.alpha =
                        0.9f

                }
            }

            "video" -> {
                // The video area is shown even when no player exists yet. The play and pause block
                // further down runs only when one does.
                holder.commentView.visibility = View.GONE
                holder.twoImageLayout.visibility = View.GONE
                holder.threeImageLayout.visibility = View.GONE
                holder.fourPlusLayout.visibility = View.GONE
                holder.singleImageLayout.visibility = View.GONE
                holder.videoContainer.visibility = View.VISIBLE
                // playerViews[pub.id] was set to this holder's view above, so when the attach
                // succeeded, player is the same instance as player2 and keeps its item and
                // position. currentMediaItem!! throws if the player has no item.
                if (players[pub.id] != null) {
                    val player = (playerViews[pub.id] as PlayerView).player
                    val player2 = players[pub.id] as ExoPlayer
                    if (player !== player2) player?.setMediaItem(player2.currentMediaItem!!)
                }
                holder.videoView.setShowPreviousButton(false)
                holder.videoView.setShowNextButton(false)
            }
            "imageText" -> {
                holder.commentView.visibility = View.VISIBLE
                holder.commentView.text = pub.textPub
                if (pub.mediaUris.size == 1) {
                    val mediaUri = pub.mediaUris[0]
                    holder.singleImageLayout.visibility = View.VISIBLE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.fourPlusLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    Glide.with(holder.itemView.context).load(mediaUri).into(holder.image11)
                } else if (pub.mediaUris.size == 2) {
                    holder.twoImageLayout.visibility = View.VISIBLE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.fourPlusLayout.visibility = View.GONE
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image21)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image22)
                } else if (pub.mediaUris.size == 3) {
                    holder.threeImageLayout.visibility = View.VISIBLE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    holder.fourPlusLayout.visibility = View.GONE
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image31)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image32)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[2]).into(holder.image33)
                } else if (pub.mediaUris.size == 4) {
                    holder.fourPlusLayout.visibility = View.VISIBLE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    holder.restCountView.visibility = View.GONE
                    holder.image44.colorFilter = null
                    holder.image44.alpha = 1f
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image41)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image42)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[2]).into(holder.image43)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[3]).into(holder.image44)
                } else if (pub.mediaUris.size > 4) {

                    holder.fourPlusLayout.visibility = View.VISIBLE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.twoImageLayout.visibility = View.GONE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                    holder.restCountView.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context).load(pub.mediaUris[1]).into(holder.image41)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[0]).into(holder.image42)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[3]).into(holder.image43)
                    Glide.with(holder.itemView.context).load(pub.mediaUris[2]).into(holder.image44)
                    holder.restCountView.text =
                        ("+" + (pub.mediaUris.size - 4))
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)  // Supprimer saturation (noir et blanc)
                    val filter = ColorMatrixColorFilter(matrix)
                    holder.image44.colorFilter = filter
                    holder.image44.alpha = 0.9f
                }

            }
            "videoText" -> {
                // A videoText post with no media URIs leaves the whole row as recycled. Otherwise
                // it is shown like a video post with its caption.
                if (pub.mediaUris.size != 0) {
                    holder.commentView.visibility = View.VISIBLE
                    holder.commentView.text = pub.textPub
                    holder.twoImageLayout.visibility = View.GONE
                    holder.threeImageLayout.visibility = View.GONE
                    holder.fourPlusLayout.visibility = View.GONE
                    holder.singleImageLayout.visibility = View.GONE
                    holder.videoContainer.visibility = View.VISIBLE
                    if (players[pub.id] != null) {
                        val player = (playerViews[pub.id] as PlayerView).player
                        val player2 = players[pub.id] as ExoPlayer
                        if (player !== player2) player?.setMediaItem(player2.currentMediaItem!!)
                    }
                    holder.videoView.setShowPreviousButton(false)
                    holder.videoView.setShowNextButton(false)
                }
            }
            "text" -> {
                holder.commentView.visibility = View.VISIBLE
                holder.commentView.text = pub.textPub
                holder.singleImageLayout.visibility = View.GONE
                holder.twoImageLayout.visibility = View.GONE
                holder.threeImageLayout.visibility = View.GONE
                holder.fourPlusLayout.visibility = View.GONE
                holder.videoContainer.visibility = View.GONE
            }
        }


        // Maps likeType to an icon, with "false" meaning no reaction. Any other value keeps the
        // previous icon.
        when (pub.likeType) {
            "heart" -> {
                holder.likeButton.setImageResource(R.drawable.heart)
            }
            "sad" -> {
                holder.likeButton.setImageResource(R.drawable.trist)
            }
            "angry" -> {
                holder.likeButton.setImageResource(R.drawable.angry)
            }
            "smile" -> {
                holder.likeButton.setImageResource(R.drawable.smile)
            }
            "like" -> {
                holder.likeButton.setImageResource(R.drawable.likefill)
            }
            "false" -> {
                holder.likeButton.setImageResource(R.drawable.coeurpub)
            }
        }

        // Admin posts hide the author details and name. This throws if codeParrinage is null.
        if (pub.codeParrinage!!.equals("admin")) {
            holder.userDetailsLayout.visibility = View.GONE
            holder.nameView.visibility = View.GONE
            holder.nameView.visibility = View.GONE
        } else {
            holder.userDetailsLayout.visibility = View.VISIBLE
            holder.nameView.visibility = View.VISIBLE
            holder.nameView.visibility = View.VISIBLE
        }

        Glide.with(context).load(pub.badge).into(holder.badgeView)
        holder.dateView.text = pub.publishDate
        holder.nameView.text = pub.userName
        // authorCode is treated as a frame image URL, and the string "false" means the author has
        // no frame.
        if (!pub.authorCode!!.equals("false")) {
            holder.frameView.visibility = View.VISIBLE
            Glide.with(holder.itemView.context).load(pub.authorCode).into(holder.frameView)
        } else {
            holder.frameView.visibility = View.GONE
        }
        Glide.with(holder.itemView.context).load(pub.userImage).into(holder.avatarView)

        // The post's owner gets settings and no gift button. For admin posts only the gift button
        // is hidden, and settings keeps its recycled state. For other authors the gift button
        // shows, and settings is hidden only when language is "true".
        if (Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage == pub.codeParrinage) {
            holder.settingsView.visibility = View.VISIBLE
            holder.giftButton.visibility = View.GONE
        } else {
            if (pub.codeParrinage!!.equals("admin")) {
                holder.giftButton.visibility = View.GONE
            } else {
                if (pub.language.equals("true")) {
                    holder.settingsView.visibility = View.GONE
                    holder.giftButton.visibility = View.VISIBLE
                } else {
                    holder.settingsView.visibility = View.VISIBLE
                    holder.giftButton.visibility = View.VISIBLE
                }
            }
        }


        // Counts pass through a Double so a value such as "12.0" displays as "12". A non-numeric
        // value, including a null rendered as "null", throws NumberFormatException.
        val commentCount = floor("${pub.nbrComment}".toDouble()).toInt().toString()
        holder.commentCountView.text = commentCount
        val likeCount = floor("${pub.nbrLike}".toDouble()).toInt().toString()
        holder.likeCountView.text = likeCount
        val playClickListener = ButtonClickListener3(
            26, this, holder
        )
        holder.playButton.setOnClickListener(playClickListener)
        // Only rows with a player reach this block. A row that is not at playingPosition shows the
        // play button and pauses both its view's player and its stored player. The row at
        // playingPosition hides the button, plays and reattaches its stored player.
        if (players[pub.id] != null) {
            if (position != playingPosition)  {
                holder.playButton.visibility = View.VISIBLE
                (playerViews[pub.id] as PlayerView).player?.pause()
                try {
                    (players[pub.id] as ExoPlayer).pause()
                } catch (_: Exception) {
                }
                if (holder.videoView.isControllerFullyVisible) {
                    holder.videoView.hideController()
                }
            } else {
                holder.playButton.visibility = View.GONE
                try {
                    (players[pub.id] as ExoPlayer).play()
                    (playerViews[pub.id] as PlayerView).player =
                        players[pub.id] as ExoPlayer?
                } catch (_: Exception) {
                }
                holder.videoView.showController()
            }
        }


        // PublicationActionListener mode 0 handles taps on the card and mode 1 handles the
        // settings icon. PubAccActionListener modes 0 to 6 cover the comment count, avatar,
        // comment button, like button, comment area, like area and video view. Its constructor is
        // called with holder and pub in either order.
        val publicationActionListener = PublicationActionListener(this, pub, holder, position, 0)
        holder.publicationLayout.setOnClickListener(publicationActionListener)
        holder.commentCountView.setOnClickListener(
            PubAccActionListener(
                this,
                holder,
                pub,
                0
            )
        )
        holder.avatarView.setOnClickListener(PubAccActionListener(this, pub, holder, 1))
        holder.commentButton.setOnClickListener(
            PubAccActionListener(
                this,
                holder,
                pub,
                2
            )
        )
        holder.likeButton.setOnClickListener(PubAccActionListener(this, holder, pub, 3))
        holder.settingsView.setOnClickListener(
            PublicationActionListener(this, pub, holder, position, 1)
        )
        holder.commentLayout.setOnClickListener(PubAccActionListener(this, holder, pub, 4))
        holder.likeLayout.setOnClickListener(PubAccActionListener(this, holder, pub, 5))
        holder.videoView.setOnClickListener(PubAccActionListener(this, pub, holder, 6))

        // Mode 0 of PublicationActionClickListener handles the gift button, and the comment
        // sheet's show-more control uses mode 6 of the same class.
        holder.giftButton.setOnClickListener(
            PublicationActionClickListener(
                this,
                pub,
                0
            )
        )

    }


    /** The scroll listeners' name for initPlayers. */
    fun setPublications(publications: ArrayList<Publication>) = initPlayers(publications)

    /**
     * Creates a player for each "video" or "videoText" publication that has no entry yet. Each
     * player gets its first media URI, so calling this again with a longer list builds players
     * only for the new ids. Players are not prepared here; setupVideoPost prepares them on bind.
     * An entry whose first URI is not a String throws ClassCastException, one with no URIs throws
     * IndexOutOfBoundsException, and a null id throws at the map put.
     */
    @SuppressLint("DetachAndAttachSameFragment")
    @Throws(org.json.JSONException::class)
    fun initPlayers(publications: ArrayList<Publication>) {
        for (i in 0 until publications.size) {
            if (publications[i].type.equals("video") || publications[i].type.equals("videoText")) {
                val playerAd = players[publications[i].id] as ExoPlayer?
                if (playerAd == null) {
                    val player: Player = ExoPlayer.Builder(context, renderersFactory).build()
                    val mediaItem: MediaItem = MediaItem.fromUri(publications[i].mediaUris[0] as String)
                    player.setMediaItem(mediaItem)
                    players[publications[i].id!!] = player
                }
            }
        }
    }

    /**
     * Pauses only the players stored in players. A different player attached directly to a
     * PlayerView is not touched.
     */
    fun pauseAll() {
        for (playerKey in players.keys) {
            val player = players[playerKey] as ExoPlayer?
            player?.pause()
        }
    }

    /**
     * For every row except currentPosition, players within two rows are paused and so keep their
     * buffer, while players further away are stopped, freeing resources and returning to idle.
     * With currentPosition 5, rows 3, 4, 6 and 7 pause, and rows 0 to 2 and 8 onward stop. The
     * players attached to the recorded PlayerViews get the same treatment.
     */
    fun pauseOtherPlayers(currentPosition: Int) {
        for (i in publications.indices) {
            if (i != currentPosition) {

                players[publications[i].id]?.let { player ->
                    if (abs(i - currentPosition) < 3) (player as ExoPlayer).pause()
                    else {
                        (player as ExoPlayer).stop()
                    }

                }

                playerViews[publications[i].id]?.let { playerView1 ->
                    if ((playerView1 as PlayerView).player != null) {
                        if (abs(i - currentPosition) < 3)
                            (playerView1).player?.pause()
                        else (playerView1).player?.stop()

                    }

                }
            }
        }
    }


    /**
     * Stops and releases every stored player, then empties both maps. A released player cannot be
     * reused, so initPlayers must run again before videos can play.
     */
    fun releasePlayers() {
        if (players != null) {
            stopAndReleasePlayers()
            players.clear()
        }
        if (playerViews != null) {
            playerViews.clear()
        }
    }


    /**
     * Stops and releases each stored player but leaves the entries in players. Called alone, a
     * later bind would attach a released player, so releasePlayers pairs it with clearing the map.
     */
    fun stopAndReleasePlayers() {
        for (playerKey in players.keys) {
            val player = players[playerKey] as ExoPlayer?
            if (player != null) {
                player.stop()
                player.release()
            }
        }
    }

    /**
     * Only PostViewHolder is ever created, so the cast holds for this single view type.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        val holder = holder1 as PostViewHolder
        setupVideoPost(holder, publications[position], position)

    }

    /**
     * Every row inflates pub_acc, and getItemViewType is not overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pub_acc, parent, false))


    /**
     * Starts a reply to a comment. It stores the comment in extraComment, copies its author name
     * and body into the sheet's reply bar, shows that bar and hides the reply-to-reply bar, so
     * only one kind of reply is shown at a time.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showReply(holder: PublicationViewHolder, comment: CommentItem) {
        extraComment = comment

        // Copier le nom et le texte du commentaire
        UiHelper.copyTextToView(holder.nameText, refComment)
        UiHelper.copyTextToView(holder.commentBody, replyText)

        // Afficher le layout de réponse
        repondeText?.visibility = View.VISIBLE
        refLayoutComment?.visibility = View.GONE
    }

    /**
     * Requests the comments of publication id for the current user, filtered by filterCmtr.
     * ApiResponseCallback mode 14 receives the id along with the response.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun loadComments(id: String) {
        val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(context) as FileUploadServiceActuality
        val call2: Call<ResponseApiRetrofit> = fileUploadServiceActuality.getListCommenter(
            Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!,
            filterCmtr,
            id
        )
        call2.enqueue(ApiResponseCallback(14, this, id))
    }


    /**
     * Posts a text reply to parentCommentId on a long-timeout service. Each field is sent as a
     * form text part. The call carries a bearer header with the user token, an HMAC-SHA256 hex
     * value that CommonHelpers.hmacSha256Hex computes from a fixed string and
     * Utils.getRealSecret(context), and the Android ID. UploadCallback mode 2 receives the sheet
     * dialog.
     */
    @SuppressLint("HardwareIds")
    fun uploadTextComment(
        text: String,
        gifTextUrl: String,
        publicationId: String,
        parentCommentId: String,
        cmtDialog: BottomSheetDialog
    ) {
        val fileUploadServiceActuality: FileUploadServiceActuality =
            ServiceFactory.createActualityServiceLongTimeout(context) as FileUploadServiceActuality

        // MultipartBody.FORM is used as the media type of every text part.
        val typeS = MultipartBody.FORM
        val codeParrainageP = Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!.toRequestBody(typeS)

        if (Utils.getCurrentUserNotif(context, "adapter").badge != null) {
            Utils.getCurrentUserNotif(context, "adapter").badge!!.toRequestBody(typeS)
        }

        Utils.getCurrentUserNotif(context, "adapter").userNom!!.toRequestBody(typeS)
        if (Utils.getCurrentUserNotif(context, "adapter").userImage != null) {
            Utils.getCurrentUserNotif(context, "adapter").userImage!!.toRequestBody(typeS)
        }
        val userText = text.toRequestBody(typeS)
        val typeT = "text".toRequestBody(typeS)

        val gifTextT = gifTextUrl.toRequestBody(typeS)
        val idPublicationP = publicationId.toRequestBody(typeS)
        val parentIdCommentP = parentCommentId.toRequestBody(typeS)
        val cSecret2T = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(typeS)
        val cSecret3T = "Bearer " + Utils.getCurrentUserNotif(context, "adapter").userToken
        val cSecretT = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(context))

        val call: Call<ResponseApiRetrofit> = fileUploadServiceActuality.uploadResponseCommentText(
            cSecret3T,
            cSecretT,
            MyApplication.getAndroidId(),
            cSecret2T,
            codeParrainageP,
            userText,
            typeT,
            idPublicationP,
            parentIdCommentP,
            gifTextT
        )
        call.enqueue(UploadCallback(this, cmtDialog, 2))
    }

    /**
     * Posts an image-plus-text reply. The picked URI is decoded to a bitmap, saved through
     * AppHelpers.insertImageToGallery and turned into a File, which is sent as a multipart file
     * part. The parameter order (URI, gif, text) differs from uploadImageComment's (URI, text,
     * gif). UploadCallback mode 1 handles the response.
     */
    @SuppressLint("HardwareIds")
    fun uploadImageTextComment(
        imageUriPath: Uri,
        gifTextUrl: String,
        text: String,
        publicationId: String,
        parentCommentId: String,
        cmtDialog: BottomSheetDialog
    ) {
        val fileUploadServiceActuality: FileUploadServiceActuality =
            ServiceFactory.createActualityServiceLongTimeout(context) as FileUploadServiceActuality

        val typeS = MultipartBody.FORM
        val codeParrainageP = Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!.toRequestBody(typeS)

        if (Utils.getCurrentUserNotif(context, "adapter").badge != null) {
            Utils.getCurrentUserNotif(context, "adapter").badge!!.toRequestBody(typeS)
        }

        Utils.getCurrentUserNotif(context, "adapter").userNom!!.toRequestBody(typeS)
        Utils.getCurrentUserNotif(context, "adapter").userImage?.toRequestBody(typeS)

        val userText = text.toRequestBody(typeS)
        val typeT = "imageText".toRequestBody(typeS)

        val gifTextT = gifTextUrl.toRequestBody(typeS)
        val idPublicationP = publicationId.toRequestBody(typeS)
        val parentIdCommentP = parentCommentId.toRequestBody(typeS)
        var call: Call<ResponseApiRetrofit>

        // Only IOException is caught: it re-enables the send button and shows an error toast. Any
        // other exception from decoding or file conversion propagates to the caller.
        try {
            val bitmap: Bitmap =
                MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUriPath)
            val file: Uri? = AppHelpers.insertImageToGallery(context, bitmap)
            val file2: File = kotlin.jvm.internal.UriHelper.toFile(context, file)

            val requestFile: RequestBody =
                file2.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val image: MultipartBody.Part =
                MultipartBody.Part.createFormData("jhqeoloikiik", file2.name, requestFile)
            val cSecret2T = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(typeS)
            val cSecret3T = "Bearer " + Utils.getCurrentUserNotif(context, "adapter").userToken
            val cSecretT = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(context))

            call = fileUploadServiceActuality.uploadResponseCommentImageText(
                cSecret3T,
                cSecretT,
                MyApplication.getAndroidId(),
                cSecret2T,
                codeParrainageP,
                gifTextT,
                typeT,
                userText,
                idPublicationP,
                parentIdCommentP,
                image
            )
            call.enqueue(UploadCallback(this, cmtDialog, 1))
        } catch (e: IOException) {
            addComment?.isEnabled = true
            Toast.makeText(context, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Posts a top-level image comment, with no parent comment id, in the same way as
     * uploadImageTextComment. Its header values are built before the try block. UploadCallback
     * mode 0 handles the response, and an IOException re-enables sending and shows a toast.
     */
    @SuppressLint("HardwareIds")
    fun uploadImageComment(
        imageUriPath: Uri,
        text: String,
        gifTextUrl: String,
        publicationId: String,
        cmtDialog: BottomSheetDialog
    ) {
        val fileUploadServiceActuality: FileUploadServiceActuality =
            ServiceFactory.createActualityServiceLongTimeout(context) as FileUploadServiceActuality

        val typeS = MultipartBody.FORM
        val codeParrainageP = Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!.toRequestBody(typeS)

        if (Utils.getCurrentUserNotif(context, "adapter").badge != null) {
            Utils.getCurrentUserNotif(context, "adapter").badge!!.toRequestBody(typeS)
        }

        Utils.getCurrentUserNotif(context, "adapter").userNom!!.toRequestBody(typeS)
        Utils.getCurrentUserNotif(context, "adapter").userImage?.toRequestBody(typeS)

        val userText = text.toRequestBody(typeS)
        val typeT = "image".toRequestBody(typeS)
        val gifTextT = gifTextUrl.toRequestBody(typeS)
        val idPublicationP = publicationId.toRequestBody(typeS)
        val cSecret2T = "hfjgvYHGTYJ25452JHG4lkfjr".toRequestBody(typeS)
        val cSecret3T = "Bearer " + Utils.getCurrentUserNotif(context, "adapter").userToken
        val cSecretT = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex("hfjgvYHGTYJ25452JHG4lkfjr", Utils.getRealSecret(context))

        val call: Call<ResponseApiRetrofit>
        try {
            val bitmap: Bitmap =
                MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUriPath)
            val file: Uri? = AppHelpers.insertImageToGallery(context, bitmap)
            val file2: File = kotlin.jvm.internal.UriHelper.toFile(context, file)

            val requestFile = file2.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val image = MultipartBody.Part.createFormData("jhqeoloikiik", file2.name, requestFile)

            call = fileUploadServiceActuality.uploadResponseCommentImage(
                cSecret3T,
                cSecretT,
                MyApplication.getAndroidId(),
                cSecret2T,
                codeParrainageP,
                userText,
                typeT,
                gifTextT,
                idPublicationP,
                image
            )
            call.enqueue(UploadCallback(this, cmtDialog, 0))
        } catch (e: IOException) {
            addComment?.isEnabled = true
            Toast.makeText(context, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends the reaction typeFeedback for a publication under the current user's code.
     * ApiResponseCallback8 mode 3 handles the result.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateFeedback(typeFeedback: String, publicationId: String) {

        val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(context) as FileUploadServiceActuality

        val androidid = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val call2: Call<ResponseApiRetrofit> = fileUploadServiceActuality.updateFeedbackPublication(
            typeFeedback,
            Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!,
            publicationId,
        )
        call2.enqueue(ApiResponseCallback8(this, 3))

    }

    /**
     * Sends the same request as updateFeedback, but ResponseCallback mode 1 receives view1 so the
     * response can update that icon.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateFeedbackWithView(typeFeedback: String, publicationId: String, view1: ImageView) {

        val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(context) as FileUploadServiceActuality

        val androidid = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val call2: Call<ResponseApiRetrofit> = fileUploadServiceActuality.updateFeedbackPublication(
            typeFeedback,
            Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!,
            publicationId,
        )
        call2.enqueue(ResponseCallback(this, view1, 1))

    }

    /**
     * Deletes the current user's reaction on pubID, with ApiResponseCallback8 mode 2 handling the
     * result.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun removeReaction(pubID: String) {
        val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(context) as FileUploadServiceActuality
        val call2: Call<ResponseApiRetrofit> = fileUploadServiceActuality.deleteReact(
            Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!,
            pubID
        )
        call2.enqueue(ApiResponseCallback8(this, 2))

    }


    /**
     * Deletes the reaction on pubID. ResponseCallback mode 0 receives view1 to update after the
     * response, and the request itself uses pubID alone.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun removeReactionAndUpdate(pubID: String, pubId: String, view1: ImageView) {
        val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(context) as FileUploadServiceActuality
        val call2: Call<ResponseApiRetrofit> = fileUploadServiceActuality.deleteReact(
            Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!,
            pubID
        )
        call2.enqueue(ResponseCallback(this, view1, 0))


    }


    /**
     * Loads the high-price gifts into listGift. The adapter is built over listGift, the list is
     * cleared, and the adapter is attached before the response arrives, so the grid starts empty
     * until GiftListCallback mode 2 handles the data.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadCherGifts(
        listGift: ArrayList<Any>,
        recyclerView: RecyclerView,
        montantT: TextView,
        nbrC: EditText
    ) {

        val giftAdapter = GiftAdapter(context, listGift, montantT, nbrC)

        listGift.clear()
        val fileUploadServiceSntat: FileUploadServiceSntat = ServiceFactory.createSntatService(context) as FileUploadServiceSntat
        val call1: Call<ResponseApiRetrofit>? = fileUploadServiceSntat.displayCherGifts(
            "fdgftfh",
        )
        call1!!.enqueue(
            GiftListCallback(
                this,
                listGift,
                giftAdapter,
                2
            )
        )

        recyclerView.adapter = giftAdapter

    }
    /**
     * Same sequence as loadCherGifts for the medium-price gifts, with GiftListCallback mode 1.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadMediumGifts(
        listGift: ArrayList<Any>,
        recyclerView: RecyclerView,
        montantT: TextView,
        nbrC: EditText
    ) {

        val giftAdapter = GiftAdapter(context, listGift, montantT, nbrC)

        listGift.clear()
        val fileUploadServiceSntat: FileUploadServiceSntat = ServiceFactory.createSntatService(context) as FileUploadServiceSntat
        val call1: Call<ResponseApiRetrofit>? = fileUploadServiceSntat.displayMoyenGifts(
            "fdgftfh",
        )
        call1!!.enqueue(
            GiftListCallback(
                this,
                listGift,
                giftAdapter,
                1
            )
        )

        recyclerView.adapter = giftAdapter

    }
    /**
     * Same sequence for the low-price gifts, with GiftListCallback mode 0. PopupBottomGift uses
     * this list as the default.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadWeakGifts(
        listGift: ArrayList<Any>,
        recyclerView: RecyclerView,
        montantT: TextView,
        nbrC: EditText
    ) {

        val giftAdapter = GiftAdapter(context, listGift, montantT, nbrC)

        listGift.clear()
        val fileUploadServiceSntat: FileUploadServiceSntat = ServiceFactory.createSntatService(context) as FileUploadServiceSntat
        val call1: Call<ResponseApiRetrofit>? = fileUploadServiceSntat.displayFaibleGifts(
            "fdgftfh",
        )
        call1!!.enqueue(
            GiftListCallback(
                this,
                listGift,
                giftAdapter,
                0
            )
        )

        recyclerView.adapter = giftAdapter

    }
    /**
     * Reports a post for the current user. The caller's type and the publication pass to
     * ResponseCallback2 with mode 0.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun signalPost(postID: String, pubID: Publication, type: Int) {
        val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(context) as FileUploadServiceActuality
        val call2: Call<ResponseApiRetrofit> = fileUploadServiceActuality.signalPublication(
            postID,
            Utils.getCurrentUserNotif(context, "adapter").userCodeParrainage!!,
        )
        call2.enqueue(ResponseCallback2(type, 0, this, pubID))

    }

    /**
     * Removes userID from the current user's friends, with ApiResponseCallback8 mode 7. Here the
     * other user's id comes first, while sendFriendInvitation puts the current user's id first.
     */
    fun deleteFriend(userID: String) {

        val fileUploadServiceUserManagment: FileUploadServiceUserManagment =
            ServiceFactory.createUserManagementService(context) as FileUploadServiceUserManagment
        val call = fileUploadServiceUserManagment.DeleteFriendFromList(userID,Utils.getCurrentUserNotif(context, "adapter").userId!!)
        call.enqueue(
            ApiResponseCallback8(
                this,
                7
            )
        )
    }

    /**
     * Sends an invitation from the current user to userID, handled by ApiResponseCallback8 mode 1.
     * It throws if the stored user has no userId.
     */
    fun sendFriendInvitation(userID: String) {

        val fileUploadServiceUserManagment: FileUploadServiceUserManagment =
            ServiceFactory.createUserManagementService(context) as FileUploadServiceUserManagment

        val call = fileUploadServiceUserManagment.sendInvitation(Utils.getCurrentUserNotif(context, "adapter").userId!!,userID)
        call.enqueue(
            ApiResponseCallback8(
                this,
                1
            )
        )
    }

    /**
     * Asks for the relation between the current user and userid. All seven status views go to
     * FriendStatusCallback mode 3, which sets them from the answer. It throws if the service
     * returns no call.
     */
    fun checkFriendRelation(userid: String,connect:TextView,disconnect:TextView,delete:TextView,response:TextView,wait:TextView,send:TextView,pointlayout:ImageView){

        val fileUploadServiceUserManagment: FileUploadServiceUserManagment =
            ServiceFactory.createUserManagementService(context) as FileUploadServiceUserManagment
        val call1: Call<ResponseApiRetrofit>? = fileUploadServiceUserManagment.checkRelation(
            Utils.getCurrentUserNotif(context, "adapter").userId!!,
            userid,
        )
        call1!!.enqueue(
            FriendStatusCallback(
                this,
                wait,
                pointlayout,
                connect,
                delete,
                disconnect,
                send,
                response,
                3
            )
        )


    }

}
