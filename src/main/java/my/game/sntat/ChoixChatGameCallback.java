/*
 * Retrofit callback for ChoixChatGame whose mode picks the reply handler. Each handler needs a
 * successful HTTP response and then a "success" status: HTTP errors go to
 * CommonHelpers.showReplyError, and a non-empty message becomes a toast. Mode 0 reads the game
 * state and opens GameWithUsActivity or CircleOutsideRoomActivity, filling Utils.listGameurs and
 * Utils.listLoser for the latter. Mode 1 stores super-user codes, compares a server package list
 * with the device's installed packages and, on any match, posts the result with a new mode-2
 * callback. Mode 2 only shows messages; other modes open AcceuilChatRoomActivity.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceSntat;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.context.SelectedColorOrAppPackage;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class ChoixChatGameCallback implements Callback {
    public final int mode;
    public final ChoixChatGame game;

    public ChoixChatGameCallback(ChoixChatGame act, int _mode) {
        mode = _mode;
        game = act;
    }

    private void onResponseCase3(Call call, Response response) {
        if (response.isSuccessful()) {
            // A status other than "success" falls through with no action, so the progress bar
            // stays visible.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    game.progressBar.setVisibility(View.GONE);
                    // The receiver is unregistered before the activity starts the next screen and
                    // finishes, so nothing is delivered to a finishing ChoixChatGame.
                    game.unregisterResultReceiver();
                    game.startActivity(new Intent(game.getApplicationContext(), AcceuilChatRoomActivity.class));
                    game.finish();
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), game.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(game.getApplicationContext(), response.errorBody());
        }
    }

    private void onResponseCase0(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // If the data has no "game" key, the reply is dropped silently and the current
                    // screen stays.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("game")) {
                        // A "game" value of "false" sends the extra "etat" = "casNormal", and
                        // "inProgress" sends "waitGameurs". Both open the same activity.
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "game", "false")) {
                            game.unregisterResultReceiver();
                            Intent intent = new Intent(game.getApplicationContext(), GameWithUsActivity.class);
                            intent.putExtra("etat", "casNormal");
                            game.startActivity(intent);
                            game.finish();
                        } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "game", "inProgress")) {
                            game.unregisterResultReceiver();
                            Intent intent = new Intent(game.getApplicationContext(), GameWithUsActivity.class);
                            intent.putExtra("etat", "waitGameurs");
                            game.startActivity(intent);
                            game.finish();
                        } else {
                            // Any other "game" value is cast to a map whose "games" list holds one
                            // map per player. A failed cast or a null entry is swallowed by the
                            // empty catch, which leaves the screen open and the lists possibly
                            // part-filled.
                            try {
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("game")) {
                                    // Both static lists are replaced before filling, so players
                                    // from an earlier reply do not remain.
                                    Utils.listLoser = new ArrayList<String>();
                                    Utils.listGameurs = new ArrayList<UserCircelGameData>();
                                    List gameurs = (List) ((Map) ((ResponseApiRetrofit) response.body()).getData().get("game")).get("games");
                                    for (int i = 0; i < gameurs.size(); i++) {
                                        Map gameur = (Map) gameurs.get(i);
                                        Utils.listGameurs.add(new UserCircelGameData((String) gameur.get("codeparrainage"), (String) gameur.get("name"),
                                                (String) gameur.get("image"), (String) gameur.get("state"), (String) gameur.get("codeparrainageSpecial")));
                                        // Example: states "active" and "eliminated" give two
                                        // entries in listGameurs and one code in listLoser. A
                                        // player with no "state" throws here and ends the loop
                                        // through the catch.
                                        if (((String) gameur.get("state")).equals("eliminated")) {
                                            Utils.listLoser.add((String) gameur.get("codeparrainage"));
                                        }
                                    }
                                    game.unregisterResultReceiver();
                                    game.startActivity(new Intent(game.getApplicationContext(), CircleOutsideRoomActivity.class));
                                    game.finish();
                                }

                            } catch (Exception e) {
                            }
                        }

                    }
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), game.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(game.getApplicationContext(), response.errorBody());
        }
    }

    private void onResponseCase1(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    ArrayList<String> listPrincipal = new ArrayList<>();
                    // Every code under "superUsers" is copied into a new list, which
                    // Utils.setPrincipalCode then stores.
                    for (String codeS : (List<String>) ((ResponseApiRetrofit) response.body()).getData().get("superUsers")) {
                        listPrincipal.add(codeS);
                    }
                    Utils.setPrincipalCode(listPrincipal, game.getApplicationContext());
                    List listCodeBlock = (List) ((ResponseApiRetrofit) response.body()).getData().get("packages");
                    // It starts empty, so if rehjfuiYTGHBNoin throws, no installed name exists and
                    // nothing below can match.
                    String[] packageNamesInstalled = new String[0];
                    try {
                        packageNamesInstalled = game.rehjfuiYTGHBNoin(game.getApplicationContext());
                    } catch (Exception e) {
                    }
                    JSONArray jsonArray = new JSONArray();
                    // It stays "" when nothing is found, becomes "true" when a server-listed
                    // package is installed, and "false" when only other names containing
                    // "y.game.snt" remain. It is also the flag that gets sent.
                    String resultMy = "";
                    for (String mainPrincell : (List<String>) listCodeBlock) {
                        if (Arrays.asList(packageNamesInstalled).contains(mainPrincell)) {
                            jsonArray.put(mainPrincell);
                            resultMy = "true";
                        }
                    }
                    // This second scan runs only when no listed package matched.
                    if (resultMy.equals("")) {
                        ArrayList<String> yaArray = new ArrayList<>();
                        for (String strNa : packageNamesInstalled) {
                            if (strNa.contains("y.game.snt")) {
                                yaArray.add(strNa);
                            }
                        }
                        // countChar is the number of names the SelectedColorOrAppPackage(13)
                        // filter accepts. That many removals of "my.game.sntat" follow, each
                        // removing one occurrence.
                        long countChar = yaArray.stream().filter(new SelectedColorOrAppPackage(13)).count();
                        for (int b = 0; b < countChar; b++) {
                            yaArray.remove("my.game.sntat");
                        }
                        // Each remaining name goes into the array and sets "false"; an empty
                        // yaArray leaves the result "".
                        for (String na : yaArray) {
                            jsonArray.put(na);
                            resultMy = "false";
                        }
                    }
                    // Only a non-empty result is posted, together with the user id and the matched
                    // names, and the reply is handled by mode 2.
                    if (!resultMy.equals("")) {
                        FileUploadServiceSntat fileService = (FileUploadServiceSntat) ServiceFactory.createSntatService(game.getApplicationContext());
                        Call call2 = fileService.sendBlockFromCheck(Utils.getCurrentUser().getUserId(), jsonArray, resultMy);
                        call2.enqueue(new ChoixChatGameCallback(game, 2));
                    }
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), game.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(game.getApplicationContext(), response.errorBody());
        }
    }

    private void onResponseCase2(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), game.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(game.getApplicationContext(), response.errorBody());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The background checks (modes 1 and 2) fail silently; a tapped request can be tried again.
        if (mode == 1 || mode == 2) {
            return;
        }
        // Modes 0 and 3+ undo the busy state here: the progress bar is hidden and gameWithUsButton
        // can be pressed again.
        game.progressBar.setVisibility(View.GONE);
        game.gameWithUsButton.setEnabled(true);
        Toast.makeText(game.getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any mode above 2 takes the default branch and is handled like mode 3.
        switch (mode) {
            case 0:
                onResponseCase0(call, response);
                break;
            case 1:
                onResponseCase1(call, response);
                break;
            case 2:
                onResponseCase2(call, response);
                break;
            default:
                onResponseCase3(call, response);
                break;
        }
    }
}
