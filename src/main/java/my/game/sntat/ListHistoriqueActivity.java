/*
 * Shows a paged list of transactions under a horizontal row of fixed category groups. onCreate
 * binds the views, attaches both adapters, fills the categories and calls loadHistory, which
 * starts an asynchronous Retrofit call handled by HistoryResponseCallback. fetchPage instead posts
 * a Volley request for a given page URL through the shared request queue. The next and previous
 * buttons both use ListHistoriquePageListener, told apart by a mode number. updateHistoryList
 * rebuilds the rows from historyPage and sets the navigation controls, so historyPage must be
 * filled before it runs.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.tekydevelop.useekbar.SeekbarD1;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceActuality;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import app.room.callbacks.CallbackDispatcher;
import paging.PageState;

public class ListHistoriqueActivity extends AppCompatActivity {
    public static final int initialValue = 0;

    /**
     * Current page of results; updateHistoryList reads its data, currentPage and lastPage.
     */
    public PageState historyPage;

    public TextView dateDebutTV, dateFinTV, numberCurrentPageTV;
    public ProgressBar progressBar;

    public ImageView nextPage,prevPage ;
    public SeekbarD1 pageSeekbar;

    public RecyclerView historiqueListRecycle, categoriesRecycler;
    public HistoriqueAdapter categoriesAdapter;
    public HistoryAdapter adapter;

    /**
     * This is the same list handed to HistoryAdapter in onCreate, so it is cleared and refilled in
     * place and the adapter is then notified.
     */
    public final ArrayList<HistoryItem> historyItems = new ArrayList<>();
    public final ArrayList<NamedItems> categories = new ArrayList<>();

    /**
     * Sent under its own key by fetchPage, but only while erererer is true.
     */
    public JSONArray ids = new JSONArray();
    public boolean erererer = false;

    /**
     * Converts each map in historyPage.data into a HistoryItem with a formatted date, then enables
     * or disables the page buttons from the current and last page numbers.
     */
    public final void updateHistoryList() {
        // Emptying the list and notifying first keeps the adapter from binding rows that no longer
        // exist while the list is refilled.
        historyItems.clear();
        adapter.notifyDataSetChanged();

        // Each map is one transaction; its fields are read as Strings, so a non-string value here
        // throws a ClassCastException.
        for (Map statusItem : (List<Map>) historyPage.data) {

            String amount = (String) statusItem.get("amount");
            String nature_transaction = (String) statusItem.get("nature_transaction");
            String type_operation = (String) statusItem.get("type_operation");
            String transaction = (String) statusItem.get("transaction");
            String type = (String) statusItem.get("type");

            Instant date ;
            // created_at may come as a JSON string shaped like {"$date":{"$numberLong":"1000"}};
            // it is parsed down to the millisecond count, and 1000 gives an Instant one second
            // after the epoch.
            try {
                JSONObject jo = new JSONObject((String) statusItem.get("created_at"));
                String created_at = jo.getJSONObject("$date").toString();

                JSONObject jo1 = new JSONObject(created_at);
                String created_at1 = jo1.getString("$numberLong");

                date = Instant.ofEpochMilli(Long.parseLong(created_at1));
            }catch (Exception ex){
                Gson gson = new Gson();
                Map<String, Map<String, String>> map = (Map<String, Map<String, String>>) statusItem.get("created_at");

                Map<String, String> map1 = map.get("$date");

                String created_at1 = map1.get("$numberLong");

                date = Instant.ofEpochMilli(Long.parseLong(created_at1));
            }
            // Time comes before the date, with a trailing space, shown in the device's default
            // time zone.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss yyyy-MM-dd ").withZone(ZoneId.systemDefault());
            String format = formatter.format(date);

            // Add data to the list
            historyItems.add(new HistoryItem(amount, nature_transaction, type_operation,
                    transaction, type, format));
        }
        adapter.notifyDataSetChanged();

        // On page 1 the previous button is disabled and next is enabled unless page 1 is also the
        // last; on any other page previous is enabled and next is disabled only on the last page,
        // so currentPage 3 with lastPage 3 gives previous on, next off.
        if (historyPage.currentPage == 1) {
            prevPage.setImageResource(2131231833);
            prevPage.setEnabled(false);

            if (historyPage.lastPage != 1) {
                nextPage.setImageResource(2131231771);
                nextPage.setEnabled(true);
            } else {
                nextPage.setImageResource(2131231772);
                nextPage.setEnabled(false);
            }
        } else {
            prevPage.setImageResource(2131231834);
            prevPage.setEnabled(true);

            if (historyPage.lastPage != historyPage.currentPage) {
                nextPage.setImageResource(2131231771);
                nextPage.setEnabled(true);
            } else {
                nextPage.setImageResource(2131231772);
                nextPage.setEnabled(false);
            }
        }
        // The seekbar position tracks the page number itself, not an index from zero.
        pageSeekbar.setProgress(historyPage.currentPage) ;
        // The spinner is hidden and the list shown only after the rows and buttons are ready.
        progressBar.setVisibility(View.GONE);

        historiqueListRecycle.setVisibility(View.VISIBLE);

    }

    /**
     * Needs a login date, a token and a user id; if any is null, no call is made and
     * Utils.getCurrentUserNotif is called with this request's name instead.
     */
    public final void loadHistory(){
        if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null &&
                Utils.getCurrentUser().getUserId() != null) {
            FileUploadServiceActuality fileUploadServiceChat = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            Call<ResponseApiRetrofit> call = fileUploadServiceChat.getListHistorique(Utils.getCurrentUser().getUserId());
            call.enqueue(new HistoryResponseCallback(ListHistoriqueActivity.this, 0));

        }
        else
            Utils.getCurrentUserNotif(getApplicationContext(), "getListHistorique") ;
    }

    /**
     * The page number placed in the body is the text after the last '=' in url, so "...?page=4"
     * gives "4"; with no '=', lastIndexOf gives -1 and the whole url is used.
     */
    public final void fetchPage(String url) {
        final JSONObject[] jsonb = {null};

        try {
            JSONObject params = new JSONObject();
            params.put("HJBDXJEDBGEJ", Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserId());
            if (erererer == true) {
                params.put("HCDBHJBDCBCED", ids);
            }

            jsonb[0] = new JSONObject();
            jsonb[0].put("HJBDXJEDBGEJ", Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserId());
            if (erererer == true)
                jsonb[0].put("HCDBHJBDCBCED", ids);
            jsonb[0].put("page", url.substring(url.lastIndexOf("=") + 1));

            // The target url, the params object and the body object built above all go into the
            // request, along with its callback objects.
            HistoryPageRequest historyPageRequest = new HistoryPageRequest(ListHistoriqueActivity.this,
                    url,
                    params,
                    new CallbackDispatcher(this, 7),
                    new InsetsListener(11),
                    jsonb[0]);

            // 30 second initial timeout, one retry and a backoff multiplier of 1, so the retry
            // waits just as long.
            historyPageRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            // The request goes to the application-wide queue, not to a queue of this activity.
            RequestQueue requestQueue = MyApplication.getRequestQueue();
            requestQueue.add(historyPageRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back opens profilActivity and finishes this one instead of returning to the previous screen.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }

    /**
     * Views and adapters are set before loadHistory is called, because its asynchronous result
     * ends up touching fields that updateHistoryList uses.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_historique);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(10));

        dateDebutTV = (TextView) findViewById(R.id.dateDebutTV) ;
        dateFinTV = (TextView) findViewById(R.id.dateFinTV) ;

        progressBar = findViewById(R.id.pBar);

        nextPage = (ImageView) findViewById(R.id.nextPage) ;
        prevPage = (ImageView) findViewById(R.id.prevPage) ;
        pageSeekbar = (SeekbarD1) findViewById(R.id.seekbar_one) ;
        numberCurrentPageTV = (TextView) findViewById(R.id.numberCurrentPageTV) ;

        historiqueListRecycle = (RecyclerView) findViewById(R.id.historiqueListRecycle);

        categoriesRecycler = (RecyclerView) findViewById(R.id.recyclerListCat);

        adapter = new HistoryAdapter(historyItems);

        // Configure RecyclerView with a LinearLayoutManager and the adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(ListHistoriqueActivity.this);
        historiqueListRecycle.setLayoutManager(layoutManager);
        historiqueListRecycle.setItemAnimator(new DefaultItemAnimator());
        historiqueListRecycle.setAdapter(adapter);

        // Categories scroll horizontally, separate from the vertical history list.
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        categoriesAdapter = new HistoriqueAdapter( categories, ListHistoriqueActivity.this);
        categoriesRecycler.setAdapter(categoriesAdapter);

        // Seven groups follow, each pairing an Arabic label with the list of keys it covers.
        ArrayList<String> chat = new ArrayList<>();
        chat.add("chatroomGift");
        chat.add("addRoom");
        chat.add("theme");

        ArrayList<String> game = new ArrayList<>();
        game.add("fortune");
        game.add("game");

        ArrayList<String> store = new ArrayList<>();
        store.add("codeparrainage");
        store.add("product");
        store.add("recharge");
        store.add("badge");
        store.add("delegate");

        ArrayList<String> transfer = new ArrayList<>();
        transfer.add("transfert");
        transfer.add("support");
        transfer.add("conversion");

        ArrayList<String> activity = new ArrayList<>();
        activity.add("actualiteGift");
        activity.add("publicite");

        ArrayList<String> counter = new ArrayList<>();
        counter.add("counter");

        ArrayList<String> your_personal_info = new ArrayList<>();
        your_personal_info.add("info");

        categories.add(new NamedItems("غرف الدردشة", chat));
        categories.add(new NamedItems("الألعاب", game));
        categories.add(new NamedItems("المتجر", store));
        categories.add(new NamedItems("التحويلات", transfer));
        categories.add(new NamedItems("الأخبار", activity));
        categories.add(new NamedItems("العداد", counter));
        categories.add(new NamedItems("المعلومات الشخصية", your_personal_info));

        // The adapter was attached while the list was empty, so it must be notified once the
        // groups have been added.
        categoriesAdapter.notifyDataSetChanged();

        loadHistory();

        // One listener class serves both buttons; mode 0 is next and mode 1 is previous.
        nextPage.setOnClickListener(new ListHistoriquePageListener( ListHistoriqueActivity.this, 0));
        prevPage.setOnClickListener(new ListHistoriquePageListener( ListHistoriqueActivity.this, 1));

        // The list and the seekbar each get their own mode of the same touch listener class.
        historiqueListRecycle.setOnTouchListener(new ScrollInterceptTouchListener(10));

        pageSeekbar.setOnTouchListener(new ScrollInterceptTouchListener(11));

    }

}
