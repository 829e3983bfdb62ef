/*
 * Handles the reply to a Retrofit request in one of twelve ways, chosen by the integer kind fixed
 * at construction; each kind also fixes the concrete type that host is cast to. Two constructors
 * fill the same nine final fields. One takes a RecyclerView adapter and strings, the other any
 * host object and the views to update, so the kind passed must match the constructor and host used
 * or the casts in onResponse throw ClassCastException. Most kinds write codeparrainageSpecial into
 * codeView and set the visibility of five labels and one image from the block, signal and ami
 * entries of the reply data. Kinds 6 and 8 instead floor and store two amounts through AppHelpers,
 * then enqueue a second request that sends a gift, handing its reply to another callback.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import my.game.sntat.Model.FileUploadServiceActuality;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by several activities and adapters.
 *
 * Depending on {@code kind}, it either shows the friendship state ("ami"),
 * block and report ("signal") state of a user, or, once a gift has been paid
 * for, stores the new amounts and sends the gift for a reply comment.
 */
public final class FriendStatusCallback<T> implements Callback<T> {
    /**
     * Image made VISIBLE when the reply matches signal to false; this class only ever shows it and
     * never hides it, so otherwise it keeps whatever state it already had.
     */
    public final View signalView;
    /**
     * Holds a TextView for the status kinds, where it receives codeparrainageSpecial, or a String
     * for the gift kinds 6 and 8, where it is read back as the reply id.
     */
    public final Object codeView;
    /**
     * In the status kinds, the label left visible only when ami is false.
     */
    public final Object firstLabel;
    /**
     * In the status kinds, the only label left visible when ami is "En cours"; in the gift kinds,
     * the sender id as a String.
     */
    public final Object secondLabel;
    /**
     * Shown together with fourthLabel and fifthLabel when ami is true; in the gift kinds, the
     * recipient id.
     */
    public final Object thirdLabel;
    /**
     * Shown when ami is true; in the gift kinds, the gift code, which is passed as the last
     * argument of the gift request.
     */
    public final Object fourthLabel;
    /**
     * Shown when ami is true, except in kind 3 when the adapter label is profil; in the gift
     * kinds, the quantity.
     */
    public final Object fifthLabel;
    /**
     * Owner of the request, stored as Object and cast per kind to an activity or adapter to get a
     * Context; kinds 3, 6 and 8 also use it to reach adapter state.
     */
    public final Object host;
    /**
     * Selects the branch in onResponse; any value outside 0 to 10, negatives included, falls to
     * the default branch, which expects a VideoAdapter host.
     */
    public final int kind;

    /**
     * Builds a callback whose label slots hold plain strings, which kinds 6 and 8 cast back to
     * String; status kinds cast those same slots to TextView, so they must use the other
     * constructor.
     */
    public FriendStatusCallback(RecyclerView.Adapter host, String codeView, String firstLabel,
                                String secondLabel, String thirdLabel, String fourthLabel,
                                String fifthLabel, View signalView, int kind) {
        // Every field is final and set exactly once here, so a callback's kind and host cannot
        // change after it is handed to enqueue.
        this.kind = kind;
        this.host = host;
        this.codeView = codeView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.signalView = signalView;
    }

    /**
     * Builds a callback for the status kinds: each slot holds a widget that onResponse casts to
     * TextView or ImageView, and target may be an activity or an adapter because it is stored as
     * Object.
     */
    public FriendStatusCallback(Object target, TextView currentUserView, ImageView profileView,
                                TextView messageView, TextView periodView, TextView durationView,
                                TextView priceView, TextView statusView, int kind) {
        this.kind = kind;
        this.host = target;
        // The current-user view becomes codeView and receives the code text from the reply data.
        this.codeView = currentUserView;
        // The profile image becomes signalView, shown when signal is false.
        this.signalView = profileView;
        // The message view becomes firstLabel, left visible only for ami false.
        this.firstLabel = messageView;
        // The period view becomes secondLabel, the single label left visible for ami "En cours".
        this.secondLabel = periodView;
        // The duration, price and status views become thirdLabel to fifthLabel and are shown
        // together only for ami true.
        this.thirdLabel = durationView;
        this.fourthLabel = priceView;
        this.fifthLabel = statusView;
    }

    /**
     * On a transport error no view changes and nothing is shown to the user; for kinds 6 and 8 no
     * amounts are stored and no gift request is sent.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failures are ignored.
    }

    /**
     * Outcomes shared by every kind. An unsuccessful HTTP response passes its error body to CommonHelpers.showReplyError
     * with the host's context. A successful response whose status is anything but "success" is
     * dropped and nothing changes. A "success" with a non-empty message goes to SharedHelpers.toastReplyMessage with mode 1
     * and touches no view. Only a "success" with an empty message reaches the kind-specific work.
     */
    @Override
    public final void onResponse(Call call, Response resp) {
        // Each branch repeats the same three-way shape, and only the host cast, the Context source
        // and the kind-specific work differ, so any change to the shared label logic has to be
        // made in every branch.
        switch (kind) {
            // Kind 0 expects a DetailsCommentActivity host built with the view constructor; its
            // application context is used for both errors and toasts.
            case 0:
                // isSuccessful is tested before body() is touched because Retrofit returns a null
                // body for non-2xx responses, which would fail at getStatus.
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((DetailsCommentActivity) host).getApplicationContext(), resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    // An empty message separates the data reply from the informational one, though
                    // both carry status success.
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        // When replyDataEquals does not match block to false, only the code text
                        // is updated and every label and the image keep their earlier visibility.
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            // Signal is tested independently of ami, so the image can appear
                            // alongside any label combination chosen below.
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            // Traced outcomes: "En cours" leaves only secondLabel visible; false
                            // leaves only firstLabel; true leaves thirdLabel, fourthLabel and
                            // fifthLabel; any other value hides all five.
                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                // For ami false, firstLabel is shown here and the next test then
                                // fails and hides the other four, so both tests must run in this
                                // order to reach that state.
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                // For ami true, the else above has already hidden firstLabel and
                                // secondLabel, and this block shows the other three; for an
                                // unrecognised value both else branches run and all five end up
                                // hidden.
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A Context is needed only on this message path; the data path above works
                        // on views alone.
                        Context ctx = ((DetailsCommentActivity) host).getApplicationContext();
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 1 mirrors kind 0 for a DtailsPublicationFromNotifActivity host; only the cast
            // used to reach the application context differs.
            case 1:
                if (!resp.isSuccessful()) {
                    // The error body is handed over with the application context of the
                    // notification activity.
                    CommonHelpers.showReplyError(((DtailsPublicationFromNotifActivity) host).getApplicationContext(), resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            // Same ami mapping as kind 0; for example ami "En cours" with block
                            // false hides first, third, fourth and fifth labels and shows
                            // secondLabel.
                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // The message toast uses the activity's application context, as in kind 0.
                        Context ctx = ((DtailsPublicationFromNotifActivity) host).getApplicationContext();
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 2 applies the same view logic for a PublicationDetailsActivity host.
            case 2:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((PublicationDetailsActivity) host).getApplicationContext(), resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        // Example: block "true" with ami "true" changes only the code text here,
                        // because the whole label block is skipped.
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Context ctx = ((PublicationDetailsActivity) host).getApplicationContext();
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 3 serves a RecyclePubAccAdapter host, reading its context field directly, and
            // adds two steps: it copies the code into the adapter and may keep fifthLabel hidden
            // on profil screens.
            case 3:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((RecyclePubAccAdapter) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        RecyclePubAccAdapter adapter;

                        // The host is cast once so that userCode and label below both use the same
                        // adapter reference.
                        adapter = (RecyclePubAccAdapter) host;

                        // The code is read back from the TextView after setText, so
                        // adapter.userCode receives exactly the displayed text.
                        String code = ((TextView) codeView).getText().toString();
                        // userCode is stored before the block test, so it is updated even when the
                        // labels are left alone.
                        adapter.userCode = code;
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    // This rule belongs to kind 3 alone: with ami true and adapter
                                    // label profil, thirdLabel and fourthLabel show but fifthLabel
                                    // stays hidden; with any other label all three show.
                                    if (adapter.label.equals("profil")) {
                                        ((TextView) fifthLabel).setVisibility(View.GONE);
                                    } else {
                                        ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // The adapter's own context field is used, not an application context.
                        Context ctx = ((RecyclePubAccAdapter) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 4 is the plain status logic for a PubAccAdapter host, without the userCode and
            // profil steps of kind 3.
            case 4:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((PubAccAdapter) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            // Example: block false, signal true, ami true leaves signalView as it
                            // was and shows thirdLabel, fourthLabel and fifthLabel.
                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Messages are shown through the PubAccAdapter's context field.
                        Context ctx = ((PubAccAdapter) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 5 applies the same status logic as kind 4 for a CommenterAdapter host.
            case 5:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((CommenterAdapter) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            // Example: block false, signal false, ami false shows the image and
                            // firstLabel and hides the other four labels.
                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Context ctx = ((CommenterAdapter) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 6 runs for a ReplyAdapter host built with the string constructor: it stores the
            // new balances and sends the gift, touching no view.
            case 6:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((ReplyAdapter) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        // Numeric values arrive as Double and are floored to a whole number before
                        // becoming text, e.g. 12.9 gives "12" and -0.5 gives "-1"; a String value
                        // passes through as is, and a missing key yields null.
                        String diamondAmount = ((ResponseApiRetrofit) resp.body()).getData().get("diamondAmount") instanceof Double ?
                                String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) resp.body()).getData().get("diamondAmount"))) :
                                (String) ((ResponseApiRetrofit) resp.body()).getData().get("diamondAmount");
                        // pointAmount is converted the same way; the cast to long keeps values
                        // beyond int range, e.g. 3000000000.0 gives "3000000000".
                        String pointAmount = ((ResponseApiRetrofit) resp.body()).getData().get("pointAmount") instanceof Double ?
                                String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) resp.body()).getData().get("pointAmount"))) :
                                (String) ((ResponseApiRetrofit) resp.body()).getData().get("pointAmount");

                        // Balances are stored before the gift request is made, so they stay saved
                        // even if that request later fails.
                        AppHelpers.updateAmounts(diamondAmount, pointAmount);

                        ReplyAdapter replyAdapter = (ReplyAdapter) host;
                        // The string slots filled by the first constructor are read back by
                        // position: codeView is the reply id, and secondLabel to fifthLabel are
                        // sender, recipient, gift code and quantity.
                        String replyId = (String) codeView;
                        String senderId = (String) secondLabel;
                        String recipientId = (String) thirdLabel;
                        String giftCode = (String) fourthLabel;
                        String quantity = (String) fifthLabel;

                        Context ctx = replyAdapter.context;
                        // A fresh service is built from the adapter context for each gift send.
                        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(ctx);
                        // The argument order differs from the field order: the current user's code
                        // comes second, and quantity comes before giftCode; GiftReplyCallback with
                        // mode 0 then handles the reply.
                        service.sendGiftReplyComment(replyId, Utils.getCurrentUserNotif(ctx, "adapter").getUserCodeParrainage(), senderId, recipientId, quantity, giftCode)
                                .enqueue(new GiftReplyCallback(replyAdapter, 0));
                    } else {
                        // Same message path as the other kinds, through the adapter's context
                        // field.
                        Context ctx = ((ReplyAdapter) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 7 uses the same ReplyAdapter host type as kind 6 but is built with views, so it
            // runs the status logic and sends nothing.
            case 7:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((ReplyAdapter) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            // Example: ami "En cours" shows only secondLabel, whatever the signal
                            // value.
                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Context ctx = ((ReplyAdapter) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 8 repeats kind 6 for a ReplyAdapter2 host; the only difference is that the gift
            // reply goes to CommentActionCallback2 with mode 1.
            case 8:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((ReplyAdapter2) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        // Same flooring as kind 6: 7.0 becomes "7" and 7.99 also becomes "7".
                        String diamondAmount = ((ResponseApiRetrofit) resp.body()).getData().get("diamondAmount") instanceof Double ?
                                String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) resp.body()).getData().get("diamondAmount"))) :
                                (String) ((ResponseApiRetrofit) resp.body()).getData().get("diamondAmount");
                        String pointAmount = ((ResponseApiRetrofit) resp.body()).getData().get("pointAmount") instanceof Double ?
                                String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) resp.body()).getData().get("pointAmount"))) :
                                (String) ((ResponseApiRetrofit) resp.body()).getData().get("pointAmount");

                        // As in kind 6, the amounts are saved before the second request is
                        // enqueued.
                        AppHelpers.updateAmounts(diamondAmount, pointAmount);

                        ReplyAdapter2 replyAdapter2 = (ReplyAdapter2) host;
                        // Slots are read by the same positions as in kind 6, so callers must fill
                        // both string constructors identically.
                        String replyId = (String) codeView;
                        String senderId = (String) secondLabel;
                        String recipientId = (String) thirdLabel;
                        String giftCode = (String) fourthLabel;
                        String quantity = (String) fifthLabel;

                        Context ctx = replyAdapter2.context;
                        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(ctx);
                        // Arguments mirror kind 6: reply id, current user's code, sender,
                        // recipient, quantity, then gift code.
                        service.sendGiftReplyComment(replyId, Utils.getCurrentUserNotif(ctx, "adapter").getUserCodeParrainage(), senderId, recipientId, quantity, giftCode)
                                .enqueue(new CommentActionCallback2(replyAdapter2, 1));
                    } else {
                        Context ctx = ((ReplyAdapter2) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 9 is the status logic for a ReplyAdapter2 host built with the view constructor.
            case 9:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((ReplyAdapter2) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            // Example: an ami value other than the three known strings hides all
                            // five labels here.
                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Context ctx = ((ReplyAdapter2) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Kind 10 applies the same status logic for a UserListAdapter host.
            case 10:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((UserListAdapter) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            // Example: block false, ami false shows firstLabel only; the image
                            // still depends on signal alone.
                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Context ctx = ((UserListAdapter) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
                break;

            // Every kind outside 0 to 10 lands here and expects a VideoAdapter host; a host of
            // another type throws ClassCastException at the first cast.
            default:
                if (!resp.isSuccessful()) {
                    CommonHelpers.showReplyError(((VideoAdapter) host).context, resp.errorBody());
                } else if (((ResponseApiRetrofit) resp.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) resp.body()).getMessage().isEmpty()) {
                        ((TextView) codeView).setText((String) ((ResponseApiRetrofit) resp.body()).getData().get("codeparrainageSpecial"));
                        // Same block, signal and ami rules as the other status kinds, with no
                        // profil exception.
                        if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "block", "false")) {
                            if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "signal", "false")) {
                                ((ImageView) signalView).setVisibility(View.VISIBLE);
                            }

                            if (!SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "En cours")) {
                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "false")) {
                                    ((TextView) firstLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) firstLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                }

                                if (SharedHelpers.replyDataEquals(((ResponseApiRetrofit) resp.body()), "ami", "true")) {
                                    ((TextView) thirdLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fourthLabel).setVisibility(View.VISIBLE);
                                    ((TextView) fifthLabel).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) thirdLabel).setVisibility(View.GONE);
                                    ((TextView) fourthLabel).setVisibility(View.GONE);
                                    ((TextView) secondLabel).setVisibility(View.GONE);
                                    ((TextView) fifthLabel).setVisibility(View.GONE);
                                }
                            } else {
                                ((TextView) thirdLabel).setVisibility(View.GONE);
                                ((TextView) fourthLabel).setVisibility(View.GONE);
                                ((TextView) firstLabel).setVisibility(View.GONE);
                                ((TextView) secondLabel).setVisibility(View.VISIBLE);
                                ((TextView) fifthLabel).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Messages are shown through the VideoAdapter's context field.
                        Context ctx = ((VideoAdapter) host).context;
                        SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) resp.body()), ctx, Toast.LENGTH_LONG);
                    }
                }
        }
    }
}
