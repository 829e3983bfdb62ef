/*
 * Handles the reply to an ads request for AccueilCompteurActivity. On an HTTP success whose status
 * is "success" and whose message is empty, it collects the "img" value of each entry in data's
 * "publicites" list. It then sets those values as the pages of the activity's viewPager, links the
 * tab indicators, starts the slider timer and swaps the static card image for the slider layout. A
 * non-empty message is shown with SharedHelpers.toastReplyMessage, and an HTTP error body goes to
 * CommonHelpers.showReplyError. The activity passed to the constructor is the one whose views
 * change.
 */
package my.game.sntat;

import android.view.View;
import android.content.Context;

import android.widget.Toast;
import com.google.android.material.tabs.TabLayoutMediator;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.media3.common.InsetsTabLogListener;

public final class AdsLoadCallback implements Callback {
    public final AccueilCompteurActivity activity;

    public AdsLoadCallback(AccueilCompteurActivity accueilCompteurActivity) {
        this.activity = accueilCompteurActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        AccueilCompteurActivity accueilCompteurActivity = this.activity;
        if (isSuccessful) {
            // A successful HTTP reply with any other status skips every branch and reaches the
            // return below with no change on screen.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Any exception raised while building or showing the slider is swallowed, and
                    // steps that already ran stay in place. For example, a missing "publicites"
                    // key gives a null list, and list.size() then throws.
                    try {
                        ArrayList arrayList = new ArrayList();
                        List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("publicites");
                        // An empty list skips the loop, but the adapter is still set and the
                        // slider still shown, with no pages.
                        if (list.size() != 0) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                arrayList.add((String) ((Map) it.next()).get("img"));
                            }
                        }
                        accueilCompteurActivity.viewPager.setAdapter(new ImageAdapter(arrayList));
                        // The mediator is attached after the adapter is set, because
                        // TabLayoutMediator.attach needs the pager to already have an adapter to
                        // build its tabs.
                        new TabLayoutMediator(accueilCompteurActivity.tabLayout, accueilCompteurActivity.viewPager, new InsetsTabLogListener(24)).attach();
                        accueilCompteurActivity.startSliderTimer();
                        accueilCompteurActivity.cardImage.setVisibility(View.GONE);
                        accueilCompteurActivity.layoutPubSlider.setVisibility(View.VISIBLE);
                    } catch (Exception unused) {
                    }
                } else {
                    Context applicationContext = accueilCompteurActivity.getApplicationContext();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                }
            }
            return;
        }
        // Only reached when the HTTP call itself was not successful.
        io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(accueilCompteurActivity.getApplicationContext(), response.errorBody());
    }
}
