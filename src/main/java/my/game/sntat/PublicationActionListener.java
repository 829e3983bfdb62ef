/*
 * Runs one of three actions for a publication row, chosen by actionType: opening a details bottom
 * sheet, showing a settings popup anchored to the row, or reporting the post. The details sheet
 * writes its like count, like icon and like layout into the adapter's tval, ival and llval fields,
 * so anything reading them works on the sheet opened last. While the sheet is open, the row's
 * publicationLayout is disabled, and it is handed to the sheet's dismiss and cancel listeners. The
 * popup and the sheet pass their buttons to further listener classes that share the same adapter,
 * item and position.
 */
package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public final class PublicationActionListener implements View.OnClickListener {
    /**
     * 0 opens the details sheet, 1 the settings popup, and any other value reports the post.
     */
    public final int actionType;
    public final RecyclePubAccAdapter adapter;
    public final Publication item;
    public final int position;
    public final PostViewHolder holder;

    public PublicationActionListener(RecyclePubAccAdapter adapter, Publication item, PostViewHolder holder, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Creates the report action: a click dismisses the adapter's cmtDialog and sends the report.
     */
    public PublicationActionListener(RecyclePubAccAdapter adapter, Publication item, PostViewHolder holder, int position) {
        this.actionType = 2;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        PostViewHolder holder = this.holder;
        Publication item = this.item;
        RecyclePubAccAdapter adapter = this.adapter;
        switch (actionType) {
            case 0: {
                int position = this.position;
                int none = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.getClass();
                // Video and videoText posts get no sheet at all; the click is ignored for them.
                if (!item.type.equals("videoText") && !item.type.equals("video")) {
                    // The row layout is disabled while the sheet is shown and is passed to the
                    // sheet's dismiss and cancel listeners below; pauseAll runs before anything is
                    // inflated.
                    holder.publicationLayout.setEnabled(false);
                    adapter.pauseAll();
                    View sheetView = LayoutInflater.from(view.getContext()).inflate(R.layout.activity_publication_details, null);
                    TextView nameView = (TextView) sheetView.findViewById(R.id.nameUser);
                    TextView commentView = (TextView) sheetView.findViewById(R.id.comment);
                    TextView commentCountView = (TextView) sheetView.findViewById(R.id.nbrComment);
                    // These three adapter fields are overwritten each time a sheet opens, so code
                    // that reads them later sees the views of the most recent sheet.
                    adapter.tval = (TextView) sheetView.findViewById(R.id.nbrLike);
                    adapter.ival = (ImageView) sheetView.findViewById(R.id.likeButton);
                    adapter.llval = (LinearLayout) sheetView.findViewById(R.id.like);
                    ImageView userImage = (ImageView) sheetView.findViewById(R.id.userimage);
                    View angrySmile = (ImageView) sheetView.findViewById(R.id.andrysmile);
                    View eyeSmile = (ImageView) sheetView.findViewById(R.id.eyesmile);
                    View heartSmile = (ImageView) sheetView.findViewById(R.id.heartsmile);
                    View likeBlueButton = (ImageView) sheetView.findViewById(R.id.likeblue);
                    ImageView commentImage = (ImageView) sheetView.findViewById(R.id.ImageComment);
                    ImageView settingButton = (ImageView) sheetView.findViewById(R.id.settingPub);
                    View eyeCry = (ImageView) sheetView.findViewById(R.id.eyecry);
                    RecyclerView imageRecycler = (RecyclerView) sheetView.findViewById(R.id.Image);
                    ImageView giftButton = (ImageView) sheetView.findViewById(R.id.giftButton);
                    LinearLayout likeLayout = (LinearLayout) sheetView.findViewById(R.id.likeLayout);
                    LinearLayout commentLayout = (LinearLayout) sheetView.findViewById(R.id.commentLayout);
                    ImageView badgeView = (ImageView) sheetView.findViewById(R.id.badgetView);
                    View headerLayout = (RelativeLayout) sheetView.findViewById(R.id.entetePub);
                    View generalLayout = (RelativeLayout) sheetView.findViewById(R.id.layoutGeneral);
                    ImageView frameImage = (ImageView) sheetView.findViewById(R.id.cadreuserimage);
                    String authorCode = item.authorCode;
                    // The literal "false" means no frame; any other value is loaded by Glide as
                    // the frame image.
                    boolean equals = authorCode.equals("false");
                    Context ctx = adapter.context;
                    if (!equals) {
                        frameImage.setVisibility(View.VISIBLE);
                        Glide.with(ctx).load(authorCode).into(frameImage);
                    } else {
                        frameImage.setVisibility(View.GONE);
                    }
                    // night mode uses a different background
                    if ((ctx.getResources().getConfiguration().uiMode & 48) == 32) {
                        // The mask 48 keeps only the night bits of uiMode, and 32 is the night-yes
                        // value, so undefined or day mode take the else branch.
                        generalLayout.setBackgroundResource(R.drawable.backgroundmodifstatus);
                    } else {
                        generalLayout.setBackgroundResource(R.drawable.backgroundallstatus);
                    }
                    nameView.setText(item.userName);
                    commentView.setText(item.textPub);
                    // Admin posts hide the author header.
                    if (item.codeParrinage.equals("admin")) {
                        headerLayout.setVisibility(View.GONE);
                    } else {
                        headerLayout.setVisibility(View.VISIBLE);
                    }
                    Glide.getRetriever(ctx).get(ctx).load(item.badge).into(badgeView);
                    Glide.getRetriever(ctx).get(ctx).load(item.userImage).into(userImage);
                    // Objects.equals tolerates a null code on either side. The current user's own
                    // post shows settings and hides gift. An admin post hides gift and shows
                    // settings unless language is "true". Any other post shows gift, with settings
                    // hidden when language is "true".
                    if (Objects.equals(item.codeParrinage, Utils.getCurrentUserNotif(ctx, "adapter").getUserCodeParrainage())) {
                        settingButton.setVisibility(View.VISIBLE);
                        giftButton.setVisibility(View.GONE);
                    } else if (item.codeParrinage.equals("admin")) {
                        giftButton.setVisibility(View.GONE);
                        if (item.language.equals("true")) {
                            settingButton.setVisibility(View.GONE);
                        } else {
                            settingButton.setVisibility(View.VISIBLE);
                        }
                    } else if (item.language.equals("true")) {
                        settingButton.setVisibility(View.GONE);
                        giftButton.setVisibility(View.VISIBLE);
                    } else {
                        settingButton.setVisibility(View.VISIBLE);
                        giftButton.setVisibility(View.VISIBLE);
                    }
                    // nbrComment is parsed as a double and floored, so "3.0" shows 3 and "0.9"
                    // hides the counter; non-numeric text throws NumberFormatException.
                    if (((int) Math.floor(Double.parseDouble(item.nbrComment))) > 0) {
                        commentCountView.setText(String.valueOf((int) Math.floor(Double.parseDouble(item.nbrComment))));
                        commentCountView.setVisibility(View.VISIBLE);
                    } else {
                        commentCountView.setVisibility(View.GONE);
                    }
                    String likeType = item.likeType;
                    likeType.getClass();
                    likeType.hashCode();
                    // A likeType outside these six values, such as "wow", leaves the icon the
                    // layout set; a null likeType throws at getClass before the switch.
                    switch (likeType) {
                        case "sad":
                            adapter.ival.setImageResource(R.drawable.larmes);
                            break;
                        case "like":
                            adapter.ival.setImageResource(R.drawable.ic_like_blue);
                            break;
                        case "angry":
                            adapter.ival.setImageResource(R.drawable.andry);
                            break;
                        case "false":
                            adapter.ival.setImageResource(R.drawable.likjpgirls);
                            break;
                        case "heart":
                            adapter.ival.setImageResource(R.drawable.coeur);
                            break;
                        case "smile":
                            adapter.ival.setImageResource(R.drawable.smile11);
                            break;
                    }
                    ArrayList list = new ArrayList();
                    new ArrayList();
                    List mediaUris = item.mediaUris;
                    // A null list leaves both media views as the layout has them. A single URI
                    // loads into commentImage through ImageLoadTarget. Any other size, zero
                    // included, shows the recycler, so an empty list gives an empty recycler.
                    if (mediaUris != null) {
                        if (mediaUris.size() == 1) {
                            imageRecycler.setVisibility(View.GONE);
                            commentImage.setVisibility(View.VISIBLE);
                            RequestBuilder requestManager = Glide.getRetriever(ctx).get(ctx).load((String) mediaUris.get(0));
                            requestManager.into(new ImageLoadTarget(adapter, item, commentImage, 1));
                        } else {
                            imageRecycler.setVisibility(View.VISIBLE);
                            commentImage.setVisibility(View.GONE);
                            list.clear();
                            ArrayList list1 = new ArrayList<>();
                            for (int i = 0; i < mediaUris.size(); i++) {
                                list1.add(new SerializableText((String) mediaUris.get(i)));
                            }
                            PublicationImageAdapter imageAdapter = new PublicationImageAdapter(ctx, list1);
                            // Orientation 1 is vertical and not reversed, so several images stack
                            // down the sheet.
                            imageRecycler.setLayoutManager(new LinearLayoutManager(ctx, 1, false));
                            imageRecycler.setAdapter(imageAdapter);
                        }
                    }
                    // The like count is floored the same way: "12.0" shows 12.
                    adapter.tval.setText(String.valueOf((int) Math.floor(Double.parseDouble(item.nbrLike))));
                    BottomSheetDialog bottomSheet = new BottomSheetDialog(view.getContext());
                    bottomSheet.setContentView(sheetView);
                    // This must come after setContentView, because only then does sheetView have a
                    // parent: the sheet container whose behavior is forced to fully expanded.
                    BottomSheetBehavior.from((View) sheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheet.setCanceledOnTouchOutside(true);
                    bottomSheet.setCancelable(true);
                    bottomSheet.show();
                    LinearLayout publicationLayout;
                    // Both the dismiss and the cancel listener receive the row's
                    // publicationLayout, the same view disabled when the sheet opened.
                    bottomSheet.setOnDismissListener(new ViewEnableOnDismissListener2(publicationLayout = holder.publicationLayout, 2));
                    bottomSheet.setOnCancelListener(new DialogCancelListener(publicationLayout));
                    LinearLayout likeLayoutTarget;
                    (likeLayoutTarget = likeLayout).setOnClickListener(new PublicationClickListener2(adapter, likeLayoutTarget, item, 0));
                    LinearLayout commentLayoutTarget;
                    (commentLayoutTarget = commentLayout).setOnClickListener(new PublicationClickListener2(adapter, commentLayoutTarget, item, 1));
                    adapter.ival.setOnClickListener(new PubAccClickListener(adapter, 0));
                    // The five reaction views share one listener class and differ only by the mode
                    // number, 1 to 5.
                    likeBlueButton.setOnClickListener(new PublicationActionClickListener(adapter, item, 1));
                    angrySmile.setOnClickListener(new PublicationActionClickListener(adapter, item, 2));
                    eyeSmile.setOnClickListener(new PublicationActionClickListener(adapter, item, 3));
                    heartSmile.setOnClickListener(new PublicationActionClickListener(adapter, item, 4));
                    eyeCry.setOnClickListener(new PublicationActionClickListener(adapter, item, 5));
                    // The settings listener gets the comment view and the row position, while the
                    // gift and author-image listeners get the bottomSheet itself.
                    settingButton.setOnClickListener(new BottomSheetDialogClickListener(adapter, item, settingButton, commentView, position));
                    giftButton.setOnClickListener(new CommentSubmitListener(adapter, bottomSheet, item));
                    userImage.setOnClickListener(new ActionClickListener7(adapter, item, bottomSheet, nameView, userImage));
                }
                return;
            }
            case 1: {
                int position = this.position;
                // Inflated through the adapter's activity, not the clicked view's context.
                View popupView = ((LayoutInflater) adapter.activity.getSystemService("layout_inflater"))
                        .inflate(R.layout.popup_setting_pub, null);
                View option1 = (LinearLayout) popupView.findViewById(R.id.layout1);
                View option2 = (LinearLayout) popupView.findViewById(R.id.layout2);
                View option3 = (LinearLayout) popupView.findViewById(R.id.layout3);
                TextView updateView = (TextView) popupView.findViewById(R.id.updateTextView);
                // For the current user's own post, option3 is hidden and the update and delete
                // labels are set; option1 is also hidden when trend is "accepted" or type is
                // "video". For anyone else's post, only option3 stays visible.
                if (Objects.equals(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage(), item.codeParrinage)) {
                    option3.setVisibility(View.GONE);
                    if (item.trend.equals("accepted")) {
                        option1.setVisibility(View.GONE);
                    }
                    updateView.setText(R.string.updatePublication);
                    ((TextView) popupView.findViewById(R.id.deleteTextView)).setText(R.string.deletePublication);
                    if (item.type.equals("video")) {
                        option1.setVisibility(View.GONE);
                    }
                } else {
                    option1.setVisibility(View.GONE);
                    option2.setVisibility(View.GONE);
                    option3.setVisibility(View.VISIBLE);
                }
                // -2 wraps the content on both sides, and true makes the window focusable.
                PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                // Offsets of -50 pixels move the popup left and up from the bottom-left corner of
                // the row's settings view.
                window.showAsDropDown(holder.settingsView, -50, -50);
                // option1 and option3 use the same listener class with different argument orders,
                // which selects two different constructors.
                option1.setOnClickListener(new PublicationMenuClickListener(adapter, window, holder, item, position));
                option2.setOnClickListener(new ActionClickListener6(adapter, window, position, item, 3));
                option3.setOnClickListener(new PublicationMenuClickListener(adapter, window, item, position, holder));
                return;
            }
            default:
                // The adapter's cmtDialog must already exist; a null one throws here before the
                // report is sent.
                adapter.cmtDialog.dismiss();
                // The report uses the position captured when this listener was built, and the
                // row's settings view is hidden afterwards.
                adapter.signalPost(item.id, item, this.position);
                holder.settingsView.setVisibility(View.GONE);
                Toast.makeText(adapter.context, "تم إرسال الإبلاغ", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
