/*
 * Opens the bottom gift popup after an earlier popup closes, for either a chat room or a message
 * adapter. Both branches take the same steps. They consume the Utils.sendGift flag, inflate
 * popup_send_one_gift, and request the sender's balance into its two amount views. They then set
 * up a snapping horizontal gift list filled by loadFaibleGifts and show the popup. Last, they
 * attach a count watcher, a scroll listener, three price-tab listeners and two send handlers, all
 * sharing one listC list and the same views. The selected gift id, amount and type are global in
 * Utils and reset for every popup.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceUserManagment;
import android.graphics.Color;

/**
 * On dismiss, this opens the gift-sending popup, but only when Utils.sendGift is "yes". With kind
 * 0 the owner is an MessageAdapter3; with any other kind it is a RoomChattingActivity. view
 * holds the recipient that is passed to the send listener (kind 0: its code; other kinds: the
 * picked name, blank or "الجميع" for every member).
 */
public final class GiftPopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object owner;
    public final TextView view;

    public GiftPopupDismissListener(Object owner, TextView view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        if (kind != 0) {
            RoomChattingActivity activity = (RoomChattingActivity) owner;
            // sendGift is set to "not" at once, so one "yes" opens at most one popup even if
            // onDismiss runs again.
            if (Utils.sendGift.equals("yes")) {
                String CodeParainageIdd = view.getText().toString();
                Utils.sendGift = "not";
                // Resets the selected gift id before the list loads, so no gift chosen in an
                // earlier popup carries over.
                Utils.setIdSelectedGift("00");
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.popup_send_one_gift, null);
                TextView montantUserTV = popupView.findViewById(R.id.montantUser);
                TextView pointUserTV = popupView.findViewById(R.id.pointUser);
                LinearLayout diamondAmountUser = popupView.findViewById(R.id.diamondAmountUser);
                LinearLayout pointAmountUser = popupView.findViewById(R.id.pointAmountUser);
                // These views are stored on the activity rather than kept local, so the activity's
                // own methods reach this popup's views. Each new popup replaces them.
                activity.layoutSpecial = popupView.findViewById(R.id.layoutSpecial);
                activity.layoutNormal = popupView.findViewById(R.id.layoutNormal);
                EditText textCadeaux = popupView.findViewById(R.id.textCadeaux);
                ImageView sendCadeauxSpecial = popupView.findViewById(R.id.sendCadeauxSpecial);

                // Only the points row is shown. The balance request below is asynchronous, and
                // BalanceCallback gets both amount views, so they may be filled after the popup is
                // already visible.
                diamondAmountUser.setVisibility(View.GONE);
                pointAmountUser.setVisibility(View.VISIBLE);

                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext()))
                        .getUserByIdInPopup(Utils.getCurrentUser().getUserId(), "fdgftfh")
                        .enqueue(new BalanceCallback(activity, montantUserTV, pointUserTV, 0));
                TextView CHerGift = popupView.findViewById(R.id.cherGift);
                TextView moyenGift = popupView.findViewById(R.id.moyenGift);
                TextView faibleCadeaux = popupView.findViewById(R.id.faibleGift);
                TextView sendGiftSociety = popupView.findViewById(R.id.sendGiftToFriend);
                TextView totalSolde = popupView.findViewById(R.id.totalSoldToSend);
                EditText numbCadeaux = popupView.findViewById(R.id.giftNumber);
                numbCadeaux.setFilters(new InputFilter[]{new RangeInputFilter()});
                final LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), RecyclerView.HORIZONTAL, false);
                // With stackFromEnd, the horizontal list is laid out from its last item, so it
                // opens at the end.
                layoutManager.setStackFromEnd(true);

                RecyclerView recyclerView = popupView.findViewById(R.id.myGift);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                int outlineColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchgris);
                recyclerView.addItemDecoration(new GiftSpacingDecoration());
                // LinearSnapHelper or see the other you need
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                // PagerSnapHelper settles the list on one item at a time.
                snapHelper.attachToRecyclerView(recyclerView);
                // listC is a raw list shared by reference. loadFaibleGifts fills it, and the
                // scroll, tab and send-related listeners below all receive this same instance.
                final ArrayList listC = new ArrayList<>();

                activity.loadFaibleGifts(listC, recyclerView, totalSolde, numbCadeaux);

                Utils.setMontantSelectedGift("0");
                Utils.setTypeSelectedGift("noncher");

                // The popup is focusable so that the count and text fields accept typing. It spans
                // the full width and wraps its height.
                PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, pw);
                pw.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                // In the room branch, GiftTextWatcher uses kind 8. The adapter branch uses kind 0
                // with the adapter as holder.
                numbCadeaux.addTextChangedListener(new GiftTextWatcher(activity, numbCadeaux, totalSolde, 8));

                // Single-element arrays act as mutable flags that GiftScrollListener2 shares and
                // can change through the same references.
                final String[] scrollFlag = {"false"};
                final String[] isMyGitfSelected = {"false"};
                final String[] countGift = {"none"};

                activity.connectedUsersCount = activity.connectedUsers.size();
                for (int i = 0; i < activity.connectedUsersCount; i++) {
                    if (((UserConnected) activity.connectedUsers.get(i)).getId().equals(activity.selectedUserId)) {
                        countGift[0] = activity.selectedUserId;
                        break;
                    }
                }
                if (Utils.getCurrentUser().getUserCodeParrainage().equals(activity.selectedUserId)) {
                    countGift[0] = activity.selectedUserId;
                }

                recyclerView.addOnScrollListener(new GiftScrollListener2(activity, layoutManager, isMyGitfSelected, scrollFlag, CHerGift, moyenGift, faibleCadeaux, totalSolde, listC, recyclerView, numbCadeaux));
                // The three tab listeners differ only in kind: 0 for CHerGift, 1 for moyenGift and
                // 2 for faibleCadeaux. Each receives all three tab views along with the shared
                // list, total and count views.
                CHerGift.setOnClickListener(new PriceFilterClickListener(activity, CHerGift, moyenGift, faibleCadeaux, totalSolde, listC, recyclerView, numbCadeaux, 0));
                moyenGift.setOnClickListener(new PriceFilterClickListener(activity, CHerGift, moyenGift, faibleCadeaux, totalSolde, listC, recyclerView, numbCadeaux, 1));
                faibleCadeaux.setOnClickListener(new PriceFilterClickListener(activity, CHerGift, moyenGift, faibleCadeaux, totalSolde, listC, recyclerView, numbCadeaux, 2));

                // The special-text send gets the text field, the balance view and pw, with kind
                // 15. The adapter branch uses kind 3.
                sendCadeauxSpecial.setOnClickListener(new ActionClickListener2((Object) activity, (View) textCadeaux, montantUserTV, pw, (Object) sendCadeauxSpecial, 15));
                // The friend-send control uses a touch listener, not a click listener. It receives
                // view itself, so it reads the recipient from the live view.
                sendGiftSociety.setOnTouchListener(new GiftTouchListener(
                        activity, numbCadeaux, view, totalSolde, pointUserTV, pw, sendGiftSociety));

            }
        } else {
            // The adapter supplies activity for inflating and for the special and normal layouts,
            // and context for services and the layout manager.
            MessageAdapter3 contextHolder = (MessageAdapter3) owner;
            if (Utils.sendGift.equals("yes")) {
                // Read before the popup is built. In this branch, this captured text is what
                // GiftTouchListener receives as the recipient.
                String CodeParainageIdd = view.getText().toString();
                Utils.sendGift = "not";
                Utils.setIdSelectedGift("00");
                LayoutInflater inflater = (LayoutInflater) contextHolder.activity.getSystemService(contextHolder.activity.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.popup_send_one_gift, null);
                TextView montantUserTV = popupView.findViewById(R.id.montantUser);
                TextView pointUserTV = popupView.findViewById(R.id.pointUser);
                LinearLayout diamond_amount_user = popupView.findViewById(R.id.diamondAmountUser);
                LinearLayout point_amount_user = popupView.findViewById(R.id.pointAmountUser);

                contextHolder.activity.layoutSpecial = popupView.findViewById(R.id.layoutSpecial);
                contextHolder.activity.layoutNormal = popupView.findViewById(R.id.layoutNormal);

                EditText textCadeaux = popupView.findViewById(R.id.textCadeaux);

                ImageView sendCadeauxSpecial = popupView.findViewById(R.id.sendCadeauxSpecial);
                // The balance request below identifies the sender through getCurrentUserNotif
                // rather than getCurrentUser. DeleteMemberCallback kind 0 gets the two amount
                // views.
                diamond_amount_user.setVisibility(View.GONE);
                point_amount_user.setVisibility(View.VISIBLE);

                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(contextHolder.context))
                        .getUserByIdInPopup(Utils.getCurrentUserNotif(contextHolder.context, "adapter").getUserId(), "fdgftfh")
                        .enqueue(new DeleteMemberCallback(contextHolder, montantUserTV, pointUserTV, 0));

                TextView CHerGift = popupView.findViewById(R.id.cherGift);
                TextView moyenGift = popupView.findViewById(R.id.moyenGift);
                TextView faibleCadeaux = popupView.findViewById(R.id.faibleGift);
                TextView sendGiftSociety = popupView.findViewById(R.id.sendGiftToFriend);
                TextView totalSolde = popupView.findViewById(R.id.totalSoldToSend);
                EditText numbCadeaux = popupView.findViewById(R.id.giftNumber);
                numbCadeaux.setFilters(new InputFilter[]{new RangeInputFilter()});
                final LinearLayoutManager layoutManager = new LinearLayoutManager(contextHolder.context, RecyclerView.HORIZONTAL, false);
                layoutManager.setStackFromEnd(true);
                RecyclerView recyclerView = popupView.findViewById(R.id.myGift);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                int outlineColor = ContextCompat.getColor(contextHolder.context, R.color.claunchgris);
                recyclerView.addItemDecoration(new GiftSpacingDecoration());
                // LinearSnapHelper or see the other you need
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);

                final ArrayList listC = new ArrayList<>();
                // The same list instance is then handed to GiftScrollListener6 and every
                // GiftTabClickListener.
                contextHolder.loadFaibleGifts(listC, recyclerView, totalSolde, numbCadeaux);

                final String[] scrollFlag = {"false"};
                final String[] isGitfSelected = {"false"};
                final String[] countGift = {"none"};

                for (int i = 0; i < contextHolder.giftList.size(); i++) {
                    if (((UserConnected) contextHolder.giftList.get(i)).getId().equals(contextHolder.mediaUrl)) {
                        countGift[0] = contextHolder.mediaUrl;
                    }
                }
                if (Utils.getCurrentUserNotif(contextHolder.context, "adapter").getUserCodeParrainage().equals(contextHolder.mediaUrl)) {
                    countGift[0] = contextHolder.mediaUrl;
                }

                // Here the amount and type are reset after the list load has started but before
                // the popup is shown, the same order as in the room branch.
                Utils.setMontantSelectedGift("0");
                Utils.setTypeSelectedGift("noncher");
                PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, pw);
                pw.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                numbCadeaux.addTextChangedListener(new GiftTextWatcher(contextHolder, numbCadeaux, totalSolde, 0));

                // GiftScrollListener6 and GiftTabClickListener take their arguments in a different
                // order from the room-branch listeners. The tab kinds still run 0, 1 and 2 for
                // cher, moyen and faible.
                recyclerView.addOnScrollListener(new GiftScrollListener6(contextHolder, layoutManager, isGitfSelected, scrollFlag,
                        listC, CHerGift, moyenGift, faibleCadeaux, recyclerView, totalSolde, numbCadeaux));
                CHerGift.setOnClickListener(new GiftTabClickListener(contextHolder, listC, CHerGift, moyenGift, faibleCadeaux, recyclerView, totalSolde, numbCadeaux, 0));

                moyenGift.setOnClickListener(new GiftTabClickListener(contextHolder, listC, CHerGift, moyenGift, faibleCadeaux, recyclerView, totalSolde, numbCadeaux, 1));
                faibleCadeaux.setOnClickListener(new GiftTabClickListener(contextHolder, listC, CHerGift, moyenGift, faibleCadeaux, recyclerView, totalSolde, numbCadeaux, 2));

                sendCadeauxSpecial.setOnClickListener(new ActionClickListener2(contextHolder, textCadeaux, montantUserTV, pw, sendCadeauxSpecial, 3));

                // Unlike the room branch, the recipient is the string captured at dismiss time,
                // not the view, so later edits to the view do not change it.
                sendGiftSociety.setOnTouchListener(new GiftTouchListener(
                        contextHolder, numbCadeaux, pointUserTV, pw, totalSolde, sendGiftSociety, CodeParainageIdd));
            }
        }
    }
}
