/*
 * Parses ListMarchandActivity replies into its lists, views and search fields. Kinds 0 and 1
 * append one DelegateItem per trader to delegatesList, keep the paging cursor in searchFlag, then
 * show delegatesRecycler in place of progressBar. Kind 2 either toggles the add button, possibly
 * storing a value derived by extractRealSecretFromSecret in preferences and Utils, or fills the
 * user's own trader card. Any other kind fills marchandItems with country names and city arrays.
 */
package my.game.sntat;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback type serves several ListMarchandActivity requests, and kind picks the parser. Each
 * branch touches the UI only on a 2xx response with status "success" and an empty message. A
 * non-empty message goes to SharedHelpers.toastReplyMessage, and a non-2xx error body goes to CommonHelpers.showReplyError.
 */
public final class TraderCallback implements Callback {
    public final int kind;
    public final ListMarchandActivity activity;

    public TraderCallback(ListMarchandActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // kind : 0 et 1 = liste des marchands, 2 = marchand de l'utilisateur, autre = pays et villes
        switch(this.kind) {
            case 0 -> {
                ListMarchandActivity activity = this.activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // On success the search button is enabled again, and searchFlag
                            // receives the cursor string, or null when that key is absent.
                            activity.searchBtn.setEnabled(true);
                            activity.searchFlag = (String)((ResponseApiRetrofit)response.body()).getData().get("cursor");
                            // Each trader is a map; the later cast to Double assumes numeric
                            // fields arrive as Double.
                            List<? extends Map<String, ?>> tradersList = (List)((ResponseApiRetrofit)response.body()).getData().get("traders");

                            for(int i = 0; i < tradersList.size(); ++i) {
                                Map traderData = (Map)tradersList.get(i);
                                String mapsX = "";
                                String mapsY = "";
                                String remark = "";
                                // mapsX, mapsY and remark default to "" when absent, while the
                                // other string fields pass through as null.
                                if (traderData.get("mapsX")!= null) {
                                    mapsX = (String)traderData.get("mapsX");
                                }
                                if (traderData.get("mapsY")!= null) {
                                    mapsY = (String)traderData.get("mapsY");
                                }
                                if (traderData.get("remark")!= null) {
                                    remark = (String)traderData.get("remark");
                                }

                                // percentage is floored and then cut to int, so 12.9 becomes 12
                                // and is stored as "12". A missing percentage throws
                                // NullPointerException on unboxing.
                                activity.delegatesList.add(new DelegateItem(remark, (String)traderData.get("name"), (String)traderData.get("country"), (String)traderData.get("city"), (String)traderData.get("phoneNumber"), (String)traderData.get("address"), (String)traderData.get("codeparrainageSpecial"), String.valueOf((int)Math.floor((Double)traderData.get("percentage"))), (String)traderData.get("storeName"), mapsX, mapsY));
                            }

                            // delegatesList is appended to and never cleared here, so a second
                            // page adds below the first; the adapter is notified once after the
                            // loop.
                            activity.delegatesAdapter.notifyDataSetChanged();
                            activity.progressBar.setVisibility(View.GONE);
                            activity.delegatesRecycler.setVisibility(View.VISIBLE);
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            // On this path the progress bar stays visible and the search button
                            // keeps its previous state.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // The error body is passed on unread; no progress bar or button is reset on
                    // this path.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
              }

            // Same parsing as kind 0, step for step, so a change to one branch needs the same
            // change in the other.
            case 1 -> {
                ListMarchandActivity activity = this.activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            activity.searchBtn.setEnabled(true);
                            activity.searchFlag = (String)((ResponseApiRetrofit)response.body()).getData().get("cursor");
                            List<? extends Map<String, ?>> tradersList = (List)((ResponseApiRetrofit)response.body()).getData().get("traders");
                            for(int i = 0; i < tradersList.size(); ++i) {
                                Map traderData = (Map)tradersList.get(i);
                                String mapsX = "";
                                if (traderData.get("mapsX") != null) {
                                    mapsX = (String)traderData.get("mapsX");
                                }

                                String mapsY = "";
                                if (traderData.get("mapsY") != null) {
                                    mapsY = (String)traderData.get("mapsY");
                                }

                                String remark = "";
                                if (traderData.get("remark") != null) {
                                    remark = (String)traderData.get("remark");
                                }

                                activity.delegatesList.add(new DelegateItem(remark, (String)traderData.get("name"), (String)traderData.get("country"), (String)traderData.get("city"), (String)traderData.get("phoneNumber"), (String)traderData.get("address"), (String)traderData.get("codeparrainageSpecial"), String.valueOf((int)Math.floor((Double)traderData.get("percentage"))), (String)traderData.get("storeName"), mapsX, mapsY));
                            }

                            activity.delegatesAdapter.notifyDataSetChanged();
                            activity.progressBar.setVisibility(View.GONE);
                            activity.delegatesRecycler.setVisibility(View.VISIBLE);
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
            }

            // Kind 2 expects one of two reply shapes: data that contains a "success" key, or a
            // full trader record.
            case 2 -> {
                ListMarchandActivity activity = this.activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {

                            // The presence of the "success" key, not its value, picks the branch.
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("success")){
                                // When replyDataEquals matches "success" to "true", the add button
                                // is only disabled; its visibility and addDelegateDisabled are
                                // left unchanged.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(), "success", "true")){
                                    activity.addDelegate.setEnabled(false);
                                }else{
                                    // traderPrice is floored into a long and kept as a string in
                                    // pageNumber, so 150.9 becomes "150".
                                    activity.pageNumber = String.valueOf((long)Math.floor( (Double)((ResponseApiRetrofit)response.body()).getData().get("traderPrice")));
                                    activity.addDelegateDisabled.setVisibility(View.GONE);
                                    activity.addDelegate.setVisibility(View.VISIBLE);
                                    activity.addDelegate.setEnabled(true);
                                }
                                // When data carries this key, its value goes through
                                // extractRealSecretFromSecret twice and the first 16 characters
                                // are kept each time. A result shorter than 16 throws
                                // StringIndexOutOfBoundsException.
                                if ( ((ResponseApiRetrofit)response.body()).getData().containsKey("dfFRFVG5S78Tmdfkp8")) {
                                    // Pointing the shared preferences at the UserTel file first
                                    // makes the editor below write there. It also changes the file
                                    // that every other user of Utils.sharedPreferencesTelNew sees.
                                    Utils.sharedPreferencesTelNew = activity.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                                    Utils.setRealSecret( activity.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), activity.getApplicationContext()).substring( 0, 16));
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.putString("extractSecret", activity.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), activity.getApplicationContext()).substring(0, 16));
                                    // commit writes synchronously before the callback goes on.
                                    editor.commit();
                                }

                            }else{

                                // Names longer than 21 characters show the first 20 plus "..."
                                // after a U+200F right-to-left mark, so 25 characters give 20 plus
                                // "...". A name of exactly 21 characters is shown whole and
                                // unmarked.
                                if (((String)((ResponseApiRetrofit)response.body()).getData().get("storeName")).length() > 21){
                                    activity.nomStore.setText("\u200f"+((String)((ResponseApiRetrofit)response.body()).getData().get("storeName")).substring(0,20)+"...");
                                }else{
                                    activity.nomStore.setText((String)((ResponseApiRetrofit)response.body()).getData().get("storeName"));
                                }

                                activity.myDelegationName1.setText((String)((ResponseApiRetrofit)response.body()).getData().get("name"));
                                activity.myDelegationCountry.setText((String)((ResponseApiRetrofit)response.body()).getData().get("country"));
                                activity.myDelegationCity.setText((String)((ResponseApiRetrofit)response.body()).getData().get("city"));
                                activity.myDelegationPhone.setText((String)((ResponseApiRetrofit)response.body()).getData().get("phoneNumber"));
                                activity.myDelegationAdress.setText((String)((ResponseApiRetrofit)response.body()).getData().get("address"));
                                activity.myDelegationCode.setText((String)((ResponseApiRetrofit)response.body()).getData().get("codeparrainageSpecial"));
                                // percentage is floored to an int and shown twice: plain here, and
                                // with a " % " prefix in myDelegationPourcentage.
                                activity.pourcentage.setText(String.valueOf((int)Math.floor( (Double)((ResponseApiRetrofit)response.body()).getData().get("percentage"))));

                                // qrCode and the floored percentageDemand are kept in searchText
                                // and searchCountry instead of being displayed.
                                activity.searchText = (String)((ResponseApiRetrofit)response.body()).getData().get("qrCode");
                                activity.searchCountry = String.valueOf((int)Math.floor( (Double)((ResponseApiRetrofit)response.body()).getData().get("percentageDemand")));
                                activity.myDelegationPourcentage.setText(" % "+String.valueOf((int)Math.floor( (Double)((ResponseApiRetrofit)response.body()).getData().get("percentage"))));

                                // Reveals smallLayout and disables addDelegate for the record just
                                // shown.
                                activity.smallLayout.setVisibility(View.VISIBLE);
                                activity.addDelegate.setEnabled(false);

                                // Optional fields are written only when present, so absent ones
                                // keep whatever the view or field held before. mapsX and mapsY
                                // land in searchCity and searchQuery.
                                if (((ResponseApiRetrofit)response.body()).getData().get("remark")!= null) {
                                    activity.myDelegationRemarque.setText((String)((ResponseApiRetrofit) response.body()).getData().get("remark"));
                                }
                                if (((ResponseApiRetrofit)response.body()).getData().get("mapsX")!= null) {
                                    activity.searchCity = (String)((ResponseApiRetrofit)response.body()).getData().get("mapsX");
                                }
                                if (((ResponseApiRetrofit)response.body()).getData().get("mapsY")!= null) {
                                    activity.searchQuery = (String)((ResponseApiRetrofit)response.body()).getData().get("mapsY");
                                }
                            }
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
            }

            default -> {

                ListMarchandActivity activity = this.activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // Each country carries a name and a cities list. A missing "countries"
                            // key throws NullPointerException at size().
                            List<? extends Map<String, ?>> countryList = (List)((ResponseApiRetrofit)response.body()).getData().get("countries");
                            for(int i = 0; i < countryList.size(); ++i) {
                                Map country = (Map)countryList.get(i);
                                List<String> cities = (List)country.get("cities");
                                // Copies the city list into a String[] of the same length, keeping
                                // the order.
                                String[] cityArray = new String[cities.size()];
                                for(int j = 0; j < cities.size(); ++j) {
                                    cityArray[j] = (String)cities.get(j);
                                }
                                // marchandItems is appended to without notifying any adapter or
                                // touching progressBar in this branch.
                                activity.marchandItems.add(new LabelledValues((String)country.get("name"), cityArray));
                            }
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }

            }
        }
    }

    /**
     * Transport failures hide the progress bar, re-enable the search button and show a toast.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // The same reset runs for every kind, including the profile and country requests.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.searchBtn.setEnabled(true);
        Toast.makeText(this.activity.getApplicationContext(), R.string.verifConnexion, Toast.LENGTH_SHORT).show();
    }
}
