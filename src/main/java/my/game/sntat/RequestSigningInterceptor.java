/*
 * Adds signing and identity headers to each outgoing OkHttp request. It reads the body as UTF-8
 * text and turns form-encoded bodies into a JSON string of decoded keys and values. It strips
 * spaces and newlines, then computes an HMAC-SHA256 hex digest of that string with a key from
 * Utils.getRealSecret. The digest, the device id from MyApplication, an Accept header and a bearer
 * token from the current user go onto a copy of the request, which continues down the chain.
 */
package my.game.sntat;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestSigningInterceptor implements Interceptor {
    public final Context context;

    public RequestSigningInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Récupérer la requête originale
        Request request = chain.request();
        String paramsJoin = "";
        RequestBody requestBody = request.body();
        if (requestBody == null)
            paramsJoin = "";
        else {
            // The body is written into a separate buffer so its text can be read. A request
            // without a body yields an empty string.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            paramsJoin = buffer.readString(charset);
        }
        String formattedRequest = paramsJoin;
        String decodedRequest;
        try {
            // A malformed percent escape makes URLDecoder throw IllegalArgumentException; the raw
            // text is then used unchanged.
            decodedRequest = URLDecoder.decode(formattedRequest, StandardCharsets.UTF_8.name());
        } catch (IllegalArgumentException e) {
            decodedRequest = formattedRequest;
        }

        RequestBody bod = request.body();
        MediaType media = null;
        if (bod != null) {
            media = bod.contentType();
        }

        String requestString = null;
        // Inside this block requestString ends up equal to decodedRequest unless an exception
        // breaks out first. For a body that is not form-encoded, decodedRequest is simply the
        // URL-decoded raw text.
        signedContent:
        {
            try {
                boolean ok = media != null && media.toString().equals("application/x-www-form-urlencoded");
                if (ok) {
                    requestString = parseFormData(formattedRequest).toString();
                    // parseFormData has already decoded the values, so a literal plus sent as
                    // 1%2B1 is now 1+1. Re-escaping it before the second decode keeps it 1+1;
                    // without this step it would turn into a space.
                    requestString = requestString.replace("+", "%2B");
                    decodedRequest = URLDecoder.decode(requestString, StandardCharsets.UTF_8.name());
                    try {
                        // A form body with no key=value pair gives {}. The raw body is then tried
                        // as JSON, and {} is kept if that parse fails.
                        if (decodedRequest.equals("{}")) {
                            JSONObject jno = new JSONObject(formattedRequest);
                            decodedRequest = String.valueOf(jno);
                        }
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception e) {
                // On failure the form string built so far is signed as it is
                break signedContent;
            }
            requestString = decodedRequest;
        }
        String secretKey = Utils.getRealSecret(context);
        // Whitespace is removed after decoding, so {"name":"A B"} is signed as {"name":"AB"}.
        requestString = requestString.replaceAll(" ", "");
        requestString = requestString.replaceAll("\n", "");
        String checkToken = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(requestString, secretKey);
        Request.Builder mod = request.newBuilder();
        mod.addHeader("HyyWxcVALJrezp450Po", checkToken);
        String getAndroidId = MyApplication.getAndroidId();
        mod.addHeader("GThdy84LojF0I0DkJUI30", getAndroidId);
        mod.addHeader("Accept", "application/json");
        // getCurrentUserNotif is called with the tag utils on every request to read the token.
        mod.addHeader("Authorization", "Bearer " + Utils.getCurrentUserNotif(context, "utils").getUserToken());
        // Passer la requête modifiée à la chaîne
        return chain.proceed(mod.build());
    }

    /**
     * Splits on & and then on the first = only, so a=b=c gives key a with value b=c. Pairs without
     * = are skipped, and a repeated key keeps its last value because put replaces it.
     */
    public static JSONObject parseFormData(String formData) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String[] pairs = formData.split("&");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                String key = null;
                String value = null;
                try {
                    value = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8.name());
                    key = URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8.name());
                } catch (UnsupportedEncodingException e) {
                }

                jsonObject.put(key, value);
            }
        }
        return jsonObject;
    }

}
