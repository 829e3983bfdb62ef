/*
 * A one-second CountDownTimer shared by several screens, where kind decides how the target is cast
 * and updated. Kind 0 drives the daily home counter: it shows the time left and the prorated point
 * and diamond gains, and it saves the timer state to the activity's preferences. Kind 3 shows an
 * auction countdown. Kinds 5, 6 and the default count down a question in questionGameActivity,
 * reached directly or through an ApiResponseCallback4 or ResponseHandler. On finish, each kind
 * moves its screen on: it navigates, resets text, restores a send button, or calls
 * goToFalseResponse. The target must match its kind or the casts throw ClassCastException.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import com.bumptech.glide.Glide;

import com.google.common.base.SharedHelpers;
import java.util.List;

import app.helpers.AppHelpers;
import my.game.sntat.Entity.Compteur;

public class CountdownTickHandler extends CountDownTimer {
    public final int kind;
    /**
     * Type per kind: AccueilCompteurActivity (0), ChoixChatGame (1), FalseResponseActivity (2),
     * RoomAuctionActivity (3), RoomChattingActivity (4), questionGameActivity (5),
     * ApiResponseCallback4 (6), and ResponseHandler for any other value.
     */
    public final Object target;

    public CountdownTickHandler(Object target, long millis, int kind) {
        // The tick interval is fixed at 1000 ms, so onTick runs about once a second until millis
        // has elapsed.
        super(millis, 1000);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0: {
                AccueilCompteurActivity activity = (AccueilCompteurActivity) target;
                // Either amount still being the text "null" means there is nothing to prorate. In
                // that case startCompteur is called instead of drawing this tick.
                if (activity.mPoint.equals("null") || activity.mDiamond.equals("null")) {
                    activity.startCompteur();
                } else {
                    activity.millisLeft = millisUntilFinished;
                    // Example: 3,723,000 ms left gives 01:02:03. That is 3723000/3600000 = 1 hour,
                    // 123000/60000 = 2 minutes and 3000/1000 = 3 seconds.
                    String timeFormatted = String.format("%02d:%02d:%02d",
                            (millisUntilFinished / (1000 * 60 * 60)),
                            (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)),
                            (millisUntilFinished % (1000 * 60) / 1000));
                    // Progress is the elapsed part of a 24-hour day in milliseconds: 86,400,000
                    // minus the time left.
                    Utils.progressBar.setProgressDisplayAndInvalidate(86400 * 1000 - (int) activity.millisLeft);
                    // Get the current progress
                    double currentProgress = Double.parseDouble(activity.mPoint) / 86400 * ((86400 * 1000 - (int) activity.millisLeft) / 1000);
                    // Both gains equal amount / 86400 × elapsed whole seconds, and the elapsed
                    // seconds use integer division. With mPoint "86.4" and 43,200 s elapsed, the
                    // result is 0.001 × 43200 = 43.2, shown as 43.200.
                    double currentProgress2 = Double.parseDouble(activity.mDiamond) / 86400 * ((86400 * 1000 - (int) activity.millisLeft) / 1000);
                    String progressString = String.format("%.3f", currentProgress);
                    char firstChar = progressString.charAt(0);

                    // String.format uses the default locale, so the digits can come out in Arabic
                    // script. When the first character falls in the Arabic block, all three texts
                    // are passed through Utils.stringNumberUnifier.
                    if (Character.UnicodeBlock.of(firstChar) == Character.UnicodeBlock.ARABIC) {
                        progressString = Utils.stringNumberUnifier(timeFormatted);
                        String progressString1 = Utils.stringNumberUnifier(String.format("%.3f", currentProgress));
                        String progressString2 = Utils.stringNumberUnifier(String.format("%.3f", currentProgress2));
                        // Update the texts
                        activity.countdownText.setText(progressString);
                        activity.progressText.setText(progressString1);
                        activity.diamondProgressText.setText(progressString2);
                    } else {
                        // Update the texts
                        progressString = timeFormatted;
                        String progressString1 = String.format("%.3f", currentProgress);
                        String progressString2 = String.format("%.3f", currentProgress2);
                        activity.countdownText.setText(progressString);
                        activity.progressText.setText(progressString1);
                        activity.diamondProgressText.setText(progressString2);
                    }
                    // Save the millisLeft value to shared preferences
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    // The timer state is rewritten on every tick. apply() updates the in-memory
                    // preferences at once and writes to disk in the background.
                    editor.putLong("millisLeft", activity.millisLeft);
                    editor.putBoolean("timerRunning", true);
                    editor.putLong("endTime", activity.endTime);
                    editor.apply();
                }
            }
            break;
            // Kinds 1, 2 and 4 do nothing per tick and act only in onFinish.
            case 1:
            case 2:
                break;
            case 3: {
                String timeFormatted = String.format("%02d:%02d:%02d",
                        (millisUntilFinished / (1000 * 60 * 60)),
                        (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)),
                        (millisUntilFinished % (1000 * 60) / 1000));
                ((RoomAuctionActivity) target).countdownView.setText(timeFormatted);
            }
            break;
            case 4:
                break;
            case 5:
                questionGameActivity activity = (questionGameActivity) target;
                activity.counterTV.setText("" + millisUntilFinished / 1000);
                activity.counterTV1.setText("" + millisUntilFinished / 1000);
                // Seconds are truncated, so 7,400 ms left reads 7 and the bars are set to 10 - 7 =
                // 3, counting up as time runs out.
                activity.progressBar1.setProgress(10 - Integer.parseInt(String.valueOf(millisUntilFinished / 1000)));
                activity.progressBar11.setProgress(10 - Integer.parseInt(String.valueOf(millisUntilFinished / 1000)));
                break;
            case 6: {
                // Kind 6 reaches the quiz screen through the callback's target field. The default
                // kind reaches it through ResponseHandler.activity.
                questionGameActivity activity1 = (questionGameActivity) ((ApiResponseCallback4) target).target;
                activity1.counterTV.setText("" + millisUntilFinished / 1000);
                ((questionGameActivity) ((ApiResponseCallback4) target).target).counterTV1.setText("" + millisUntilFinished / 1000);
                ((questionGameActivity) ((ApiResponseCallback4) target).target).progressBar1.setProgress(10 - Integer.parseInt(String.valueOf(millisUntilFinished / 1000)));
                ((questionGameActivity) ((ApiResponseCallback4) target).target).progressBar11.setProgress(10 - Integer.parseInt(String.valueOf(millisUntilFinished / 1000)));
            }
            break;
            default: {
                questionGameActivity activity2 = (questionGameActivity) ((ResponseHandler) target).activity;
                activity2.counterTV.setText("" + millisUntilFinished / 1000);
                ((questionGameActivity) ((ResponseHandler) target).activity).counterTV1.setText("" + millisUntilFinished / 1000);
                ((questionGameActivity) ((ResponseHandler) target).activity).progressBar1.setProgress(10 - Integer.parseInt(String.valueOf(millisUntilFinished / 1000)));
                ((questionGameActivity) ((ResponseHandler) target).activity).progressBar11.setProgress(10 - Integer.parseInt(String.valueOf(millisUntilFinished / 1000)));
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0: {
                AccueilCompteurActivity activity = (AccueilCompteurActivity) target;
                List<Compteur> list = LiveVar.getCompteurList();

                // Only the first Compteur is checked. The counter stops only if its dateFin is at
                // most 2,000 ms away. An empty list, or any exception from millisUntil, leaves the
                // counter as it is.
                if (!list.isEmpty()) {
                    try {
                        long difference = AppHelpers.millisUntil(list.get(0).dateFin);
                        if (difference <= 2000)
                            activity.stopCompteur2();
                    } catch (Exception ignored) {
                    }
                }
            }
            break;
            case 1: {
                ChoixChatGame act20 = (ChoixChatGame) target;
                act20.progressBar.setVisibility(View.GONE);
                // The result receiver is unregistered before the chat-room home screen is started
                // and this activity is finished.
                act20.unregisterResultReceiver();
                Intent intent20 = new Intent(act20.getApplicationContext(), AcceuilChatRoomActivity.class);
                act20.startActivity(intent20);
                act20.finish();
                break;
            }
            case 2: {
                FalseResponseActivity act = (FalseResponseActivity) target;
                // Calling finish first still lets startActivity launch the next screen, because
                // finish only marks this activity to close.
                act.finish();
                Intent intent2 = new Intent(act.getApplicationContext(), ConditionFiveActivity.class);
                act.startActivity(intent2);
                break;
            }
            case 3:
                ((RoomAuctionActivity) target).countdownView.setText("00:00:00");
                break;
            case 4: {
                RoomChattingActivity activity = (RoomChattingActivity) target;
                // Every path re-enables send except one. When the principal code is non-empty, is
                // not in the referral list, the room message is not "true", and
                // SharedHelpers.isOwnReferralCode(selectedUserId) is false, the button is left as it is.
                if (!Utils.getPrincipalCode(activity.getApplicationContext()).isEmpty()) {
                    if (!UiHelper.listContainsReferralCode(Utils.getPrincipalCode(activity.getApplicationContext()))) {
                        if (Utils.getRoomMessage().equals("true")) {
                            activity.sendImageView.setEnabled(true);
                            Glide.with(activity.getApplicationContext()).load(R.drawable.ic_pp_send_bul).into(activity.sendImageView);
                        } else if (SharedHelpers.isOwnReferralCode(activity.selectedUserId)) {
                            activity.sendImageView.setEnabled(true);
                            Glide.with(activity.getApplicationContext()).load(R.drawable.ic_pp_send_bul).into(activity.sendImageView);
                        }
                    } else {
                        activity.sendImageView.setEnabled(true);
                        Glide.with(activity.getApplicationContext()).load(R.drawable.ic_pp_send_bul).into(activity.sendImageView);
                    }
                } else {
                    activity.sendImageView.setEnabled(true);
                    Glide.with(activity.getApplicationContext()).load(R.drawable.ic_pp_send_bul).into(activity.sendImageView);
                }
            }
            break;
            case 5:
                // When time runs out, the quiz calls goToFalseResponse. Kind 6 and the default
                // reach the same method through their holders.
                questionGameActivity activity = (questionGameActivity) target;

                activity.goToFalseResponse();
                break;
            case 6:
                ((questionGameActivity) ((ApiResponseCallback4) target).target).goToFalseResponse();
                break;
            default: {
                questionGameActivity activity1 = (questionGameActivity) ((ResponseHandler) target).activity;
                activity1.goToFalseResponse();
                break;
            }
        }
    }
}
