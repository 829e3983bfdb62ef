package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.helpers.AppHelpers;
import my.game.sntat.Model.FileUploadServiceSntat;

/**
 * A single Runnable for several UI tasks. Action selects the task, and target must be of the type
 * that case casts to, or a ClassCastException is thrown.
 */
public final class UiTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public UiTaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            // Cases 0 to 2 behave the same. They end the compression UI by hiding the progress bar
            // and save button, showing the add button again and telling the user the video cannot
            // be played.
            case 0:
                AddVideoActivity videoActivity = ((VideoCompressionListener)target).videoActivity;
                videoActivity.progressBar.setVisibility(View.GONE);
                videoActivity.addImage.setVisibility(View.VISIBLE);
                videoActivity.saveButton.setVisibility(View.GONE);
                Toast.makeText(videoActivity.getApplicationContext(), R.string.cantPlayVideo, Toast.LENGTH_LONG).show();
                break;
            case 1:
                AddVideoActivity videoActivity2 = ((VideoCompressionListener)target).videoActivity;
                videoActivity2.progressBar.setVisibility(View.GONE);
                videoActivity2.addImage.setVisibility(View.VISIBLE);
                videoActivity2.saveButton.setVisibility(View.GONE);
                Toast.makeText(videoActivity2.getApplicationContext(), R.string.cantPlayVideo, Toast.LENGTH_LONG).show();
                break;
            case 2:
                AddVideoActivity videoActivity3 = ((VideoCompressionListener)target).videoActivity;
                videoActivity3.progressBar.setVisibility(View.GONE);
                videoActivity3.addImage.setVisibility(View.VISIBLE);
                videoActivity3.saveButton.setVisibility(View.GONE);
                Toast.makeText(videoActivity3.getApplicationContext(), R.string.cantPlayVideo, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(((RoomMemberAdapter2)target).context, "إجراء غير متاح", Toast.LENGTH_LONG).show();
                break;
            case 4:
                RoomChattingActivity roomChattingActivity = (RoomChattingActivity)target;
                UiHelper.showToast(roomChattingActivity, R.string.dontBlockSecondAdmin, Toast.LENGTH_LONG);
                break;
            case 5:
                RoomChattingActivity roomChattingActivity2 = ((RoomMessageCallback2)target).activity;
                // Drops the message at index 0 and scrolls to the newest one. The list must not be
                // empty here, or remove(0) throws IndexOutOfBoundsException.
                roomChattingActivity2.messages.remove(0);
                roomChattingActivity2.messageAdapter.notifyDataSetChanged();
                roomChattingActivity2.messageRecycler.scrollToPosition(roomChattingActivity2.messages.size() - 1);
                break;
            case 6:
                RoomChattingActivity roomChattingActivity3 = ((CometChatMessageListener)target).activity;
                roomChattingActivity3.messages.remove(0);
                roomChattingActivity3.messageAdapter.notifyDataSetChanged();
                roomChattingActivity3.messageRecycler.scrollToPosition(roomChattingActivity3.messages.size() - 1);
                break;
            case 7:
                Splachscreen splachscreen = (Splachscreen)target;
                int code = Splachscreen.DEFAULT_STATE;

                // When this check fails, only hiddenText is revealed and no request is sent.
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(splachscreen)) {
                    // The request is only sent when the phone uses automatic time. Otherwise the
                    // user is asked to enable it and nothing else happens.
                    if (!AppHelpers.isAutoTimeEnabled(splachscreen.getApplicationContext())) {
                        Toast.makeText(splachscreen.getApplicationContext(), "يرجى ضبط وقت الهاتف على الوضع التلقائي", Toast.LENGTH_LONG).show();
                    } else {
                        ((FileUploadServiceSntat)ServiceFactory.createSntatService(splachscreen.getApplicationContext()))
                            .testmaj1("8.4")
                            .enqueue(new ApiCallback(splachscreen, 28));
                    }
                } else {
                    splachscreen.hiddenText.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                formulaireActivity formulaireActivity = (formulaireActivity)target;
                int INITIAL_STATE = formulaireActivity.INITIAL_STATE;
                // Cases 8 and default both open AcceuilActivity and finish the current screen, so
                // Back does not return to it.
                formulaireActivity.startActivity(new Intent(formulaireActivity.getApplicationContext(), AcceuilActivity.class));
                formulaireActivity.finish();
                break;
            default:
                verifierAdresseEmail verifierAdresseEmailVar = (verifierAdresseEmail)target;
                int DEFAULT_KIND = verifierAdresseEmail.DEFAULT_MODE;
                verifierAdresseEmailVar.startActivity(new Intent(verifierAdresseEmailVar.getApplicationContext(), AcceuilActivity.class));
                verifierAdresseEmailVar.finish();
                break;
        }
    }
}
