/*
 * Handles the replies of several Retrofit calls made from AccueilCompteurActivity, with the mode
 * given at construction choosing how a reply is handled. Each mode first checks HTTP success and a
 * "success" status, and a non-empty server message is shown as a toast instead of reading data.
 * Modes 0 and 1 can send the user to the block or login screen, reset the Compteur rows through
 * compteurDao and update the user state; mode 0 also checks installed packages and reports matches
 * through a new instance in mode 6. Mode 3 fills the publicity list, mode 4 the earned counters,
 * and mode 5 stores rates in sharedPreferencesTelNew.
 */
package my.game.sntat;

import android.view.View;
import android.content.Intent;
import android.content.SharedPreferences;

import android.widget.Toast;
import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import my.game.sntat.Entity.Compteur;
import my.game.sntat.Model.FileUploadServiceSntat;

import app.helpers.AppHelpers;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback5 implements Callback {
    /**
     * Chooses the branch of onResponse; 0 to 5 have their own handling, and any other value, such
     * as the 6 used for the package report, gets the default toast-or-error handling.
     */
    public final int mode;
    /**
     * The screen whose views, fields and navigation every branch updates; the callback keeps a
     * strong reference to it until the call completes.
     */
    public final AccueilCompteurActivity activity;

    public ApiResponseCallback5(AccueilCompteurActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    /**
     * Runs once per completed call. Data keys are tested in a fixed order, so a reply carrying
     * both "isBlock" and "user" is treated only as a block.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Stays empty unless the package check in mode 0 finds something; it is then set to "true"
        // or "false" and sent with the report.
        String blockState = "";
        AccueilCompteurActivity activity = this.activity;
        SharedPreferences.Editor editor;
        switch (this.mode) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            activity.startStopButton.setEnabled(true);
                            // Re-enabling the button before leaving lets the user retry after a
                            // server message, since mode 0 replies do not start the countdown in
                            // this case.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {
                            // The day count is read as a Number, so both integer and decimal JSON
                            // values work; a value of 3.0 gives 3.
                            Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit) response.body()).getData().get("isBlock")).intValue();
                            // Disposables are cleared before leaving so no pending task updates
                            // the activity after finish().
                            activity.clearDisposables();
                            activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                            activity.finish();
                            return;
                        } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("isOpen")) {
                            if (Utils.progressBar != null) {
                                Utils.progressBar.setProgressDisplayAndInvalidate(0);
                            }
                            // Local user data is wiped only when a userId is stored, so a second
                            // forced logout does not commit an empty editor.
                            if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                editor = Utils.sharedPreferencesTelNew.edit();
                                editor.clear();
                                editor.commit();
                            }
                            activity.getClass();
                            // The chat session is closed unless chatPrive is exactly "false"; the
                            // logout result is ignored.
                            if (!Utils.chatPrive.equals("false")) {
                                CometChat.logout(new NoOpStringCallback());
                            }
                            activity.clearDisposables();
                            activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                            activity.finish();
                            return;
                        } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("user")) {
                            Map currency = (Map) ((ResponseApiRetrofit) response.body()).getData().get("currency");
                            Map user = (Map) ((ResponseApiRetrofit) response.body()).getData().get("user");
                            String stateCount = (String) ((ResponseApiRetrofit) response.body()).getData().get("stateCount");
                            // The diamond total arrives as a Double and is floored before it
                            // becomes text, so 12.7 becomes "12".
                            activity.mDiamond = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmountCounter")).doubleValue()));
                            activity.mPoint = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmountCounter");
                            long nextId = TaskIdGenerator.nextId();
                            // The delete runs on an I/O thread and its tracking id is registered
                            // with LiveVar so it can be disposed later; it is started before the
                            // insert, but the two subscriptions do not wait for each other.
                            LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(nextId, 4, SharedHelpers.onIoThread(activity.compteurDao.deleteAll()).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(nextId, 4)), nextId);
                            long nextId2 = TaskIdGenerator.nextId();
                            // Stores the new counter period from "startDate" and "endDate" as a
                            // single Compteur row.
                            LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(nextId2, 5, SharedHelpers.onIoThread(activity.compteurDao.insert(new Compteur((String) ((ResponseApiRetrofit) response.body()).getData().get("startDate"), (String) ((ResponseApiRetrofit) response.body()).getData().get("endDate")))).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(nextId2, 5)), nextId2);
                            List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("packages");
                            // A missing "packages" key gives an empty array, so the exact-match
                            // loop below does nothing.
                            String[] packages = list == null ? new String[0] : new String[list.size()];
                            for (int i = 0; list != null && i < list.size(); i++) {
                                packages[i] = (String) list.get(i);
                            }
                            String[] installedPackages = new String[0];
                            try {
                                // The package list is read through the activity; if that call
                                // throws, the empty array stays and no exact or partial match can
                                // occur.
                                installedPackages = activity.rehjfuiYTGHBNoin(activity.getApplicationContext());
                            } catch (Exception ignored) {
                            }
                            // "true": a listed package is installed; "false": only lookalike packages were found
                            JSONArray foundPackages = new JSONArray();
                            // Each listed package found among the installed ones is added to the
                            // report, and any single hit sets the state to "true".
                            for (String packageName : packages) {
                                if (Arrays.asList(installedPackages).contains(packageName)) {
                                    foundPackages.put(packageName);
                                    blockState = "true";
                                }
                            }
                            // The partial-name search runs only when no listed package matched.
                            if (blockState.isEmpty()) {
                                ArrayList candidates = new ArrayList();
                                for (String packageName : installedPackages) {
                                    // Plain substring test, so any installed name containing that
                                    // fragment is collected.
                                    if (packageName.contains("y.game.snt")) {
                                        candidates.add(packageName);
                                    }
                                }
                                // The number of candidates accepted by the filter decides how many
                                // times the exact name below is removed.
                                long count = candidates.stream().filter(new io.opentelemetry.context.SelectedColorOrAppPackage(10)).count();
                                for (int i2 = 0; i2 < count; i2++) {
                                    // List.remove(Object) drops only the first equal entry per
                                    // call, so with a count of 2 at most two copies are removed.
                                    candidates.remove("my.game.sntat");
                                }
                                // Each remaining candidate is added to the report and sets the
                                // state to "false"; an empty list leaves the state empty.
                                Iterator iterator = candidates.iterator();
                                while (iterator.hasNext()) {
                                    foundPackages.put((String) iterator.next());
                                    blockState = "false";
                                }
                            }
                            // The report is sent only when something matched; its reply is handled
                            // by the default branch.
                            if (!blockState.isEmpty()) {
                                ((FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext())).sendBlockFromCheck(Utils.getCurrentUser().getUserId(), foundPackages, blockState).enqueue(new ApiResponseCallback5(activity, 6));
                            }
                            // The user state is updated and the countdown started whether or not a
                            // report was sent.
                            AppHelpers.updateUserState(currency, user, stateCount);
                            // The remaining time from "diffTime" is floored, so 5000.9 gives 5000
                            // before the countdown starts.
                            activity.millisLeft = (long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("diffTime")).doubleValue());
                            activity.startCountdown();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // A non-success status still re-enables the start button so the user can
                        // try again.
                        activity.startStopButton.setEnabled(true);
                        return;
                    }
                } else {
                    activity.startStopButton.setEnabled(true);
                    // On an HTTP error the error body is shown and the button is made usable
                    // again.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }
                        // Any cast or missing-key exception below is swallowed and the reply is
                        // ignored.
                        try {
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {
                                Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit) response.body()).getData().get("isBlock")).intValue();
                                activity.clearDisposables();
                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                activity.finish();
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("isOpen")) {
                                if (Utils.progressBar != null) {
                                    Utils.progressBar.setProgressDisplayAndInvalidate(0);
                                }
                                if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                    editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.clear();
                                    editor.commit();
                                }
                                activity.getClass();
                                if (!Utils.chatPrive.equals("false")) {
                                    CometChat.logout(new NoOpStringCallback());
                                }
                                activity.clearDisposables();
                                activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                                activity.finish();
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("isFake")) {
                                // A reply marked "isFake" restarts the counter flow instead of
                                // resetting it.
                                activity.startCompteur();
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("user")) {
                                Map currency = (Map) ((ResponseApiRetrofit) response.body()).getData().get("currency");
                                Map user = (Map) ((ResponseApiRetrofit) response.body()).getData().get("user");
                                long nextId3 = TaskIdGenerator.nextId();
                                // Unlike mode 0, the delete runs on the application's cache
                                // executor and also gets an error consumer tied to the same task
                                // id.
                                LiveVar.addDisposableTaskInfo(activity.compteurDao.deleteAll().subscribeOn(Schedulers.from(MyApplication.getCache())).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction(nextId3, 6), new DisposeErrorConsumer(nextId3, 6)), nextId3);
                                // An empty string is passed as the state count because this reply
                                // has no "stateCount".
                                AppHelpers.updateUserState(currency, user, "");
                                // The remaining steps put the screen back to its idle state:
                                // paused image shown, timer text at 24:00:00, counters at "0", no
                                // time left, and timerRunning false.
                                activity.fillCircleGif.setVisibility(View.GONE);
                                activity.circleGif.setVisibility(View.GONE);
                                activity.pauseCircleImage.setVisibility(View.VISIBLE);
                                if (Utils.progressBar != null) {
                                    Utils.progressBar.setProgressDisplayAndInvalidate(0);
                                }
                                activity.countdownText.setText("24:00:00");
                                activity.progressText.setText("0");
                                activity.startStopButton.setImageResource(2131231805);
                                activity.millisLeft = 0;
                                activity.mDiamond = "0";
                                activity.mPoint = "0";
                                activity.progressText.setText("0");
                                activity.diamondProgressText.setText("0");
                                activity.timerRunning = false;
                                return;
                            } else {
                                return;
                            }
                        } catch (Exception ignored) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }
                        try {
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("userPublicities")) {
                                List items = (List) ((ResponseApiRetrofit) response.body()).getData().get("userPublicities");
                                // An empty list hides both the loader and the list, and leaves
                                // publicities unchanged.
                                if (items.size() == 0) {
                                    activity.publicityProgress.setVisibility(View.GONE);
                                    activity.messageRecycler.setVisibility(View.GONE);
                                    return;
                                }
                                int lastId = 0;
                                Iterator iterator = items.iterator();
                                while (iterator.hasNext()) {
                                    Map item = (Map) iterator.next();
                                    String text = (String) item.get("text");
                                    // Ids arrive as Doubles and are floored to whole numbers, so
                                    // 7.0 becomes "7".
                                    String id = String.valueOf((int) Math.floor(((Double) item.get("id")).doubleValue()));
                                    String type = (String) item.get("type");
                                    // The list is created lazily, and new items are appended to
                                    // any already loaded.
                                    if (activity.publicities == null) {
                                        activity.publicities = new ArrayList();
                                    }
                                    activity.publicities.add(new SearchItem(text, id, type));
                                    // Holds the id of the last item in the list, not the largest
                                    // one.
                                    lastId = Integer.parseInt(id);
                                }
                                // Two blank "admin" items follow the real ones with the next ids;
                                // for ids 3 then 7 they get "8" and "9".
                                activity.publicities.add(new SearchItem(" ", String.valueOf(lastId + 1), "admin"));
                                activity.publicities.add(new SearchItem(" ", String.valueOf(lastId + 2), "admin"));
                                activity.pubAdapter.notifyDataSetChanged();
                                activity.publicityProgress.setVisibility(View.GONE);
                                activity.messageRecycler.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
            case 4:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }
                        // Both counters are floored and shown in brackets, so 15.9 diamonds gives
                        // "(15)".
                        activity.earnDiamondText.setText("(" + String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmountCounter")).doubleValue())) + ")");
                        activity.earnPointText.setText("(" + String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmountCounter")).doubleValue())) + ")");
                        // Read as a Number here, so the threshold test uses the unfloored value.
                        double points = ((Number) ((ResponseApiRetrofit) response.body()).getData().get("pointAmountCounter")).doubleValue();
                        activity.progressValue = points;
                        // The extra layout appears from 1000 points up; 999.9 hides it and 1000.0
                        // shows it.
                        if (points >= 1000.0d) {
                            activity.countPageLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            activity.countPageLayout.setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
            case 5:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }
                        // Each rate can come as a String, used as is, or as a Double that is
                        // floored; 2.5 gives "2".
                        String pointInDinars = ((ResponseApiRetrofit) response.body()).getData().get("pointindinars") instanceof String ? (String) ((ResponseApiRetrofit) response.body()).getData().get("pointindinars") : String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointindinars")).doubleValue()));
                        String amountPerPoint = ((ResponseApiRetrofit) response.body()).getData().get("montantparpoint") instanceof String ? (String) ((ResponseApiRetrofit) response.body()).getData().get("montantparpoint") : String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("montantparpoint")).doubleValue()));
                        String maxAmount = ((ResponseApiRetrofit) response.body()).getData().get("maxmontant") instanceof String ? (String) ((ResponseApiRetrofit) response.body()).getData().get("maxmontant") : String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxmontant")).doubleValue()));
                        String diamondPerPoint = ((ResponseApiRetrofit) response.body()).getData().get("diamantparpoint") instanceof String ? (String) ((ResponseApiRetrofit) response.body()).getData().get("diamantparpoint") : String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamantparpoint")).doubleValue()));
                        // The image price is always read as a Double, with no String case.
                        String imagePrice = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("imagePrice")).doubleValue()));
                        Utils.setImagePrice(imagePrice, activity.getApplicationContext());
                        // Keys in preferences differ from the server names: "montantparpoint" is
                        // saved as currencyDollar, "maxmontant" as currencyMin, "diamantparpoint"
                        // as pointToDiamond and "pointindinars" as currencyDinars.
                        SharedPreferences.Editor prefsEditor = Utils.sharedPreferencesTelNew.edit();
                        prefsEditor.putString("currencyDollar", amountPerPoint);
                        prefsEditor.putString("currencyMin", maxAmount);
                        prefsEditor.putString("pointToDiamond", diamondPerPoint);
                        prefsEditor.putString("imagePrice", imagePrice);
                        prefsEditor.putString("currencyDinars", pointInDinars);
                        // commit() writes all five values synchronously before the callback
                        // returns.
                        prefsEditor.commit();
                        return;
                    }
                    return;
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
            default:
                // Used for mode 2 and any unknown mode, including the package report: only a
                // server message or an error body is shown.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
        }
    }

    /**
     * Network failures are silent; only mode 0 re-enables the start button so the user can retry.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            case 0:
                this.activity.startStopButton.setEnabled(true);
                return;
            default:
                return;
        }
    }
}
