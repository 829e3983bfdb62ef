/*
 * Lets the user set, replace or remove the entry password of one room through a chat-room service
 * built by ServiceFactory. onCreate binds the views and reads roomId and roomUserId from the
 * launching intent. It then calls verifyRoomPassword, which asks the server whether a password
 * exists and chooses between the create form and the update and delete controls.
 * submitNewPassword, the update button and the delete dialog each send one request. On success,
 * each switches the same views to the opposite state and mirrors the change into the cached room
 * map through updateCachedRoomPassword. Both exits to RoomChattingActivity rebuild the chat screen
 * from the extras this screen received, and both unregister the user receiver first.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.common.base.SharedHelpers;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.DialogStyler;
import androidx.media3.datasource.cache.DialogViewHelpers;

public class UpdatePasswordActivity extends AppCompatActivity {

    /**
     * Resource id 0 is passed for the top and bottom compound drawables of the password fields,
     * and Android reads 0 as no drawable.
     */
    public static final int DEFAULT_VALUE = 0;

    public LinearLayout deleteUpdateLayout, createUpdateLayout, oldPasswordLayout;
    public EditText confirmPasswordField, newPasswordField, currentPasswordConfirmField;
    /**
     * Both values are copied from the launching intent's extras in onCreate. roomId goes into
     * every password request, and roomUserId decides whether the cached room map is touched.
     */
    public String roomId, roomUserId;
    public TextView createPasswordButton, updatePasswordButton, showHidePwToggle, showHidePw1Toggle, showHidePw2Toggle;
    public ImageButton updateMpButton, deleteMpButton;
    /**
     * Kept as a field so onDestroy can dismiss a confirmation dialog that is still on screen. It
     * stays null until showDeletePasswordDialog first runs.
     */
    public AlertDialog dialog;

    /**
     * Registered in onPostResume. It is unregistered on the two ways back to the room chat and in
     * onDestroy.
     */
    public final CurrentUserReceiver resultReceiver = new CurrentUserReceiver(this, 18);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_update_password);
        // EdgeToEdge lets content draw under the status and navigation bars, so the root view is
        // padded by the system-bar insets to keep the form clear of them. The insets are returned
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        createUpdateLayout = findViewById(R.id.layoutCreateUpdateMp);
        deleteUpdateLayout = findViewById(R.id.layoutDeleteUpdateMp);
        oldPasswordLayout = findViewById(R.id.layoutAncienPassword);

        newPasswordField = findViewById(R.id.makePassword);
        confirmPasswordField = findViewById(R.id.confirmMakePassword);
        currentPasswordConfirmField = findViewById(R.id.confirmCurrentPassword);
        // Kept as a local and not a field, so only the listeners set up in onCreate, which capture
        // it, can reach this field.
        EditText currentPasswordField = findViewById(R.id.currentPassword);

        createPasswordButton = findViewById(R.id.createPasswordBtn);
        updatePasswordButton = findViewById(R.id.updatePasswordBtn);

        updateMpButton = findViewById(R.id.updateMp);
        deleteMpButton = findViewById(R.id.deleteMp);

        showHidePwToggle = findViewById(R.id.showHidePW);
        showHidePw1Toggle = findViewById(R.id.showHidePW1);
        showHidePw2Toggle = findViewById(R.id.showHidePW2);


        ScrollView layout = findViewById(R.id.layoutGeneral);
        // uiMode packs several flags. Masking with UI_MODE_NIGHT_MASK isolates the night bits, so
        // only an explicit night setting picks the dark background, and day or undefined falls to
        // the gradient.
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isNightMode) {
            layout.setBackgroundResource(R.drawable.room_chatting_background_dark_mode);
        } else {
            layout.setBackgroundResource(R.drawable.setting_gradient_background);
        }

        // Both extras are read through getExtras(), so this screen expects an intent carrying
        // roomId and roomUserId. verifyRoomPassword below uses roomId, which is why these reads
        // come first.
        roomId = getIntent().getExtras().getString("roomId").toString();
        roomUserId = getIntent().getExtras().getString("roomUserId").toString();

        // Picks the starting controls from the server's answer. Until it replies, the views stay
        // as the layout file declares them.
        verifyRoomPassword();

        createPasswordButton.setOnClickListener(view -> {
            submitNewPassword();
        });

        updatePasswordButton.setOnClickListener(view -> {
            // Disabled so a second tap cannot send another request while one is pending. The 200,
            // 400 and 404 branches and onFailure all enable it again.
            updatePasswordButton.setEnabled(false);
            // Show create, update, and delete controls; hide current password field
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext())).removePassword(roomId, Utils.getImei()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // On 200 the server-side password is gone, so the screen turns into the create
                    // form. Both new-password fields and the create button appear, the
                    // current-password field and the update and delete controls hide, every input
                    // is cleared, and the cached room map gets an empty password.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        newPasswordField.setVisibility(View.VISIBLE);
                        confirmPasswordField.setVisibility(View.VISIBLE);
                        currentPasswordField.setVisibility(View.GONE);
                        updatePasswordButton.setVisibility(View.GONE);
                        deleteUpdateLayout.setVisibility(View.GONE);
                        createPasswordButton.setVisibility(View.VISIBLE);
                        createPasswordButton.setEnabled(true);
                        createUpdateLayout.setVisibility(View.VISIBLE);
                        updatePasswordButton.setEnabled(true);
                        newPasswordField.setText("");
                        confirmPasswordField.setText("");
                        currentPasswordConfirmField.setText("");
                        updateCachedRoomPassword("");
                        newPasswordField.requestFocus();
                    }else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        // Both 400 and 404 only show a message and re-enable both buttons, leaving
                        // the layout as it was.
                        Toast.makeText(getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
                        createPasswordButton.setEnabled(true);
                        updatePasswordButton.setEnabled(true);

                    }else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        // ROOM NOT FOUND
                        Toast.makeText(getApplicationContext(), R.string.roomNotAvailable, Toast.LENGTH_SHORT).show();
                        createPasswordButton.setEnabled(true);
                        updatePasswordButton.setEnabled(true);

                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Transport errors arrive here instead of onResponse and are reported the same
                    // way as a 400.
                    createPasswordButton.setEnabled(true);
                    updatePasswordButton.setEnabled(true);
                    Toast.makeText(getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
                }
            }); // delete password
        });

        // Switches to the replace flow without any request. The current-password fields appear,
        // the create and delete controls hide, and every text field is emptied so nothing typed
        // earlier carries over.
        updateMpButton.setOnClickListener(view -> {
            // Show current password field and hide other controls
            currentPasswordField.setVisibility(View.VISIBLE);
            currentPasswordField.requestFocus();

            newPasswordField.setVisibility(View.GONE);
            createUpdateLayout.setVisibility(View.GONE);
            deleteUpdateLayout.setVisibility(View.GONE);
            updatePasswordButton.setVisibility(View.VISIBLE);
            updatePasswordButton.setEnabled(true);
            createPasswordButton.setVisibility(View.GONE);
            createPasswordButton.setEnabled(false);
            currentPasswordConfirmField.setVisibility(View.VISIBLE);
            newPasswordField.setText("");
            confirmPasswordField.setText("");
            currentPasswordConfirmField.setText("");

        });

        deleteMpButton.setOnClickListener(view -> {
            // Show dialog to confirm password deletion
            showDeletePasswordDialog();
        });

        // The field's mode is detected from the simple class name of its transformation method:
        // PasswordTransformationMethod means masked, and anything else counts as visible. Masked
        // text switches to HideReturnsTransformationMethod, which shows the characters, with
        // icon_security as the end drawable. Visible text goes back to masking with
        // icon_unsecurity.
        showHidePwToggle.setOnClickListener(view -> {
            // Toggle visibility of current password
            if (currentPasswordField.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                currentPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                currentPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_security, DEFAULT_VALUE);
                // Puts the cursor after the last character of the revealed text. With 5 characters
                // typed, the selection becomes index 5.
                currentPasswordField.setSelection(currentPasswordField.getText().length());

            } else {
                currentPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                currentPasswordField.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_unsecurity, DEFAULT_VALUE);
            }
        });

        // Same toggle as above, applied to the new-password field.
        showHidePw1Toggle.setOnClickListener(view -> {
            // Toggle visibility of new password
            if (newPasswordField.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_security, DEFAULT_VALUE);
                newPasswordField.setSelection(newPasswordField.getText().length());

            } else {
                newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordField.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_unsecurity, DEFAULT_VALUE);
            }
        });

        // Same toggle again, for the confirmation field.
        showHidePw2Toggle.setOnClickListener(view -> {
            // Toggle visibility of confirm password
            if (confirmPasswordField.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_security, DEFAULT_VALUE);
                confirmPasswordField.setSelection(confirmPasswordField.getText().length());

            } else {
                confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                confirmPasswordField.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_unsecurity, DEFAULT_VALUE);

            }
        });

    }


    // Verify if password exists
    public final void verifyRoomPassword(){
        // With no user token loaded, no check is sent from here. The step name "checkRoomPassword"
        // is passed to Utils.getCurrentUserNotif instead, and the layout stays as inflated.
        if(Utils.getCurrentUser().getUserToken() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "checkRoomPassword");
        }else {
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext())).checkRoomPassword(roomId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Status 200 shows the update and delete controls with the current-password
                    // area and hides the create form. Status 304 shows the create form instead.
                    // Any other status leaves the views untouched.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // OK - password exists
                        createPasswordButton.setEnabled(false);
                        createUpdateLayout.setVisibility(View.GONE);
                        deleteUpdateLayout.setVisibility(View.VISIBLE);
                        oldPasswordLayout.setVisibility(View.VISIBLE);
                        confirmPasswordField.setVisibility(View.GONE);
                        newPasswordField.setVisibility(View.GONE);
                    }
                    else if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        // NO PASSWORD
                        createPasswordButton.setEnabled(true);
                        createUpdateLayout.setVisibility(View.VISIBLE);
                        deleteUpdateLayout.setVisibility(View.GONE);
                        oldPasswordLayout.setVisibility(View.GONE);
                        confirmPasswordField.setVisibility(View.VISIBLE);
                        newPasswordField.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Without an answer the screen cannot tell which controls to offer, so it
                    // reports the error and leaves for the room chat.
                    Toast.makeText(getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
                    returnToRoomChatting();
                }
            });
        }
    }

    /**
     * Mirrors a password change into the map held by Utils.getMyRoom, but only when roomUserId
     * equals the current user's getUserCodeParrainage value; for other rooms the cache is left
     * alone. A new map is built from eight named keys with only "password" replaced, so keys
     * outside those eight are not carried into it. Callers pass Utils.md5 of the new password
     * after creating one, and an empty string after removing one.
     */
    public final void updateCachedRoomPassword(String password) {
        // Any exception thrown while reading or rebuilding the cached room is caught and dropped,
        // so the calling network callback goes on with its own view updates.
        try {
            if (this.roomUserId.equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                HashMap<String, String> result = new HashMap<>();
                result.put("image", Utils.getMyRoom().get("image"));
                result.put("background", Utils.getMyRoom().get("background"));
                result.put("password", password);
                result.put("id", Utils.getMyRoom().get("id"));
                result.put("name", Utils.getMyRoom().get("name"));
                result.put("owner", Utils.getMyRoom().get("owner"));
                result.put("affiliations_count", Utils.getMyRoom().get("affiliations_count"));
                result.put("admins", Utils.getMyRoom().get("admins"));
                Utils.setMyRoom(result);
            }
        }catch (Exception e){

        }
    }
    // Get new password
    public final void submitNewPassword() {
        // Disabled before validation so a double tap cannot send two create requests. Each early
        // exit below enables it again.
        createPasswordButton.setEnabled(false);
        if (DialogViewHelpers.isFieldEmpty(newPasswordField) || DialogViewHelpers.isFieldEmpty(confirmPasswordField)) {
            Toast.makeText(getApplicationContext(), R.string.plzenterpassword, Toast.LENGTH_LONG).show();
            createPasswordButton.setEnabled(true);
        } else {
            // The two typed strings must match exactly. For example, "abc" and "abc " differ, so
            // no request is sent and the mismatch message is shown.
            if (Objects.equals(newPasswordField.getText().toString(), confirmPasswordField.getText().toString())) {
                String pwdRoom = newPasswordField.getText().toString();
                TextView button = createPasswordButton;

                // Initialize the backend service for creating a new password
                FileUploadServiceChatRoom backendService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());

                // Make the API call
                Call<Void> call = backendService.apiPostNewPassword(roomId, pwdRoom, Utils.getCurrentUser().getUserCodeParrainage());

                call.enqueue(new Callback<Void>() {

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // On 200 the room now has a password. The create form gives way to the
                        // update and delete controls, the inputs are cleared, and the cache
                        // receives Utils.md5(pwdRoom) and not the typed text. Statuses 400 and 404
                        // show a message and re-enable the create button, and any other status
                        // changes nothing on screen.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            newPasswordField.setVisibility(View.GONE);
                            confirmPasswordField.setVisibility(View.GONE);
                            updatePasswordButton.setVisibility(View.VISIBLE);
                            updatePasswordButton.setEnabled(true);
                            createPasswordButton.setVisibility(View.GONE);
                            createPasswordButton.setEnabled(false);
                            deleteUpdateLayout.setVisibility(View.VISIBLE);
                            createUpdateLayout.setVisibility(View.GONE);

                            newPasswordField.setText("");
                            confirmPasswordField.setText("");
                            currentPasswordConfirmField.setText("");

                            updateCachedRoomPassword(Utils.md5(pwdRoom));
                        } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                            Toast.makeText(getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
                            button.setEnabled(true);
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            Toast.makeText(getApplicationContext(), R.string.roomNotAvailable, Toast.LENGTH_SHORT).show();
                            button.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
                        button.setEnabled(true);
                    }
                });


            } else {
                // Passwords don't match, show an error message
                Toast.makeText(getApplicationContext(), R.string.passwordNotConfirmed, Toast.LENGTH_LONG).show();
                createPasswordButton.setEnabled(true);
            }
        }
    }


    // Show dialog to confirm password deletion
    public final void showDeletePasswordDialog() {
        // No parent is passed, because the dialog built below provides the container once setView
        // is applied.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popup_delete_password, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        TextView cancelButton = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.id.cancelDeleteMp);
        TextView confirmButton = dialogView.findViewById(R.id.confirmDeleteMp);

        // Stored in the field before show() so onDestroy can dismiss it. Opening the dialog again
        // replaces the reference with the newer dialog.
        dialog = builder.create();
        DialogStyler.setDialogBackgroundGradient(0, dialog.getWindow());

        dialog.show();

        cancelButton.setOnClickListener(view -> {
            // Dismiss the dialog

            dialog.dismiss();
        });

        confirmButton.setOnClickListener(view -> {
            // Confirm password deletion

            confirmButton.setEnabled(false);
            // The confirm button was disabled just above. With no user token it stays disabled and
            // the dialog stays open, while the step name "deletePassword" goes to
            // Utils.getCurrentUserNotif.
            if (Utils.getCurrentUser().getUserToken() == null) {
                Utils.getCurrentUserNotif(getApplicationContext(), "deletePassword");
            } else {
                FileUploadServiceChatRoom backendService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
                // Sends the same removePassword request as the update button, keyed by roomId and
                // Utils.getImei().
                Call<Void> call = backendService.removePassword(roomId, Utils.getImei());

                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Status 200 closes the dialog and restores the create form with an empty
                        // cached password. Status 403 reports the missing permission, re-enables
                        // the button and closes. Status 404 closes and leaves for the room chat.
                        // Any other status keeps the dialog open with the button disabled.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // OK - password deleted
                            dialog.dismiss();
                            createPasswordButton.setVisibility(View.VISIBLE);
                            createPasswordButton.setEnabled(true);
                            createUpdateLayout.setVisibility(View.VISIBLE);
                            deleteUpdateLayout.setVisibility(View.GONE);
                            oldPasswordLayout.setVisibility(View.GONE);
                            confirmPasswordField.setVisibility(View.VISIBLE);
                            newPasswordField.setVisibility(View.VISIBLE);
                            updateCachedRoomPassword("");
                            newPasswordField.requestFocus();
                        } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                            // User doesn't have permission
                            Toast.makeText(getApplicationContext(), R.string.noPermission, Toast.LENGTH_SHORT).show();
                            confirmButton.setEnabled(true);
                            dialog.dismiss();
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            // Room not found
                            Toast.makeText(getApplicationContext(), R.string.roomNotAvailable, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            returnToRoomChatting();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Unlike a 403, a transport error also leaves for the room chat after
                        // closing the dialog.
                        Toast.makeText(getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
                        confirmButton.setEnabled(true);
                        dialog.dismiss();
                        returnToRoomChatting();
                    }
                });
            }
        });
    }

    // Return to RoomChattingActivity
    public final void returnToRoomChatting() {
        // Unregistered before leaving.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        // The chat screen is rebuilt from this screen's own extras, copied key by key. A key that
        // is absent from the incoming intent is forwarded as null.
        Intent intent = new Intent(getApplicationContext(), RoomChattingActivity.class);
        intent.putExtra("thisDateGmt",getIntent().getExtras().getString("thisDateGmt"));
        intent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
        intent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
        intent.putExtra("roomName", getIntent().getExtras().getString("roomName"));
        intent.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName"));
        intent.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId"));
        intent.putExtra("roomImage", getIntent().getExtras().getString("roomImage"));
        intent.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
        // NEW_TASK together with CLEAR_TASK discards the current task, so the chat screen becomes
        // the root of a fresh task and back from it cannot return here. finish() then ends this
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back handling, since super is not called, with the same navigation
        // as returnToRoomChatting, including unregistering the receiver. Any change to the
        // forwarded extras has to be made in both places.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        Intent intent  = new Intent(getApplicationContext(), RoomChattingActivity.class);
        intent.putExtra("thisDateGmt",getIntent().getExtras().getString("thisDateGmt"));
        intent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
        intent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
        intent.putExtra("roomName", getIntent().getExtras().getString("roomName"));
        intent.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName"));
        intent.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId"));
        intent.putExtra("roomImage", getIntent().getExtras().getString("roomImage"));
        intent.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registered on each resume through the local broadcast manager returned by Utils,
        // filtering for the RESULT_CURRENT_USER action.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(resultReceiver, new IntentFilter("RESULT_CURRENT_USER"));
    }

    @Override
    public final void onDestroy() {
        // Closes a confirmation dialog that is still showing so its window does not outlive the
        // activity, then unregisters the receiver before super.onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);

        super.onDestroy();
    }


}
