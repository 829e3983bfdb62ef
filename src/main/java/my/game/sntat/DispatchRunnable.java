/*
 * Stores the arguments of a deferred action in four untyped fields plus a kind code, and performs
 * the action in run(). Kinds 0 and 1 come from the first constructor and act on a
 * RoomMemberAdapter row: 0 opens a block-member confirmation dialog and 1 removes a member. Kind 2
 * comes from the second constructor and works on a ClientMetricsHolder. It clears through the
 * event store inside the guard, then sends the event or reschedules it depending on connectivity.
 * The callback it was given runs last, whatever happened.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

import sync.CriticalSectionException;
import ui.WindowStyler;
import upload.ClientMetricsHolder;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;
import androidx.media3.common.UploadRescheduleSection;

public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    /**
     * For kinds 0 and 1 this is the adapter position. For kind 2 it is the int handed to sendEvent
     * or UploadRescheduleSection, and to the scheduler plus one.
     */
    public final int index;
    public final Object payload;
    public final int kind;

    /**
     * Callers pass 0 or 1 here. The default branch casts the fields to the types supplied by the
     * second constructor.
     */
    public DispatchRunnable(int position, int kind, FriendInfo2 userItem2, UserViewHolder7 giftCallback2, RoomMemberAdapter roomMemberAdapter) {
        this.kind = kind;
        this.owner = roomMemberAdapter;
        this.target = giftCallback2;
        this.payload = userItem2;
        this.index = position;
    }

    public DispatchRunnable(ClientMetricsHolder clientMetricsHolder, com.google.android.datatransport.runtime.TransportContext transportContext, int i, Runnable runnable) {
        this.kind = 2;
        this.owner = clientMetricsHolder;
        this.target = transportContext;
        this.index = i;
        this.payload = runnable;
    }

    @Override
    public final void run() {
        boolean connected = false;
        switch (this.kind) {
            case 0: {
                RoomMemberAdapter roomMemberAdapter = (RoomMemberAdapter) this.owner;
                UserViewHolder7 giftCallback2 = (UserViewHolder7) this.target;
                FriendInfo2 user = (FriendInfo2) this.payload;
                Activity activity = roomMemberAdapter.activity;
                // Skips all dialog work once the activity is finishing, so nothing is shown over a
                // closing screen.
                if (!activity.isFinishing()) {
                    // The block icon is disabled before the dialog opens, so further taps on it
                    // cannot stack a second dialog. The close button's listener receives the
                    // holder.
                    giftCallback2.blockIcon.setEnabled(false);
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.confirm_block_member, null);
                    AlertDialog.Builder builder_ = new AlertDialog.Builder(activity);
                    builder_.setView(inflate);
                    builder_.setCancelable(true);
                    TextView valide = (TextView) inflate.findViewById(R.id.okBlock);
                    TextView close = (TextView) inflate.findViewById(R.id.noBlock);
                    roomMemberAdapter.promoteConfirmDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, builder_);
                    // Overrides the builder's setCancelable(true), so a back press or an outside
                    // tap does not close the dialog. The two buttons are its way out.
                    roomMemberAdapter.promoteConfirmDialog.setCancelable(false);
                    WindowStyler.styleWindow(0, roomMemberAdapter.promoteConfirmDialog.getWindow());
                    roomMemberAdapter.promoteConfirmDialog.show();
                    // Listeners are attached after show(). The dialog is kept on the adapter in
                    // promoteConfirmDialog, where code holding the adapter can reach it.
                    close.setOnClickListener(new PopupDismissClickListener(roomMemberAdapter, giftCallback2, 2));
                    // Confirming passes the member and its position on to OfferClickListener2 with
                    // code 1.
                    valide.setOnClickListener(new OfferClickListener2(roomMemberAdapter, user, this.index, 1));
                }
                return;
            }
            case 1: {
                RoomMemberAdapter adapter = (RoomMemberAdapter) this.owner;
                UserViewHolder7 holder = (UserViewHolder7) this.target;
                FriendInfo2 item = (FriendInfo2) this.payload;
                if (!adapter.activity.isFinishing()) {
                    // Disables the remove icon before calling removeMember, so a second tap on the
                    // same row cannot trigger another call.
                    holder.removeMemberIcon.setEnabled(false);
                    adapter.removeMember(this.index, item.code);
                }
                return;
            }
            default: {
                ClientMetricsHolder clientMetricsHolder_ = (ClientMetricsHolder) this.owner;
                // The target is cast to AutoValue_TransportContext, so the TransportContext given
                // to the second constructor must be that concrete class at run time.
                com.google.android.datatransport.runtime.AutoValue_TransportContext transportContext = (com.google.android.datatransport.runtime.AutoValue_TransportContext) this.target;
                Runnable runnable_ = (Runnable) this.payload;
                SynchronizationGuard synchronizationGuard = clientMetricsHolder_.guard;
                try {
                    EventStore eventStore = clientMetricsHolder_.eventStore;
                    // A null eventStore throws NullPointerException here. That is not a
                    // CriticalSectionException, so the catch is skipped, but the finally block
                    // still runs the callback.
                    Objects.requireNonNull(eventStore);
                    synchronizationGuard.runCriticalSection(new androidx.core.view.inputmethod.DispatchingCallback(eventStore, 18));
                    ConnectivityManager connectivityManager = (ConnectivityManager) clientMetricsHolder_.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Counts as connected only when an active network exists and reports itself
                    // connected. No active network (null) means offline.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                    if (!connected) {
                        // Offline: the event is handed to UploadRescheduleSection inside the
                        // guard, with this index and code 3, instead of being sent.
                        synchronizationGuard.runCriticalSection(new UploadRescheduleSection(this.index, 3, clientMetricsHolder_, transportContext));
                    } else {
                        clientMetricsHolder_.sendEvent(transportContext, this.index);
                    }
                } catch (CriticalSectionException e) {
                    // If either critical section fails, the work goes to the scheduler with index
                    // plus one. For example, index 2 is scheduled as 3.
                    clientMetricsHolder_.scheduler.schedule(transportContext, this.index + 1);
                } finally {
                    // The callback runs on every path: sent, rescheduled, scheduled after a guard
                    // failure, or an unexpected exception.
                    runnable_.run();
                }
                return;
            }
        }
    }
}
