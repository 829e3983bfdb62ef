package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftTypeClickListener3 implements View.OnClickListener {
    public final int type;
    public final TextView cherTab;

    public final RecyclerView giftList;
    public final ArrayList gifts;
    public final TextView moyenTab;
    public final TextView nonCherTab;
    public final ReplyAdapter2 owner;
    public final TextView totalText;
    public final EditText countInput;

    public GiftTypeClickListener3(ReplyAdapter2 replyAdapter2, ArrayList arrayList, TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView, TextView textView4, EditText editText, int i) {
        this.type = i;

        this.owner = replyAdapter2;
        this.gifts = arrayList;
        this.cherTab = textView;
        this.moyenTab = textView2;
        this.nonCherTab = textView3;
        this.giftList = recyclerView;
        this.totalText = textView4;
        this.countInput = editText;
    }

    @Override
    public final void onClick(View view) {
        ReplyAdapter2 replyAdapter;
        switch (type) {
            case 0: {
                replyAdapter = owner;
                Utils.setTypeSelectedGift("cher");
                Utils.setIdSelectedGift("00");
                gifts.clear();
                Context context = replyAdapter.context;
                cherTab.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                cherTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_selected_lp));
                moyenTab.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                moyenTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_unselected_lp));
                nonCherTab.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                nonCherTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_unselected_lp));
                replyAdapter.loadCherGifts(gifts, giftList, totalText, countInput);
                return;
            }
            case 1: {
                replyAdapter = owner;
                Utils.setTypeSelectedGift("moyen");
                Utils.setIdSelectedGift("00");
                gifts.clear();
                Context context = replyAdapter.context;
                cherTab.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                cherTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_unselected_lp));
                moyenTab.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                moyenTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_selected_lp));
                nonCherTab.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                nonCherTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_unselected_lp));
                replyAdapter.loadMoyenGifts(gifts, giftList, totalText, countInput);
                return;
            }
            default: {
                replyAdapter = owner;
                Utils.setTypeSelectedGift("noncher");
                Utils.setIdSelectedGift("00");
                gifts.clear();
                Context context = replyAdapter.context;
                cherTab.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                cherTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_unselected_lp));
                moyenTab.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                moyenTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_unselected_lp));
                nonCherTab.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                nonCherTab.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_tab_selected_lp));
                replyAdapter.loadFaibleGifts(gifts, giftList, totalText, countInput);
                return;
            }
        }
    }
}
