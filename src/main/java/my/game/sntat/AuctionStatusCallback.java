/*
 * Handles the server reply to an auction status request made from RoomChattingActivity, reading
 * and changing that screen's fields directly. A successful "success" reply with no message either
 * marks the auction finished and hides the auction button, or, while the auction runs, stores the
 * end date and both tokens, tears down the current room view and receiver, and joins the auction
 * chat group, handing the formatted bid values to AuctionJoinCallback2. A reply with a message, an
 * HTTP error or a network failure re-enables the auction button.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AuctionStatusCallback implements Callback {
    /**
     * Screen whose loading dialog, auction button, end date and room views this callback reads and
     * changes.
     */
    public final RoomChattingActivity activity;

    public AuctionStatusCallback(RoomChattingActivity roomChattingActivity) {
        this.activity = roomChattingActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        String endDateKey = "endDate";
        if (response.isSuccessful()) {
            // Only a "success" status goes further; any other status returns without changing the
            // UI.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Any exception from dismissing the dialog is swallowed so the rest of the
                    // reply is still applied.
                    try {
                        this.activity.loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    // The presence of the statusAuction key alone means the auction is over; its
                    // value isn't read.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                        Utils.setStatusAuction("finished");
                        Toast.makeText(this.activity.getApplicationContext(), "إنتهت المزايدة", Toast.LENGTH_LONG).show();
                        this.activity.auctionButton.setVisibility(View.GONE);
                        return;
                    } else {
                        // A Double end date is floored, so 1234.9 becomes 1234; any other value is
                        // parsed from its text, so "1234" gives 1234.
                        if (((ResponseApiRetrofit) response.body()).getData().get(endDateKey) instanceof Double) {
                            this.activity.auctionEndDate = (int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get(endDateKey)).doubleValue());
                        } else {
                            this.activity.auctionEndDate = Integer.parseInt(((ResponseApiRetrofit) response.body()).getData().get(endDateKey).toString());
                        }
                        // Bid amounts are floored to whole numbers and kept as text, so 2500.0
                        // becomes "2500".
                        String maxAuction = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAuction")).doubleValue()));
                        String permittedAuction = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("permittedAuction")).doubleValue()));
                        String yourAuction = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("yourAuction")).doubleValue()));
                        String maxName = (String) ((ResponseApiRetrofit) response.body()).getData().get("maxName");
                        String maxReferralCode = (String) ((ResponseApiRetrofit) response.body()).getData().get("maxCodeparrainage");
                        String maxImage = (String) ((ResponseApiRetrofit) response.body()).getData().get("maxImage");
                        String maxBorder = (String) ((ResponseApiRetrofit) response.body()).getData().get("maxBorder");
                        String maxBadge = (String) ((ResponseApiRetrofit) response.body()).getData().get("maxBadge");
                        Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), this.activity.getApplicationContext());
                        Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), this.activity.getApplicationContext());

                        // Before joining, the message list is reset, the live view is detached
                        // from its container, and the auction receiver is unregistered if one is
                        // set.
                        LiveVar.initListManagersmessageRmList();
                        this.activity.rtcView.removeFrom(this.activity.rtcContainer);

                        if (this.activity.auctionReceiver != null) {
                            Utils.getLocalBroadcastManager(this.activity.getApplicationContext()).unregisterReceiver(this.activity.auctionReceiver);
                        }
                        // Joins the group whose id is Utils.getAuctionId() as a public group with
                        // an empty password; the result and the bid details go to
                        // AuctionJoinCallback2.
                        CometChat.joinGroup(Utils.getAuctionId(), "public", "", new AuctionJoinCallback2(this, maxAuction, permittedAuction, yourAuction, maxName, maxReferralCode, maxImage, maxBorder, maxBadge));
                        return;
                    }
                }
                // A non-empty message means the request was refused: the button becomes usable
                // again and the message is shown.
                this.activity.auctionButton.setEnabled(true);
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                return;
            }
            return;
        }
        this.activity.auctionButton.setEnabled(true);
        CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try {
            this.activity.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
        this.activity.auctionButton.setEnabled(true);
    }

}
