/*
 * Serves two click targets through one listener class, chosen by tab. Values 0 to 2 come from the
 * first constructor and switch the gift picker between its three price tabs. The second
 * constructor fixes tab at 3, so the default branch confirms a cart order. The Object-typed fields
 * mean different things per constructor, and onClick casts them back according to tab; a tab that
 * does not match its field set would throw ClassCastException.
 */
package my.game.sntat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;

public final class GiftTabClickListener implements View.OnClickListener {
    public final int tab;
    /**
     * host is the MessageAdapter3 for tabs 0 to 2 and the ShowCartActivity for the cart branch.
     */
    public final Object host;
    public final EditText input;
    /**
     * popup holds the gift ArrayList in the tab constructor and the PopupWindow in the cart
     * constructor.
     */
    public final Object popup;
    public final Object firstText;
    public final Object secondText;
    public final Object thirdText;
    public final Object fourthText;
    /**
     * recyclerView holds the gift RecyclerView for tabs, or the products JSON string for the cart
     * branch.
     */
    public final Object recyclerView;

    public GiftTabClickListener(MessageAdapter3 adapter3,
                                ArrayList gifts,
                                TextView cherTab,
                                TextView moyenTab,
                                TextView faibleTab,
                                RecyclerView giftRecycler,
                                TextView amountText,
                                EditText giftInput,
                                int tab) {
        this.tab = tab;
        this.host = adapter3;
        this.popup = gifts;
        // The three tab TextViews fill firstText to thirdText in cher, moyen, faible order; the
        // amount TextView goes to fourthText.
        this.firstText = cherTab;
        this.secondText = moyenTab;
        this.thirdText = faibleTab;
        this.recyclerView = giftRecycler;
        this.fourthText = amountText;
        this.input = giftInput;
    }

    public GiftTabClickListener(ShowCartActivity activity,
                                EditText input,
                                PopupWindow popupWindow,
                                String userId,
                                String secondField,
                                String price,
                                String quantity,
                                String productsJson) {
        // Fixed at 3 so onClick always takes the default branch for objects built by this
        // constructor.
        this.tab = 3;
        this.host = activity;
        this.input = input;
        this.popup = popupWindow;
        // The four strings are stored by position in firstText to fourthText; onClick reads the
        // third and fourth as roomId and roomType.
        this.firstText = userId;
        this.secondText = secondField;
        this.thirdText = price;
        this.fourthText = quantity;
        this.recyclerView = productsJson;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tab) {
            case 0:
                MessageAdapter3 adapter = (MessageAdapter3) this.host;
                ArrayList gifts = (ArrayList) this.popup;
                TextView cherTab = (TextView) this.firstText;
                TextView moyenTab = (TextView) this.secondText;
                TextView faibleTab = (TextView) this.thirdText;
                RecyclerView recycler = (RecyclerView) this.recyclerView;
                TextView amountText = (TextView) this.fourthText;
                EditText giftInput = this.input;
                // Each tab case follows the same order: record the selected type, empty the gift
                // list, reset the selected id to "00", restyle the tabs, then call the loader.
                // This way the loader starts from an empty list and no earlier selection.
                Utils.setTypeSelectedGift("cher");
                gifts.clear();
                Utils.setIdSelectedGift("00");
                // The chosen tab gets violet text and the selected background; the other two get
                // white text and the not-selected background.
                cherTab.setTextColor(ContextCompat.getColor(adapter.context, R.color.violet));
                cherTab.setBackground(ContextCompat.getDrawable(adapter.activity, R.drawable.back_gift_selected));

                moyenTab.setTextColor(ContextCompat.getColor(adapter.context, R.color.whiteApp));
                moyenTab.setBackground(ContextCompat.getDrawable(adapter.activity, R.drawable.back_gift_not_selected));

                faibleTab.setTextColor(ContextCompat.getColor(adapter.context, R.color.whiteApp));
                faibleTab.setBackground(ContextCompat.getDrawable(adapter.activity, R.drawable.back_gift_not_selected));

                adapter.loadCherGifts(gifts, recycler, amountText, giftInput);
                break;

            case 1:
                MessageAdapter3 adapter1 = (MessageAdapter3) this.host;
                ArrayList gifts1 = (ArrayList) this.popup;
                TextView cherTab1 = (TextView) this.firstText;
                TextView moyenTab1 = (TextView) this.secondText;
                TextView faibleTab1 = (TextView) this.thirdText;
                RecyclerView recycler1 = (RecyclerView) this.recyclerView;
                TextView amountText1 = (TextView) this.fourthText;
                EditText giftInput1 = this.input;
                Utils.setTypeSelectedGift("moyen");
                gifts1.clear();
                Utils.setIdSelectedGift("00");
                cherTab1.setTextColor(ContextCompat.getColor(adapter1.context, R.color.whiteApp));
                cherTab1.setBackground(ContextCompat.getDrawable(adapter1.activity, R.drawable.back_gift_not_selected));

                moyenTab1.setTextColor(ContextCompat.getColor(adapter1.context, R.color.violet));
                moyenTab1.setBackground(ContextCompat.getDrawable(adapter1.activity, R.drawable.back_gift_selected));

                faibleTab1.setTextColor(ContextCompat.getColor(adapter1.context, R.color.whiteApp));
                faibleTab1.setBackground(ContextCompat.getDrawable(adapter1.activity, R.drawable.back_gift_not_selected));

                adapter1.loadMoyenGifts(gifts1, recycler1, amountText1, giftInput1);
                break;

            case 2:
                MessageAdapter3 adapter2 = (MessageAdapter3) this.host;
                ArrayList gifts2 = (ArrayList) this.popup;
                TextView cherTab2 = (TextView) this.firstText;
                TextView moyenTab2 = (TextView) this.secondText;
                TextView faibleTab2 = (TextView) this.thirdText;
                RecyclerView recycler2 = (RecyclerView) this.recyclerView;
                TextView amountText2 = (TextView) this.fourthText;
                EditText giftInput2 = this.input;
                // This tab records the type "noncher" while highlighting faibleTab and calling
                // loadFaibleGifts.
                Utils.setTypeSelectedGift("noncher");
                gifts2.clear();
                Utils.setIdSelectedGift("00");
                cherTab2.setTextColor(ContextCompat.getColor(adapter2.context, R.color.whiteApp));
                cherTab2.setBackground(ContextCompat.getDrawable(adapter2.activity, R.drawable.back_gift_not_selected));

                moyenTab2.setTextColor(ContextCompat.getColor(adapter2.context, R.color.whiteApp));
                moyenTab2.setBackground(ContextCompat.getDrawable(adapter2.activity, R.drawable.back_gift_not_selected));

                faibleTab2.setTextColor(ContextCompat.getColor(adapter2.context, R.color.violet));
                faibleTab2.setBackground(ContextCompat.getDrawable(adapter2.activity, R.drawable.back_gift_selected));

                adapter2.loadFaibleGifts(gifts2, recycler2, amountText2, giftInput2);
                break;

            default:
                ShowCartActivity cartActivity = (ShowCartActivity) this.host;
                PopupWindow popup = (PopupWindow) this.popup;
                String userId = (String) this.firstText;
                String secondField = (String) this.secondText;
                String roomId = (String) this.thirdText;
                String roomType = (String) this.fourthText;
                String productsJson = (String) this.recyclerView;
                EditText giftInput3 = this.input;
                // An empty input shows a long toast and breaks out of the switch, leaving the
                // popup open so the user can type again.
                if (TextUtils.isEmpty(giftInput3.getText().toString())) {
                    Toast.makeText(cartActivity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    break;
                }
                // The popup is dismissed only once the input is non-empty, before the token check
                // or any request.
                popup.dismiss();
                String giftText = giftInput3.getText().toString();
                // Without a user token, no order is sent; getCurrentUserNotif is called with the
                // operation name instead.
                if (Utils.getCurrentUser().getUserToken() == null) {
                    Utils.getCurrentUserNotif(cartActivity.getApplicationContext(), "sendCommandProductInCart");
                } else {
                    FileUploadServiceMarkt api = (FileUploadServiceMarkt) ServiceFactory.createMarketService(cartActivity.getApplicationContext());
                    ArrayList selectedItems = new ArrayList<>();
                    // An empty products JSON is sent as the string "false"; otherwise the JSON
                    // text itself is sent.
                    String isPackPack = productsJson.isEmpty() ? "false" : productsJson;
                    // Builds one ProductQuntity per cart item, in cart order, from its productId
                    // and quantity.
                    for (int i = 0; i < cartActivity.cartItems.size(); i++) {
                        selectedItems.add(new ProductQuntity(cartActivity.cartItems.get(i).productId, cartActivity.cartItems.get(i).quantity));
                    }

                    String userDate = Utils.getCurrentUser().getUserDateLogin();
                    // Argument order: items, the current user's id, the four stored strings, the
                    // pack value, the login date and the typed input.
                    OrderBody orderBody = new OrderBody(
                            selectedItems,
                            Utils.getCurrentUser().getUserId(),
                            userId,
                            secondField,
                            roomId,
                            roomType,
                            isPackPack,
                            userDate,
                            giftText);

                    // The request runs asynchronously, and CartResponseCallback with mode 0
                    // handles its reply, so nothing after this call sees the result.
                    api.sendCommandProductInCart1(orderBody).enqueue(
                            new CartResponseCallback(cartActivity, 0)
                    );
                }
                break;
        }
    }
}
