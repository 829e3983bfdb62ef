/*
 * Handles taps on a CommenterAdapter comment row in one of two modes, fixed by which constructor
 * built the listener. Mode 0 drops down a small settings menu under the row's settingPub view,
 * offering update and delete. Mode 1 closes the adapter's dialog and resets the shared gift
 * selection held in Utils. It then opens a bottom popup where the user picks a gift from a
 * snapping horizontal list, types a count and sends. The popup's scroll, text and category
 * listeners all receive the same giftList, views and one-element flag arrays, so each of them
 * reads and changes one shared state.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public final class GiftPopupClickListener implements View.OnClickListener {
    
    /**
     * The CommenterAdapter that owns the row, not a view holder. Its activity, context and dialog
     * are used below.
     */
    public final CommenterAdapter holder;
    public final int position;
    public final CommentViewHolder itemHolder;
    public final CommentItem item;
    public final int kind;

    // kind = 0 for the comment settings menu
    public GiftPopupClickListener(CommenterAdapter adapter, CommentItem commentItem, CommentViewHolder cvhHolder, int position) {
        kind = 0;
        holder = adapter;
        item = commentItem;
        itemHolder = cvhHolder;
        this.position = position;
    }

    // kind = 1 for the send-gift popup
    public GiftPopupClickListener(CommenterAdapter adapter, int position, CommentViewHolder cvhHolder, CommentItem commentItem) {
        kind = 1;
        holder = adapter;
        this.position = position;
        itemHolder = cvhHolder;
        item = commentItem;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0 -> {
                    LayoutInflater layoutInflater = (LayoutInflater) holder.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.popup_setting_pub, null);
                    LinearLayout update = popupView.findViewById(R.id.layout1);
                    LinearLayout delete = popupView.findViewById(R.id.layout2);
                    LinearLayout blok = popupView.findViewById(R.id.layout3);
                    TextView textUpdate = popupView.findViewById(R.id.updateTextView);
                    TextView textDelete = popupView.findViewById(R.id.deleteTextView);
                    // The third entry is always hidden in this menu, so at most update and delete
                    // appear.
                    blok.setVisibility(View.GONE);
                    textUpdate.setText(R.string.updateComment);
                    textDelete.setText(R.string.deleteComment);
                    // When item.ownComment is true the update entry is hidden too, leaving delete
                    // as the only choice.
                    if (item.ownComment) {
                        update.setVisibility(View.GONE);
                    }
                    // A focusable popup sized to its content. The transparent background set next
                    // lets the layout's own drawing show.
                    PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    // Offsets are in pixels from the anchor's bottom-left, so the menu appears 50
                    // px left of and 50 px above that point.
                    popupWindow.showAsDropDown(itemHolder.settingPub, -50, -50);
                    update.setOnClickListener(new PopupClickListener3(holder, popupWindow, item, 0));
                    delete.setOnClickListener(new ActionClickListener6(holder, popupWindow, item, position, 7));
                }
            default -> {
                    CommentItem item = this.item;
                    itemHolder.userName.getText().toString();
                    // holder.dialog must be non-null here. Its context is still read after
                    // dismiss() to get the inflater.
                    holder.dialog.dismiss();
                    // Clears any earlier gift choice before the popup opens: sendGift becomes
                    // "not" and the selected id becomes "00".
                    Utils.sendGift = "not";
                    Utils.setIdSelectedGift("00");
                    LayoutInflater layoutInflaterSendGift = (LayoutInflater) holder.dialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View popupSendGiftView = layoutInflaterSendGift.inflate(R.layout.popup_send_gift_actuality, null);
                    TextView montantUser = popupSendGiftView.findViewById(R.id.montantUser);
                    TextView pointUser = popupSendGiftView.findViewById(R.id.pointUser);
                    LinearLayout tabDiam = popupSendGiftView.findViewById(R.id.diamondAmountUser);
                    LinearLayout pointAmountUser = popupSendGiftView.findViewById(R.id.pointAmountUser);
                    // Shows the current user's point balance. Just below, the diamond amount row
                    // is hidden and the point amount row is shown.
                    pointUser.setText(Utils.getCurrentUserNotif(holder.context, "adapter").getUserMontantPoint());
                    tabDiam.setVisibility(View.GONE);
                    pointAmountUser.setVisibility(View.VISIBLE);
                    TextView cherGift = popupSendGiftView.findViewById(R.id.cherGift);
                    TextView moyenGift = popupSendGiftView.findViewById(R.id.moyenGift);
                    TextView faibleGift = popupSendGiftView.findViewById(R.id.faibleGift);
                    TextView sendGift = popupSendGiftView.findViewById(R.id.sendGiftToFriend);
                    TextView totalSolde = popupSendGiftView.findViewById(R.id.totalSoldToSend);
                    EditText giftNumberEdit = popupSendGiftView.findViewById(R.id.giftNumber);
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new RangeInputFilter();
                    // Typed gift counts pass through RangeInputFilter as the only filter.
                    giftNumberEdit.setFilters(filters);
                    LinearLayoutManager algiftManager = new LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false);
                    // With stackFromEnd the list lays out from its end rather than from its start.
                    algiftManager.setStackFromEnd(true);
                    RecyclerView recyclerView = popupSendGiftView.findViewById(R.id.myGift);
                    recyclerView.setLayoutManager(algiftManager);
                    recyclerView.setNestedScrollingEnabled(false);
                    int color = ContextCompat.getColor(holder.context, R.color.claunchgris);
                    recyclerView.addItemDecoration(new GiftSpacingDecoration());
                    // PagerSnapHelper settles each scroll on a single item, which gives the scroll
                    // listener one current item to read.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                    ArrayList giftList = new ArrayList<>();
                    // The list is first filled through showFaibleGifts, so the popup opens on that
                    // category.
                    holder.showFaibleGifts(giftList, recyclerView, totalSolde, giftNumberEdit);
                    // Runs after showFaibleGifts, so whatever amount and type that call leaves in
                    // Utils are replaced by "0" and "noncher".
                    Utils.setMontantSelectedGift("0");
                    Utils.setTypeSelectedGift("noncher");
                    // Full width and content height, pinned to the bottom of the window by
                    // showAtLocation below.
                    PopupWindow popupWindowSendGift = new PopupWindow(popupSendGiftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindowSendGift);
                    popupWindowSendGift.showAtLocation(popupSendGiftView, Gravity.BOTTOM, 0, 0);
                    // The count watcher gets the count field and the total view, and is attached
                    // after the popup is shown.
                    giftNumberEdit.addTextChangedListener(new GiftTextWatcher(holder, giftNumberEdit, totalSolde, 5));
                    // One-element arrays act as mutable flags shared by reference with
                    // GiftScrollListener. Both start as "false", and any write through one holder
                    // is seen by the others.
                    final String[] totalSoldeWorks = new String[1];
                    totalSoldeWorks[0] = "false";
                    final String[] observeSelectedItem = new String[1];
                    observeSelectedItem[0] = "false";
                    GiftScrollListener giftScrollListener = new GiftScrollListener(holder, algiftManager, observeSelectedItem, totalSoldeWorks, giftList, cherGift, moyenGift, faibleGift, recyclerView, totalSolde, giftNumberEdit);
                    recyclerView.addOnScrollListener(giftScrollListener);
                    // The three category buttons share every view and list, and differ only in the
                    // last argument: 0 for cherGift, 1 for moyenGift, 2 for faibleGift.
                    cherGift.setOnClickListener(new GiftCategoryClickListener(holder, giftList, cherGift, moyenGift, faibleGift, recyclerView, totalSolde, giftNumberEdit, 0));
                    moyenGift.setOnClickListener(new GiftCategoryClickListener(holder, giftList, cherGift, moyenGift, faibleGift, recyclerView, totalSolde, giftNumberEdit, 1));
                    faibleGift.setOnClickListener(new GiftCategoryClickListener(holder, giftList, cherGift, moyenGift, faibleGift, recyclerView, totalSolde, giftNumberEdit, 2));
                    // The send handler receives the popup, the count field, the point view and the
                    // comment item, with code 12.
                    sendGift.setOnClickListener(new ActionClickListener2(holder, popupWindowSendGift, giftNumberEdit, pointUser, item, 12));
                }
        }
    }
}
