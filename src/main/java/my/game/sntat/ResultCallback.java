/*
 * Applies profile-screen replies to the screen and to stored user state. The case number names the
 * reply: 7 clears the facebook id, 2 reads the verification flag and codePere, 0 sets the contact
 * badge, 1 sets buyVipLayout visibility, 6 confirms VIP activation, 3 renames, 4 logs out, 5
 * replaces the image, and any other value handles a password reply. Several cases write both the
 * in-memory current user and the sharedPreferencesTelNew store so later reads agree. Some cases
 * navigate away through the activity.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import messages.MessageFactory;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared Retrofit callback for the profile screen. callbackType picks the branch, and every branch
 * writes back into the given profilActivity. A branch acts only when HTTP succeeded, status is
 * "success" and message is empty. A non-empty message goes to SharedHelpers.toastReplyMessage, an error body goes to CommonHelpers.showReplyError,
 * and any other status changes nothing.
 */
public final class ResultCallback<T> implements Callback<T>
{
    /**
     * Values 0 through 7 each have their own case, and any other value runs the default case.
     */
    public final int callbackType;
    public final profilActivity activity;

    public ResultCallback(profilActivity activity, int callbackType)
    {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable err) {
        // no-op
    }

    @Override
    public final void onResponse(Call call, Response res) {

        switch (callbackType) {
            case 7: {
                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                    if (retroRepo.getStatus().equals("success")) {

                        if (retroRepo.getMessage().isEmpty()) {

                            // FTVGZJSZJUZ decides whether the facebook row stays visible with the
                            // edit icon shown, or is hidden entirely.
                            if (Utils.FTVGZJSZJUZ.equals("true")) {
                                activity.facebookStatusText.setText("توثيق حساب الفيسبوك");
                                activity.editFacebookIcon.setVisibility(View.VISIBLE);
                                activity.facebookVerifiedIcon.setVisibility(View.GONE);
                                activity.deleteFacebookIcon.setVisibility(View.GONE);
                            } else {
                                activity.facebookLayout.setVisibility(View.GONE);
                            }
                            // Both the in-memory user and the stored "userIdFacebook" key are set
                            // to empty so they stay in step.
                            Utils.getCurrentUser().setUserIdfacebook("");
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("userIdFacebook", "");
                            editor.commit();


                        } else {

                            SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);

                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());

                }
            }
            break;

            case 2: {

                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();
                    if (retroRepo.getStatus().equals("success")) {

                        if (retroRepo.getMessage().isEmpty()) {

                            // The success value is cast to String, so it must arrive as text. Only
                            // "true" shows the password layout, and anything else hides it.
                            activity.isVerified = (String) retroRepo.getData().get("success");
                            if (activity.isVerified.equals("true")) {
                                activity.updatePasswordLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.updatePasswordLayout.setVisibility(View.GONE);
                            }
                            // "none" means there is no codePere to show. Otherwise the value is
                            // kept in tempString and displayed in parentReferralText.
                            if (!SharedHelpers.replyDataEquals(retroRepo,"codePere","none")) {
                                activity.tempString = retroRepo.getData().get("codePere").toString();
                                activity.parentReferralText.setText((String) retroRepo.getData().get("codePere"));
                            }
                        } else {

                            SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }
                } else {

                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());
                }

            }
            break;

            case 0: {
                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                    if (retroRepo.getStatus().equals("success")) {
                        if (retroRepo.getMessage().isEmpty()) {
                            // nbrcontact must decode as a Double and is floored to an int, so 3.0
                            // gives a badge of 3. A new badge view is bound to contactAdminIcon on
                            // each reply.
                            int contactAdminNumber = (int) Math.floor((double) retroRepo.getData().get("nbrcontact"));
                            activity.contactMessageCount = contactAdminNumber;
                            QBadgeView badge = new QBadgeView(activity.getApplicationContext());

                            badge.bindTarget(activity.contactAdminIcon);
                            badge.setBadgeNumber(contactAdminNumber);
                        } else {
                            SharedHelpers.toastReplyMessage(retroRepo, activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }

                    }


                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());

                }
            }
            break;

            case 1:

                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                    if (retroRepo.getStatus().equals("success")) {

                        if (retroRepo.getMessage().isEmpty()) {

                            try {
                                // With a missing or null remember_token, the VIP layout is shown
                                // only when vipPrice parses above zero: "2.5" shows it and "0"
                                // leaves it as it was. A null or non-numeric vipPrice throws
                                // inside the try, and the catch leaves the layout unchanged. A
                                // present token hides the layout.
                                if (retroRepo.getData().get("remember_token") == null) {

                                    double doubleBuying = Double.parseDouble(activity.vipPrice);

                                    if (doubleBuying > 0) {

                                        activity.buyVipLayout.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    activity.buyVipLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {


                            }
                        } else {

                            SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }
                } else {

                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());
                }
                break;

            case 6: {

                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                    if (retroRepo.getStatus().equals("success")) {

                        if (retroRepo.getMessage().isEmpty()) {
                            // Navigation happens only when success exists and its text is "true".
                            // Other values, and a non-success status, leave buyVipLayout as it
                            // was.
                            if (retroRepo.getData().containsKey("success")) {

                                if (retroRepo.getData().get("success").toString().equals("true")) {
                                    MessageFactory.makeText(activity.getApplicationContext(), "تم تفعيل الـ VIP الخاص بك", Toast.LENGTH_LONG).show();

                                    // The profile activity is not finished here, so it stays
                                    // beneath the home screen.
                                    activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                                }
                            }

                        } else {
                            // Both reply errors re-enable buyVipLayout before reporting the
                            // message.
                            activity.buyVipLayout.setEnabled(true);
                            SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);


                        }

                    }


                } else {
                    activity.buyVipLayout.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());

                }


            }
            break;
            case 3: {

                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                    if (retroRepo.getStatus().equals("success")) {

                        if (retroRepo.getMessage().isEmpty()) {
                            // A nomprenom key carries the new name. Failing that, a date key
                            // reports the wait before the next allowed rename. A reply with
                            // neither key shows nothing.
                            if (retroRepo.getData().containsKey("nomprenom")) {

                                activity.fbUserNameText.setText((String) retroRepo.getData().get("nomprenom"));
                                Toast.makeText(activity.getApplicationContext(), "تم تغيير الإسم", Toast.LENGTH_LONG).show();

                                // The new name is written to the in-memory user and to the stored
                                // "userNom" key.
                                Utils.getCurrentUser().setUserNom((String) retroRepo.getData().get("nomprenom"));

                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.putString("userNom", (String) retroRepo.getData().get("nomprenom"));
                                editor.commit();


                            } else {

                                if (retroRepo.getData().containsKey("date")) {
                                    // If the date cannot be read, days stays 0 and the toast still
                                    // shows, reporting 0 days.
                                    long days = 0;
                                    try {
                                        days = AppHelpers.daysFromToday((String) retroRepo.getData().get("date"));
                                    } catch (Exception e) {

                                    }
                                    Toast.makeText(activity.getApplicationContext(), " يمكن تغيير الإسم بعد " + days + "يوم", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {

                            SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }

                    }


                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());

                }


            }
            break;
            case 4: {
                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                    // A success and an HTTP error both clear stored data and go to login. A
                    // non-success status does nothing.
                    if (retroRepo.getStatus().equals("success")) {

                        if (retroRepo.getMessage().isEmpty()) {
                            // Clear the stored user data
                            if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                SharedPreferences.Editor prefEditor = Utils.sharedPreferencesTelNew.edit();
                                // clear wipes every stored key, not only userId.
                                prefEditor.clear();
                                prefEditor.commit();
                            }
                            // The receiver is unregistered first, then the login screen starts and
                            // this one finishes.
                            activity.unregisterCurrentUserReceiver();
                            activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                            activity.finish();

                        } else {
                            SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);

                        }

                    }


                } else {
                    // Clear the stored user data
                    if (Utils.sharedPreferencesTelNew.contains("userId")) {
                        SharedPreferences.Editor prefEditor = Utils.sharedPreferencesTelNew.edit();
                        prefEditor.clear();
                        prefEditor.commit();
                    }
                    activity.unregisterCurrentUserReceiver();
                    activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                    activity.finish();
                    // The error body is reported only after navigation to login has already been
                    // requested.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());

                }

            }
            break;

            case 5: {
                // Unlike other cases, status and message are not checked here, and an unsuccessful
                // HTTP reply shows nothing.
                if (res.isSuccessful()) {

                    // An exception at any step skips all later steps without a message. For
                    // example, the image can be saved while the days toast never appears.
                    try {
                        ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                        // The image is center-cropped at 500 by 500, then requestOptions is
                        // applied and the result is loaded into progressIcon.
                        Glide.with(activity.getApplicationContext()).load((String) retroRepo.getData().get("image")).centerCrop()
                                .override(500, 500)
                                .apply(activity.requestOptions)
                                .into(activity.progressIcon);

                        // The same image URL goes to the in-memory user and to the stored
                        // "userImage" key.
                        Utils.getCurrentUser().setUserImage((String) retroRepo.getData().get("image"));

                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                        editor.putString("userImage", (String) retroRepo.getData().get("image"));
                        editor.commit();

                        long days = AppHelpers.daysFromToday((String) retroRepo.getData().get("date"));
                        // The toast appears only for a positive count. Zero or negative days show
                        // nothing.
                        if (days > 0) {

                            Toast.makeText(activity.getApplicationContext(), "يمكن تغيير الصورة بعد " + days + " يوم", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {


                    }


                }

            }
            break;

            default: {

                if (res.isSuccessful()) {
                    ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                    if (retroRepo.getStatus().equals("success")) {

                        if (retroRepo.getMessage().isEmpty()) {

                            // A "password" key shows the wrong-password toast and keeps the user
                            // on this screen.
                            if (retroRepo.getData().containsKey("password")) {

                                Toast.makeText(activity.getApplicationContext(), "كلمة المرور غير صحيحة", Toast.LENGTH_LONG).show();


                            } else {
                                // Without that key, the whole data map is serialized with Gson and
                                // handed to verificationCompteActivity with from set to "profil",
                                // and this screen finishes.
                                activity.unregisterCurrentUserReceiver();
                                Intent i = new Intent(activity, verificationCompteActivity.class);
                                i.putExtra("from", "profil");
                                i.putExtra("response", new Gson().toJson(retroRepo.getData()));
                                activity.startActivity(i);
                                activity.finish();

                            }


                        } else {

                            SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());
                }
            }
            break;
        }


    }


}
