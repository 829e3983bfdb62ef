package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackEnd;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import device.DeviceIdListener;
import device.DeviceIdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceSntat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A ServiceFactory request and the launcher's Volley request reach the back end on 127.0.0.1. */
@RunWith(SntatTestRunner.class)
public class NetworkTest {
    @Test
    public void serviceFactoryRequestReplyArrivesAsResponseApiRetrofit() {
        List<Object> replies = new ArrayList<>();
        // Both the body and a failure go into the same list, so the wait ends on either outcome
        // and the assertion below shows the Throwable if one arrived.
        Callback<ResponseApiRetrofit> callback = new Callback<ResponseApiRetrofit>() {
            @Override
            public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
                replies.add(response.body());
            }

            @Override
            public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
                replies.add(t);
            }
        };
        FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(RuntimeEnvironment.getApplication());
        service.testmaj1("8.4").enqueue(callback);
        Screens.waitFor(() -> replies.size() == 1);
        // The second call is made only after the first reply, so replies.get(0) is the "8.4"
        // answer and get(1) the "7.0" answer.
        service.testmaj1("7.0").enqueue(callback);
        Screens.waitFor(() -> replies.size() == 2);
        for (Object reply : replies) assertTrue(String.valueOf(reply), reply instanceof ResponseApiRetrofit);
        assertTrue(BackEnd.shared().url().startsWith("http://127.0.0.1:"));
        // The log is the failure message, and exactly two POSTs to this path must appear in it.
        assertEquals(BackEnd.shared().log.toString(), 2, BackEnd.shared().log.stream().filter(l -> l.equals("POST /api/sntat/testmaj1")).count());
        for (Object reply : replies) assertEquals("success", ((ResponseApiRetrofit) reply).getStatus());
        Map<String, Object> accepted = ((ResponseApiRetrofit) replies.get(0)).getData();
        Map<String, Object> refused = ((ResponseApiRetrofit) replies.get(1)).getData();
        // The envelope status is "success" for both calls; the outcome is in the data's success
        // field, "true" for "8.4" and "false" for "7.0".
        assertEquals("true", accepted.get("success"));
        assertEquals("false", refused.get("success"));
        // The refused reply carries the back end's updateMessage setting as its message.
        assertEquals(BackEnd.shared().settings.get("updateMessage"), refused.get("message"));
    }

    /** A story page the home service asks for while the phone is offline tells the user. */
    @Test
    public void serviceRequestFailureIsShown() {
        Accounts.signIn("Sami", "21600000001", "pw");
        AcceuilService service = Robolectric.buildService(AcceuilService.class).create().get();
        String online = Utils.baseURLActuality;
        Utils.baseURLActuality = "http://127.0.0.1:1/";
        try {
            service.loadStories("0");
            Screens.waitFor(() -> service.getString(R.string.errorPS).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the static URL in finally, so a failure here does not send later tests to
            // the unreachable address.
            Utils.baseURLActuality = online;
        }
        assertEquals(service.getString(R.string.errorPS), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherDeviceIdRequestReachesBackEndThroughVolley() throws Exception {
        Activity splash = Robolectric.buildActivity(Splachscreen.class).get();
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        JSONObject body = new JSONObject().put("E254GT2SXZ0Z", "device-42").put("A52F4SREGT", "8.4");
        List<Object> errors = new ArrayList<>();
        queue.add(new DeviceIdRequest(body, new DeviceIdListener(splash), errors::add));
        // Also stops waiting when an error arrives, so a failed request ends the wait instead of
        // letting it run out.
        Screens.waitFor(() -> BackEnd.shared().table("devices").containsKey("device-42") || !errors.isEmpty());
        assertEquals(List.of(), errors);
        // The back end stores the posted body under the value of key E254GT2SXZ0Z, here
        // "device-42".
        assertEquals("8.4", BackEnd.shared().table("devices").get("device-42").get("A52F4SREGT"));
    }
}
