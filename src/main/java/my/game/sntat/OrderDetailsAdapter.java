/*
 * Lists the parts of an order. Each row shows the price, the date cut down to the day, and a
 * payment state. Rows still "inProgress" show a buy layout, and its buyMonth button goes to
 * ActionClickListener6 with mode 1, the adapter, the holder, the item and its position.
 * updateTotal sums the prices of the items still in progress and writes the total into the
 * DetailsCommandeActivity fields. It sets loading to show whether anything is left to pay, and
 * closes that activity's dialog once nothing is.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public

final class OrderDetailsAdapter extends RecyclerView.Adapter {
   public final Context context;
    public final List<OrderItem> items;
    public final Activity activity;

    public OrderDetailsAdapter(DetailsCommandeActivity activity, Context context, ArrayList<OrderItem> items) {
        this.context = context;
        this.items = items;
        new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.activity = activity;
    }

    public




    void updateTotal() {
        // Example: items priced "10.5" (inProgress) and "4" (done) give a total of 10.5, and the
        // flag is true.
        double totalPrice = 0;
        boolean atLeastOneInProgress=false;

        // Calculate the total price
        for (int i = 0; i <items.size() ; i++) {
            if ((items.get(i).status.equals("inProgress"))){
                // Prices are stored as strings. A value that is not numeric makes parseDouble
                // throw NumberFormatException.
                totalPrice += Double.parseDouble(items.get(i).price);
                atLeastOneInProgress=true;
            }

        }
        // Update the total price in the activity

        if (activity instanceof DetailsCommandeActivity) {
            // Both branches write the same total, which is 0.0 when no item is in progress. Only
            // the loading flag and the dialog handling differ.
            if (atLeastOneInProgress){
                ((DetailsCommandeActivity) activity).loading=true;
                ((DetailsCommandeActivity) activity).price=totalPrice;

                ((DetailsCommandeActivity) activity).statusText.setText(String.valueOf(totalPrice));
            }else{
                ((DetailsCommandeActivity) activity).loading=false;
                // The dialog is checked for null and for being shown, so dismiss is called only on
                // a dialog that is open.
                if ((((DetailsCommandeActivity) activity).dialog != null) && (((DetailsCommandeActivity) activity).dialog.isShowing())) {
                    ((DetailsCommandeActivity) activity).dialog.dismiss();
                }
                ((DetailsCommandeActivity) activity).price=totalPrice;
                ((DetailsCommandeActivity) activity).statusText.setText(String.valueOf(totalPrice));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_part_commande_adapter,parent, false);
        return new PartViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PartViewHolder viewholder = (PartViewHolder) holder;
        final OrderItem item = items.get(position);



        ((PartViewHolder) holder).partPrice.setText(item.price);
        String inputDateString = item.date;
        // item.date must match "yyyy-MM-dd HH:mm:ss", or parse throws DateTimeParseException. Only
        // the day part is displayed.
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime localDateTime = LocalDateTime.parse(inputDateString, inputFormatter);

        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String outputDateString = localDateTime.format(outputFormatter);
        ((PartViewHolder) holder).partDate.setText(outputDateString);
        // Visibility is set in both branches, so a recycled row does not keep another row's buy
        // layout.
        if (item.status.equals("inProgress")){
            ((PartViewHolder) holder).buyLayout.setVisibility(View.VISIBLE);

        }else{
            ((PartViewHolder) holder).buyLayout.setVisibility(View.GONE);

        }
        // A status other than these two leaves partState with whatever text and colour it had from
        // an earlier binding.
        switch (item.status){
            case "inProgress":
                (((PartViewHolder) holder).partState).setText("قيد الدفع");
                (((PartViewHolder) holder).partState).setTextColor(ContextCompat.getColor(context,R.color.jaune));
                break;
            case "done":
                (((PartViewHolder) holder).partState).setText("تم الدفع");
                (((PartViewHolder) holder).partState).setTextColor(ContextCompat.getColor(context,R.color.vertpistech));
                break;


        }

        (((PartViewHolder) holder).buyMonth).setOnClickListener(new ActionClickListener6(this,viewholder,item,position,1));



    }
}
