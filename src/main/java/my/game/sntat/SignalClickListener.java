/*
 * Click handler with two modes that share one VideoAdapter. Mode 0 opens a report confirmation
 * dialog and attaches a new mode-1 listener to its confirm button. Any other mode closes that
 * dialog, sends a report for the item's id through the actuality service, hides the holder's
 * report button and shows a toast.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;

import my.game.sntat.Model.FileUploadServiceActuality;

import ui.WindowUtils;
import android.view.ViewGroup;

public final class SignalClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoAdapter adapter;
    public final VideoItem item;
    public final int position;
    public final PostViewHolder2 holder;

    public SignalClickListener(VideoAdapter adapter, VideoItem item, int position, PostViewHolder2 holder, int i) {
        this.mode = i;

        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        VideoAdapter videoAdapter = adapter;
        switch (i) {
            case 0 -> {
                // Show the report confirmation popup
                VideoItem videoItem = item;
                int i2 = position;
                PostViewHolder2 postViewHolder2 = holder;
                int i3 = VideoAdapter.DEFAULT_POSITION;
                View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_signal_actuality, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                DialogViewHelpers.setDialogView(builder, inflate, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView confirmBtn = inflate.findViewById(R.id.confirmSignal);
                // The dialog is stored on the adapter rather than locally, so the mode-1 listener,
                // built with the same adapter, can dismiss it later. Opening another popup
                // replaces the stored dialog.
                videoAdapter.dialog = builder.create();
                videoAdapter.dialog.setCancelable(true);
                WindowUtils.styleWindow(0, videoAdapter.dialog.getWindow());
                videoAdapter.dialog.show();
                // The confirm listener receives the same adapter, item, position and holder, so
                // the send path works on the row that opened the popup.
                confirmBtn.setOnClickListener(new SignalClickListener(videoAdapter, videoItem, i2, postViewHolder2, 1));
            }
            default -> {
                // Confirmed: send the report and hide the report button
                videoAdapter.dialog.dismiss();
                VideoItem videoItem = item;
                String id = videoItem.id;
                Context context = videoAdapter.context;
                // A new client is built for each report. The cast matches the
                // FileUploadServiceActuality class that createActualityService passes to
                // SharedHelpers.createService.
                FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
                // The report carries the post id and the current user's getUserCodeParrainage
                // value. The response goes to ResponseCallback2, which gets the row position, mode
                // 1, the adapter and the item.
                service.signalPublication(id, Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage())
                        .enqueue(new ResponseCallback2(position, 1, videoAdapter, videoItem));
                // The button is hidden right after the request is queued, before any response
                // arrives, so it disappears even if the report later fails.
                holder.signalButton.setVisibility(View.GONE);
                Toast.makeText(context, "تم إرسال الإبلاغ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
