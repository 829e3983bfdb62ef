/*
 * Runs on a Retrofit reply and acts on the acticitefriendslist screen that started the request. It
 * writes shared state in Utils and the UserTel preferences, loads images into the activity's
 * views, and moves to another screen. Each screen change calls unregisterResultReceiver first,
 * then startActivity, then finish. The diamondAmount reply of the status check can fire a
 * follow-up request whose reply comes back to a new instance of this class with requestCode 1.
 * Failures are only acted on for transfer requests.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cometchat.chat.core.CometChat;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import hiennguyen.me.circleseekbar.CircleSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceSntat;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply of one request, picked by requestCode: 0 is the account status check, 1 the
 * report sent from case 0, 2 a friend lookup by referral code, 3 the currency settings, and any
 * other value a points transfer. Each branch acts only when the HTTP call succeeded, status is
 * "success" and message is empty. A non-empty message goes to SharedHelpers.toastReplyMessage, and an HTTP error body goes
 * to CommonHelpers.showReplyError.
 */
public final class ActionResponseCallback implements Callback {
    /**
     * The screen whose views, requestOptions and searchedCode the branches read and write.
     */
    public final acticitefriendslist activity;
    /**
     * Codes 0 to 3 have their own branches. Every other value, negatives included, takes the
     * transfer branch, which matches the range test in onFailure.
     */
    public final int requestCode;
    public ActionResponseCallback(acticitefriendslist activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.requestCode) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The keys are tested in order isBlock, isOpen, diamondAmount, so only
                            // the first one present is acted on. A success reply carrying none of
                            // them does nothing.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {
                                // Casting to Number accepts either an integer or a floating value
                                // from the parser, and intValue drops any fraction, so 3.0 becomes
                                // 3 days.
                                Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit) response.body()).getData().get("isBlock")).intValue();
                                // The receiver is released before leaving because finish does not
                                // unregister it.
                                this.activity.unregisterResultReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), BloquageActivity.class));
                                this.activity.finish();
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("isOpen")) {
                                // The shared seek bar can be null when no screen has set it, hence
                                // the check before it is reset to 0.
                                CircleSeekBar progressBar = Utils.progressBar;
                                if (progressBar != null) {
                                    progressBar.setProgressDisplayAndInvalidate(0);
                                }
                                // The whole preference file is wiped, not just userId, and only
                                // when a userId is stored. commit writes it synchronously, so the
                                // login screen starts with empty preferences.
                                if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.clear();
                                    editor.commit();
                                }
                                this.activity.getClass();
                                // The chat logout is skipped only when chatPrive is exactly
                                // "false".
                                if (!Utils.chatPrive.equals("false")) {
                                    CometChat.logout(new ChatCallbackListener());
                                }
                                this.activity.unregisterResultReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                                this.activity.finish();
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("diamondAmount")) {
                                // Balance update errors are swallowed, so the toast and the move
                                // to the home screen still happen.
                                Map<String, Object> data = ((ResponseApiRetrofit) response.body()).getData();
                                acticitefriendslist acticitefriendslist = this.activity;
                                acticitefriendslist.getClass();
                                try {
                                    AppHelpers.updateBalance(data);
                                } catch (Exception exception) {
                                }
                                Toast.makeText(this.activity.getApplicationContext(), "تم تحويل النقاط إلى مجوهرات", Toast.LENGTH_LONG).show();
                                this.activity.unregisterResultReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AcceuilActivity.class));
                                // finish only schedules the close, so the package check below
                                // still runs after the home screen is requested.
                                this.activity.finish();
                                // A missing packages entry yields an empty array, which means no
                                // match can come from this list.
                                List<String> packages = (List<String>) ((ResponseApiRetrofit) response.body()).getData().get("packages");

                                String[] packagesDevice;
                                if (packages == null) {
                                    packagesDevice = new String[0];
                                } else {
                                    packagesDevice = new String[packages.size()];
                                    for (int i = 0; i < packagesDevice.length; ++i) {
                                        packagesDevice[i] = (String) packages.get(i);
                                    }
                                }
                                // Starts empty, so if rehjfuiYTGHBNoin throws, both checks below
                                // find nothing and no report is sent.
                                String[] rehjfuiYTGHBNoin = new String[0];
                                try {
                                    rehjfuiYTGHBNoin = this.activity.rehjfuiYTGHBNoin(this.activity.getApplicationContext());
                                } catch (Exception exception) {
                                }
                                // Collect the listed packages that are present on the device
                                JSONArray packagesDetecter = new JSONArray();
                                // Acts as a three-way flag. "" means nothing was found and no
                                // report is sent, "true" means a server-listed name matched, and
                                // "false" means only other names containing y.game.snt were found.
                                String compromis = "";
                                for (String packageName : packagesDevice) {
                                    if (Arrays.asList(rehjfuiYTGHBNoin).contains(packageName)) {
                                        compromis = "true";
                                        packagesDetecter.put(packageName);
                                    }
                                }
                                // The second check runs only when the server's list produced no
                                // match.
                                if (compromis.isEmpty()) {
                                    // Otherwise look for other copies of the app besides this one
                                    ArrayList<String> filteredPackagesPrivate = new ArrayList<>();
                                    for (String pkg : rehjfuiYTGHBNoin) {
                                        // This is a substring match, so "my.game.sntat" itself
                                        // passes and has to be taken out below.
                                        if (pkg.contains("y.game.snt")) {
                                            filteredPackagesPrivate.add(pkg);
                                        }
                                    }
                                    // The number of entries accepted by FilterPredicate(3) sets
                                    // how many removals are made. Each List.remove(Object) call
                                    // drops one occurrence of "my.game.sntat" and returns false
                                    // once none is left, so extra passes do no harm.
                                    long lyU6f = filteredPackagesPrivate.stream().filter(new FilterPredicate(3)).count();
                                    for (int k = 0; k < lyU6f; k++) {
                                        filteredPackagesPrivate.remove("my.game.sntat");
                                    }
                                    // Every name still in the list is added to the report, and the
                                    // flag becomes "false" only when at least one is left.
                                    for (String packageName : filteredPackagesPrivate) {
                                        compromis = "false";
                                        packagesDetecter.put(packageName);
                                    }
                                }
                                if (!compromis.isEmpty()) {
                                    FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(this.activity.getApplicationContext());
                                    String id_user = Utils.getCurrentUser().getUserId();
                                    Utils.getCurrentUser().getUserToken();
                                    // The reply goes to a new instance with requestCode 1 on the
                                    // same activity, which only shows a message or an error.
                                    fileUploadService.sendBlockFromCheck(id_user, packagesDetecter, compromis).enqueue(new ActionResponseCallback(this.activity, 1));
                                }

                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                    return;
                }
                // Reached only when the HTTP call failed. A non-success status in this branch is
                // ignored without a message.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                return;
            case 1:
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                    return;
                } else if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                } else {
                    if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // A "success" key means no user matched. The toast is shown only when
                            // its value is "false", and any other value ends the lookup silently.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                    Toast.makeText(this.activity.getApplicationContext(), R.string.noUserWithCode, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                return;
                            }
                            // Every field is cast to String. The badge is optional, while image
                            // and border are dereferenced below and must be present.
                            String nomprenom = (String) ((ResponseApiRetrofit) response.body()).getData().get("nomprenom");
                            String imageUser = (String) ((ResponseApiRetrofit) response.body()).getData().get("image");
                            String badgeIcon = (String) ((ResponseApiRetrofit) response.body()).getData().get("badge");
                            String codeParrainage = (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage");
                            String cadreFrame = (String) ((ResponseApiRetrofit) response.body()).getData().get("border");
                            if (badgeIcon != null) {
                                // The same badge is loaded twice, at 70 by 70 px into badgeView
                                // and at 30 by 30 px into badgeView1.
                                Glide.with(this.activity.getApplicationContext()).load(badgeIcon).centerCrop().override(70, 70).apply(this.activity.requestOptions).into(this.activity.badgeView);
                                Glide.with(this.activity.getApplicationContext()).load(badgeIcon).centerCrop().override(30, 30).apply(this.activity.requestOptions).into(this.activity.badgeView1);
                            }
                            // An empty image URL leaves the previous picture in userImage.
                            if (!imageUser.isEmpty()) {
                                Glide.with(this.activity.getApplicationContext()).load(imageUser).centerCrop().override(70, 70).apply(this.activity.requestOptions).into(this.activity.userImage);
                            }
                            // The border value "false" hides the frame. Any other value is loaded
                            // as an image.
                            if (!cadreFrame.equals("false")) {
                                this.activity.frameImage.setVisibility(View.VISIBLE);
                                Glide.with(this.activity.getApplicationContext()).load(cadreFrame).into(this.activity.frameImage);
                            } else {
                                this.activity.frameImage.setVisibility(View.GONE);
                            }
                            this.activity.friendName.setText(nomprenom);
                            this.activity.friendName.setText(nomprenom);
                            this.activity.myFriendLayout.setVisibility(View.VISIBLE);
                            // Holds the found user's referral code on the activity for the
                            // transfer that follows.
                            this.activity.searchedCode = codeParrainage;
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                return;
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The server keys are stored under other preference names:
                            // pointindinars goes to currencyDinars, montantparpoint to
                            // currencyDollar, maxmontant to currencyMin, and diamantparpoint to
                            // pointToDiamond.
                            String pointIndinars = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointindinars");
                            String montantparpoint = (String) ((ResponseApiRetrofit) response.body()).getData().get("montantparpoint");
                            // getCurrency sends these two as text, as CurrencyResponseCallback
                            // reads them; imagePrice arrives as a Double and is floored, so 12.7
                            // is stored as "12".
                            String maxmontant = (String) ((ResponseApiRetrofit) response.body()).getData().get("maxmontant");
                            String diamantparpoint = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamantparpoint");
                            String imagePrice = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("imagePrice")).doubleValue()));
                            // The floored price goes both into Utils and into the imagePrice
                            // preference.
                            Utils.setImagePrice(imagePrice, this.activity.getApplicationContext());
                            SharedPreferences.Editor editor2 = Utils.sharedPreferencesTelNew.edit();
                            editor2.putString("currencyDollar", montantparpoint);
                            editor2.putString("currencyMin", maxmontant);
                            editor2.putString("pointToDiamond", diamantparpoint);
                            editor2.putString("imagePrice", imagePrice);
                            editor2.putString("currencyDinars", pointIndinars);
                            // commit writes synchronously, so the values are on disk before this
                            // method returns.
                            editor2.commit();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                return;
            default:
                // Every outcome that keeps the user on this screen re-enables secondMessage, so
                // the send button can be used again.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // A "success" key in the data means the daily conversion limit
                            // applies. The screen shows maxConvertByDay and returns home.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                this.activity.secondMessage.setEnabled(true);
                                Toast.makeText(this.activity.getApplicationContext(), R.string.maxConvertByDay, Toast.LENGTH_LONG).show();
                                this.activity.unregisterResultReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AcceuilActivity.class));
                                this.activity.finish();
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                                this.activity.secondMessage.setEnabled(true);
                                Toast.makeText(this.activity.getApplicationContext(), (String) ((ResponseApiRetrofit) response.body()).getData().get("message"), Toast.LENGTH_LONG).show();
                            } else {
                                // When this key is present, a value derived from it is stored
                                // before the balance update. substring(0, 16) needs at least 16
                                // characters and keeps exactly the first 16.
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("dfFRFVG5S78Tmdfkp8")) {
                                    // Before editing, the shared preferences handle is pointed
                                    // again at the private UserTel file.
                                    Utils.sharedPreferencesTelNew = this.activity.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                                    Utils.setRealSecret(this.activity.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), this.activity.getApplicationContext()).substring(0, 16));
                                    SharedPreferences.Editor editor3 = Utils.sharedPreferencesTelNew.edit();
                                    // extractRealSecretFromSecret is called a second time here, so
                                    // the value written under extractSecret comes from the same
                                    // input as the one given to setRealSecret.
                                    editor3.putString("extractSecret", this.activity.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), this.activity.getApplicationContext()).substring(0, 16));
                                    editor3.commit();
                                }
                                Map<String, Object> data2 = ((ResponseApiRetrofit) response.body()).getData();
                                acticitefriendslist acticitefriendslist2 = this.activity;
                                acticitefriendslist2.getClass();
                                try {
                                    AppHelpers.updateBalance(data2);
                                } catch (Exception exception2) {
                                }
                                Toast.makeText(this.activity.getApplicationContext(), R.string.pointSendWithSuccess, Toast.LENGTH_LONG).show();
                                this.activity.unregisterResultReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AcceuilActivity.class));
                                this.activity.finish();
                            }
                        } else {
                            this.activity.secondMessage.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    } else {
                        // A non-success status only re-enables the button and shows no message.
                        this.activity.secondMessage.setEnabled(true);
                    }
                } else {
                    this.activity.secondMessage.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Only transfer requests react to a network failure. For codes 0 to 3 the failure passes
        // without any visible change.
        if (this.requestCode < 0 || this.requestCode > 3) {
            this.activity.secondMessage.setEnabled(true);
        }
    }
}
