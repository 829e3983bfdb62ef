/*
 * OkHttp interceptor that checks every response body for a JSON "status" field and reacts to two
 * of its values. For "isBlock" it copies the referral and contact fields from data, and a day
 * count from message, into static Utils fields, then opens BloquageActivity. For "isOpen" it
 * clears Utils.sharedPreferencesTelNew when that holds a userId and restarts at LoginActivity on a
 * cleared task. In every case the original response is returned, and any parsing failure is only
 * printed.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BlockInterceptor implements Interceptor {
    public final Context context;

    public BlockInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // Lire la réponse sans altérer son contenu
        String responseBody = response.peekBody(Long.MAX_VALUE).string();

        // Créez une instance de Gson pour convertir JSON en objet Java
        Gson gson = new Gson();

        try {
            // Convertir la réponse en JsonElement pour l'analyse
            JsonElement jsonElement = gson.fromJson(responseBody, JsonElement.class);

            if (jsonElement != null && jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                if (jsonObject.has("status")) {
                    String status = jsonObject.get("status").getAsString();

                    if (status.equals("isBlock")) {

                        if (jsonObject.has("data")){
                            if (jsonObject.get("data") == null || !jsonObject.get("data").isJsonObject() || jsonObject.get("data").getAsJsonObject().isJsonNull()){

                            }else{
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                // All three keys must be present. A missing one makes get return
                                // null, the call on it throws, and the catch then skips the block
                                // screen entirely.
                                String codeparrainage = data.get("codeparrainage").getAsString();
                                Utils.codeParrinageBlock = codeparrainage;
                                String codeparrainageSpecial = data.get("codeparrainageSpecial").getAsString();
                                Utils.codeparrainageSpecial = codeparrainageSpecial;
                                String tokenForContact = data.get("tokenForContact").getAsString();
                                Utils.tokenContact = tokenForContact;
                            }
                        }

                        int daysToBlocked = 0;
                        // message must be a JSON integer: 7 serializes to "7" and parses to 7. A
                        // JSON string "7" keeps its quotes and 7.5 is not an int, so parseInt
                        // throws and no screen opens.
                        String message = String.valueOf(jsonObject.get("message"));
                        daysToBlocked = Integer.parseInt(message);
                        Utils.numberDayBlock = daysToBlocked;

                        Intent intent = new Intent(context, BloquageActivity.class);
                        // The context is only typed as Context, and starting an activity from a
                        // non-Activity context requires NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }else if (status.equals("isOpen")){
                        // Session fermée : effacer les données de l'utilisateur et revenir à la connexion
                        if (Utils.sharedPreferencesTelNew.contains("userId")) {
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.clear();
                            // commit writes synchronously, so the preferences are already empty
                            // when the login screen starts.
                            editor.commit();
                        }
                        Intent intent = new Intent(context, LoginActivity.class);
                        // CLEAR_TASK drops the existing back stack, so Back cannot return to the
                        // screens that were open before.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
