/*
 * Retrofit callback that routes each reply for a delegate screen by the integer type given at
 * construction: deleting a delegate, adding a WhatsApp number, loading the delegate list, reading
 * the add-delegation state, and filling a country and city list. Every branch first needs an HTTP
 * success and a "success" status, then treats an empty message as the go-ahead to read the data
 * map; otherwise it toasts the server's message or error body. Results are written straight into
 * ListDelegateActivity fields and views, and failures restore some controls before showing the
 * exception message.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastFactory;

public final class ListDelegateCallback implements Callback {

    public final  int callbackType;
    public final ListDelegateActivity activity;

    /**
     * Every branch stores the same two values, so any type, including 0, 3 and 4 which onResponse
     * handles, is kept as given; values with no case of their own fall to onResponse's default
     * branch.
     */
    public ListDelegateCallback(ListDelegateActivity activity, int callbackType) {
        switch (callbackType){
            default:
            case 1:
                this.callbackType= callbackType;this.activity=activity;
                break;
            case 2:
                this.callbackType= callbackType;this.activity=activity;
                break;

        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (callbackType){
            // Type 0 handles a delete reply; the delete button is re-enabled on a data message, a
            // server message or an HTTP error, but not on confirmed deletion, since the delegation
            // views are hidden then.
            case 0: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        // A "message" key in data is treated as a failure: its value, via
                        // toString(), is shown in an error toast.
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                            activity.deleteButton.setEnabled(true);
                            ToastFactory.ToastHelper.error(activity.getApplicationContext(), ((ResponseApiRetrofit) response.body()).getData().get("message").toString(), Toast.LENGTH_SHORT).show();
                        }else {
                            // With no such key the deletion is confirmed in a success toast and
                            // both the large and small delegation layouts are hidden.
                            ToastFactory.ToastHelper.success(activity.getApplicationContext(), "تم حذف الوكالة", Toast.LENGTH_SHORT).show();
                            activity.bigLayout.setVisibility(View.GONE);
                            activity.smallLayout.setVisibility(View.GONE);
                        }
                    } else {
                        activity.deleteButton.setEnabled(true);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {activity.deleteButton.setEnabled(true);
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;
            // Type 1 acts only when data.success equals "true"; it then toasts, unregisters the
            // delegate receiver, opens AcceuilActivity and finishes this screen, in that order.
            case 1: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                Toast.makeText(activity.getApplicationContext(), "تم إضافة رقم الوتساب", Toast.LENGTH_LONG).show();

                                activity.unregisterDelegateReceiver();
                                activity.startActivity(new Intent(activity, AcceuilActivity.class));
                                activity.finish();
                            }
                        }
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;
            case 2: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        // The list is cleared before refilling, so the adapter shows exactly the
                        // delegates of this reply.
                        activity.delegates.clear();
                        List<Map<String, Object>> delegatesList = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("delegates");
                        for (Map<String, Object> delegate : delegatesList) {
                            // remark goes through String.valueOf, so a missing or null remark
                            // becomes the text "null"; the other fields are cast to String and
                            // stay null when absent.
                            activity.delegates.add(new DelegateItem(String.valueOf(delegate.get("remark")), (String) delegate.get("name"), (String) delegate.get("country"), (String) delegate.get("city"), (String) delegate.get("phoneNumber"), (String) delegate.get("address"), (String) delegate.get("codeparrainageSpecial"), (String) delegate.get("whatsapp")));
                        }
                        // After the data change the progress bar is hidden, the search button
                        // re-enabled and the list made visible.
                        activity.delegateAdapter.notifyDataSetChanged();
                        activity.progressBar.setVisibility(View.GONE);
                        activity.searchButton.setEnabled(true);
                        activity.delegateRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            } return;
            // Type 3 rebuilds the list exactly like type 2, using an index loop, but leaves the
            // search button untouched.
            case 3:if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        activity.delegates.clear();
                        List<Map<String, Object>> delegates1 = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("delegates");
                        for (int i = 0; i < delegates1.size(); i++) {
                            Map<String, Object> delegate = delegates1.get(i);
                            activity.delegates.add(new DelegateItem(String.valueOf(delegate.get("remark")), (String) delegate.get("name"), (String) delegate.get("country"), (String) delegate.get("city"), (String) delegate.get("phoneNumber"), (String) delegate.get("address"), (String) delegate.get("codeparrainageSpecial"), (String) delegate.get("whatsapp")));
                        }
                        activity.delegateAdapter.notifyDataSetChanged();
                        activity.progressBar.setVisibility(View.GONE);
                        activity.delegateRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;
            // Type 4 has two shapes: a data map with a "success" key sets the add controls and may
            // carry the secret, and one without it carries the delegation fields shown below.
            case 4: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),"success","true")) {
                                // success "true" disables the add button; any other value enables
                                // it and stores the price.
                                activity.addButton.setEnabled(false);
                            } else {
                                // The value must arrive as a Double; its floor becomes
                                // defaultCode, e.g. 12.75 -> 12 -> "12", and -0.5 -> -1 -> "-1".
                                Double doubleValue= (Double) ((ResponseApiRetrofit) response.body()).getData().get("prix_delegate");
                                int floor = (int) Math.floor(doubleValue);
                                activity.defaultCode = String.valueOf(floor);
                                // The disabled placeholder is swapped for the live add button.
                                activity.addDisabledButton.setVisibility(View.GONE);
                                activity.addButton.setVisibility(View.VISIBLE);
                                activity.addButton.setEnabled(true);
                            }
                            // The first 16 characters of the extracted secret are kept in memory and in preferences
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("dfFRFVG5S78Tmdfkp8")) {
                                Utils.sharedPreferencesTelNew = activity.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                                // substring(0, 16) requires the extracted secret to be at least 16
                                // characters; extraction runs twice, once for Utils and once for
                                // the "extractSecret" preference, and commit writes synchronously.
                                Utils.setRealSecret(activity.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), activity.getApplicationContext()).substring(0, 16));
                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.putString("extractSecret", activity.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), activity.getApplicationContext()).substring(0, 16));
                                editor.commit();
                            }
                        }else{
                          // Without a "success" key the add button stays disabled and the
                          // delegation details are copied into the text views, with the name going
                          // into two of them.
                          activity.addButton.setEnabled(false);
                          activity.delegationCodeText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                          activity.delegationNameText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("name"));
                          activity.delegationName1Text.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("name"));
                          activity.delegationCountryText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("country"));
                          activity.delegationCityText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("city"));
                          activity.delegationAddressText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("address"));
                          activity.delegationPhoneText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("phoneNumber"));
                          // selectedCity receives the "availableAmount" value, cast to String.
                          activity.selectedCity=(String) ((ResponseApiRetrofit) response.body()).getData().get("availableAmount");
                            // The WhatsApp contact prompt is hidden when a whatsapp value exists
                            // and is not the text "null"; otherwise it is shown.
                            if(((ResponseApiRetrofit) response.body()).getData().get("whatsapp")!=null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "whatsapp", "null")){
                                activity.contactWhatsText.setVisibility(View.GONE);
                            }else{
                                activity.contactWhatsText.setVisibility(View.VISIBLE);
                            }
                            // The remark is set only when String.valueOf gives something other
                            // than "null", so both a missing remark and the literal "null" leave
                            // the previous text in place.
                            if(!String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("remark")).equals("null")){
                                activity.delegationRemarkText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("remark"));
                            }
                          // The small layout is shown last, after all its fields are filled.
                          activity.smallLayout.setVisibility(View.VISIBLE);
                        }
                    } else {

                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            } return;
            // Any other type fills the activity's emptyList with one LabelledValues per country,
            // its cities copied into a String array (e.g. cities ["A","B"] -> array of length 2);
            // entries are appended without clearing the list first.
            default: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        List<Map<String, Object>> countries = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("countries");
                        for (int i = 0; i < countries.size(); i++) {
                            Map<String, Object> country = countries.get(i);
                            List<String> cities = (List<String>) country.get("cities");
                            String[] citiesArray = new String[cities.size()];
                            for (int j = 0; j < cities.size(); j++) {
                                citiesArray[j] = cities.get(j);
                            }
                            activity.emptyList.add(new LabelledValues((String) country.get("name"), citiesArray));

                        }
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only types 0 and 2 restore their controls on failure; every type then shows the
        // exception message, where String.valueOf turns a null message into "null".
        switch (callbackType){
            case 0:
                activity.deleteButton.setEnabled(true);
                break;
            case 2:
                activity.progressBar.setVisibility(View.GONE);
                activity.searchButton.setEnabled(true);
                break;
        }
        ToastFactory.ToastHelper.error(activity.getApplicationContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
