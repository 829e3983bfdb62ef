/*
 * Handles Retrofit replies for ContactAdminActivity, and the int type chosen at construction
 * decides how a reply is read. Types 0 and 1 turn the body into JSON and react, in order, to a
 * nonzero "isBlock", an "isOpen" key, for type 0 a "success" key, and then a secret key. Types 2
 * and 3 append the returned contacts to activity.contacts and scroll to the last one, while type 4
 * and the default confirm a sent question and leave the screen. Leaving follows one order:
 * removeUserReceiver, then startActivity, then finish. Values the next screen reads, such as
 * Utils.numberDayBlock or Utils.nbrMsgContact, are written before it starts.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContactAdminCallback<T> implements Callback<T> {
    /**
     * Every value other than 0 to 4 takes the default branch.
     */
    public final int type;
    public final ContactAdminActivity activity;

    public ContactAdminCallback(ContactAdminActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0: {
                // Any exception in this type, including a missing JSON key or a secret shorter
                // than 16 characters, is caught and dropped, so the reply then has no further
                // effect.
                try {
                    if (response.isSuccessful()) {
                        Gson gson2 = new Gson();
                        // The data is parsed into SuccesResponseRetrofit and written back out with
                        // Gson, so the JSONObject holds only that class's fields. Gson by default
                        // leaves out null fields, which makes the has() checks below act as
                        // non-null tests.
                        SuccesResponseRetrofit responseApiRetrofit = gson2.fromJson(((ResponseApiRetrofit) response.body()).getData().toString(), SuccesResponseRetrofit.class);
                        String responseStr = gson2.toJson(responseApiRetrofit);
                        JSONObject jsonResponse = new JSONObject(responseStr);
                        // The checks are exclusive and run in this order, so a blocked account
                        // goes to BloquageActivity even when other keys are also present.
                        if (jsonResponse.getInt("isBlock") != 0) {
                            Utils.numberDayBlock = jsonResponse.getInt("isBlock");
                            activity.removeUserReceiver();
                            activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                            activity.finish();
                        } else if (jsonResponse.has("isOpen")) {
                            if (Utils.progressBar != null) {
                                Utils.progressBar.setProgressDisplayAndInvalidate(0);
                            }
                            // clear removes every key in this preferences file, not only userId,
                            // and it runs only when a userId is stored.
                            if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.clear();
                                editor.commit();
                            }
                            // The CometChat session is ended unless Utils.chatPrive holds "false".
                            if (!Utils.chatPrive.equals("false")) {
                                CometChat.logout(new IgnoringStringCallback());
                            }
                            activity.removeUserReceiver();
                            activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                            activity.finish();
                        } else if (jsonResponse.has("success")) {
                            Toast.makeText(activity, R.string.questionSend, Toast.LENGTH_LONG).show();
                            activity.removeUserReceiver();
                            Intent intent = new Intent(activity.getApplicationContext(), ModuleSupportActivity.class);
                            // The count is reset both in the extra and in Utils.nbrMsgContact, so
                            // the next screen and later reads agree on zero.
                            intent.putExtra("nbrMsgContact", 0);
                            Utils.nbrMsgContact = 0;
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (jsonResponse.has("dfFRFVG5S78Tmdfkp8")) {
                            // The preferences field is reopened on the private "UserTel" file
                            // before the secret is written to it.
                            Utils.sharedPreferencesTelNew = activity.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                            String secret = jsonResponse.getString("dfFRFVG5S78Tmdfkp8");
                            String realSecret = activity.extractRealSecretFromSecret(secret, activity.getApplicationContext());
                            // Only the first 16 characters are kept and stored under
                            // "extractSecret". A shorter result throws, the catch drops it, and
                            // nothing is stored.
                            String extractedSecret = realSecret.substring(0, 16);
                            Utils.setRealSecret(extractedSecret);
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("extractSecret", extractedSecret);
                            editor.commit();
                        }
                    }
                } catch (Exception e) {

                }
                break;
            }
            case 1: {
                if (response.isSuccessful()) {
                    try {
                        // The body is a SuccesResponseRetrofit, whose isBlock is always there
                        // (0 when absent), so as in case 0 only a nonzero value blocks.
                        JSONObject jsonResponse = new JSONObject(new Gson().toJson(response.body()));
                        if (jsonResponse.getInt("isBlock") != 0) {
                            Utils.numberDayBlock = jsonResponse.getInt("isBlock");
                            activity.removeUserReceiver();
                            activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                            activity.finish();
                            // Returning here stops the toast and the second BloquageActivity start
                            // after the try from also running.
                            return;

                        } else if (jsonResponse.has("isOpen")) {
                            if (Utils.progressBar != null) {
                                Utils.progressBar.setProgressDisplayAndInvalidate(0);
                            }
                            if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.clear();
                                editor.commit();
                            }
                            if (!Utils.chatPrive.equals("false")) {
                                CometChat.logout(new IgnoringStringCallback());
                            }
                            activity.removeUserReceiver();
                            activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                            activity.finish();
                            return;
                        } else if (jsonResponse.has("dfFRFVG5S78Tmdfkp8")) {
                            Utils.sharedPreferencesTelNew = activity.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                            String secret = jsonResponse.getString("dfFRFVG5S78Tmdfkp8");
                            String realSecret = activity.extractRealSecretFromSecret(secret, activity.getApplicationContext());
                            // The same 16-character rule as type 0 applies. An exception here
                            // skips the store but not the screen change after the try.
                            String extractedSecret = realSecret.substring(0, 16);
                            Utils.setRealSecret(extractedSecret);
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("extractSecret", extractedSecret);
                            editor.commit();
                        }
                    } catch (Exception e) {
                    }
                    // This runs after the try on every successful response, unless the block or
                    // logout branch above already opened its screen and returned.
                    Toast.makeText(activity, R.string.questionSend, Toast.LENGTH_LONG).show();
                    activity.removeUserReceiver();
                    activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                    activity.finish();
                }
                break;
            }
            case 2: {
                if (response.isSuccessful()) {
                    // A reply whose status is not "success" changes nothing and shows nothing.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Entries are appended to activity.contacts without clearing it first,
                            // so they add to whatever earlier calls left there.
                            List<Map<String, Object>> contactsMap = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("contacts");
                            for (int i = 0; i < contactsMap.size(); i++) {
                                Map<String, Object> contact = contactsMap.get(i);
                                String question = (String) contact.get("question");
                                String reponse = (String) contact.get("reponse");
                                // The "repondu" value must be a Double, and its floor becomes the
                                // item status, so 1.0 gives 1 and 0.0 gives 0.
                                double repondu = (double) contact.get("repondu");
                                int status = (int) Math.floor(repondu);
                                // An entry with no "image" key gets the empty string.
                                String image = contact.containsKey("image") ? (String) contact.get("image") : "";
                                activity.contacts.add(new ContactItem(status, question, reponse, image));
                                // The adapter is notified once per appended entry, inside the
                                // loop.
                                activity.adapter.notifyDataSetChanged();
                            }
                            // Jumping to index count minus 1 shows the newest entry. The guard
                            // skips it for an empty list, where the index would be -1.
                            if (activity.adapter.getCount() != 0) {
                                activity.contactList.setSelection(activity.adapter.getCount() - 1);
                            }
                        } else {
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            }
            // Same as type 2 except in how text is read: "question" goes through toString, and a
            // "reponse" that is absent or null becomes the empty string.
            case 3: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List<Map<String, Object>> contactsMap = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("contacts");
                            for (int i = 0; i < contactsMap.size(); i++) {
                                Map<String, Object> contact = contactsMap.get(i);
                                String question = contact.get("question").toString();
                                String reponse = contact.containsKey("reponse") && contact.get("reponse") != null ? contact.get("reponse").toString() : "";
                                double repondu = (double) contact.get("repondu");
                                int status = (int) Math.floor(repondu);
                                String image = contact.containsKey("image") ? (String) contact.get("image") : "";
                                activity.contacts.add(new ContactItem(status, question, reponse, image));
                                activity.adapter.notifyDataSetChanged();
                            }
                            if (activity.adapter.getCount() != 0) {
                                activity.contactList.setSelection(activity.adapter.getCount() - 1);
                            }
                        } else {
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            }
            case 4: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(activity, R.string.questionSend, Toast.LENGTH_LONG).show();
                            // Type 4 opens BloquageActivity without calling removeUserReceiver
                            // first, unlike the other branches that leave the screen.
                            activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                            activity.finish();
                        } else {
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            }
            default: {
                // The body is not inspected: any successful HTTP reply confirms the question and
                // returns to ModuleSupportActivity with the count reset.
                if (response.isSuccessful()) {
                    Toast.makeText(activity, R.string.questionSend, Toast.LENGTH_LONG).show();
                    activity.removeUserReceiver();
                    Intent intent = new Intent(activity.getApplicationContext(), ModuleSupportActivity.class);
                    intent.putExtra("nbrMsgContact", 0);
                    Utils.nbrMsgContact = 0;
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
        }
    }

    /**
     * A call that gets no HTTP reply does nothing, whatever the type: no message and no screen
     * change.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
