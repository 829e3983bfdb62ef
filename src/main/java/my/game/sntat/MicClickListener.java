/*
 * Handles taps on one of twelve numbered micro slots in a room screen. Each tap is routed to one
 * of four flows by a mode fixed at construction. Three public static flows check the shared slot
 * state from Utils.getMicroClass() and, when their checks pass, give the current user's name and
 * image to the matching setMicroN method on RoomChattingActivity, together with a dialog tied to
 * that flow; otherwise they report the microNonDisponible string through UiHelper. The
 * instance-only flow first stores in the activity's otherMicroTaken string whether any other slot
 * is occupied. A private helper then reads that flag back to choose between a clearing setMicroN
 * call and handleMicro. Slot keys are the strings "1" to "12".
 */
package my.game.sntat;

import android.widget.Toast;
import android.view.View;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Each instance is bound to one slot key, one layout and one spinner. The static flows take the
 * same values as parameters, so they can also be invoked without an instance.
 */
public final class MicClickListener implements View.OnClickListener {
    /**
     * Passed to UiHelper by the static flows and disabled directly by selectMicrophone.
     */
    public final LinearLayout layout;
    /**
     * Slot key matched against the strings "1" to "12". It must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public final String micKey;
    /**
     * Loading indicator. selectMicrophone shows it, and every activity call receives it as an
     * argument.
     */
    public final SpinKitView spinner;
    public final RoomChattingActivity activity;
    /**
     * Selects the flow in onClick: 0 request, 1 join, 2 select, and any other value take. It is
     * final, so a listener's flow cannot change after construction.
     */
    public final int mode;

    /**
     * General constructor in which the caller chooses the mode. Passing 3, or any value outside 0
     * to 2, yields a listener that always runs takeMicro.
     */
    public MicClickListener(RoomChattingActivity activity, String micKey, LinearLayout layout, SpinKitView spinner, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.micKey = micKey;
        this.layout = layout;
        this.spinner = spinner;
    }

    /**
     * Shortcut for the select flow, with the mode fixed to 2. The parameter order differs from the
     * other constructor: micKey comes last here.
     */
    public MicClickListener(RoomChattingActivity activity, LinearLayout layout, SpinKitView spinner, String micKey) {
        this.mode = 2;
        this.activity = activity;
        this.layout = layout;
        this.spinner = spinner;
        this.micKey = micKey;
    }

    /**
     * Dispatches on the fixed mode. The clicked view is forwarded unchanged to the static flows,
     * while the select flow works only on the instance fields. Example: a listener built with mode
     * 1 and key "4" calls joinMicro, which inspects micro4.
     */
    @Override
    public final void onClick(View view) {
        // The mode is read on every tap but never changes, so a given listener always takes the
        // same branch.
        switch (this.mode) {
            case 0:
                // Mode 0 goes to requestMicro, which needs both the user check and a slot equal to
                // "a".
                requestMicro(this.activity, this.micKey, this.layout, this.spinner, view);
                break;
            case 1:
                // Mode 1 goes to joinMicro, which checks only the slot value.
                joinMicro(this.activity, this.micKey, this.layout, this.spinner, view);
                break;
            case 2:
                // Mode 2 is the only branch that uses the instance state directly instead of
                // passing it to a static method; the view is not forwarded.
                selectMicrophone();
                break;
            // Any mode other than 0, 1 or 2, including negative values, lands here and runs
            // takeMicro.
            default:
                takeMicro(this.activity, this.micKey, this.layout, this.spinner, view);
                break;
        }
    }

    // Clears the micro when the user holds another one, otherwise hands its number to the activity.
    private void checkMicroAvailabilityAndConnect(int position) {
        // The flag is a string, and only the exact text "true" counts; "false", "True" or any
        // other text takes the handleMicro branch. selectMicrophone sets the flag just before
        // calling this method. Calling this method without that step would act on whatever value
        // an earlier tap left.
        boolean otherMicroTaken = this.activity.otherMicroTaken.equals("true");
        // The position is zero-based while slot keys are one-based. Position 0 maps to setMicro1
        // or key "1", and position 11 maps to setMicro12 or key "12". Any position outside 0 to 11
        // falls to the default and does nothing.
        switch (position) {
            case 0:
                if (otherMicroTaken) {
                    // Writes "_" into the three positions that the take flows fill with the
                    // UiHelper result, the user's name and the user's image. The trailing false
                    // contrasts with the true those flows pass, and the leave dialog replaces
                    // their flow-specific dialogs.
                    this.activity.setMicro1("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    // handleMicro receives the one-based key as a string, not the position. It
                    // also gets the same leave dialog the clearing branch uses.
                    this.activity.handleMicro("1", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 1:
                if (otherMicroTaken) {
                    this.activity.setMicro2("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("2", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 2:
                if (otherMicroTaken) {
                    this.activity.setMicro3("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("3", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 3:
                if (otherMicroTaken) {
                    this.activity.setMicro4("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("4", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 4:
                if (otherMicroTaken) {
                    this.activity.setMicro5("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("5", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 5:
                if (otherMicroTaken) {
                    this.activity.setMicro6("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("6", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 6:
                if (otherMicroTaken) {
                    this.activity.setMicro7("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("7", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 7:
                if (otherMicroTaken) {
                    this.activity.setMicro8("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("8", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 8:
                if (otherMicroTaken) {
                    this.activity.setMicro9("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("9", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            // Example: a tap on key "10" arrives here as position 9. If otherMicroTaken is "true"
            // it calls setMicro10 with "_" values; otherwise it calls handleMicro with "10".
            case 9:
                if (otherMicroTaken) {
                    this.activity.setMicro10("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("10", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 10:
                if (otherMicroTaken) {
                    this.activity.setMicro11("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("11", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            case 11:
                if (otherMicroTaken) {
                    this.activity.setMicro12("_", "_", "_", this.spinner, this.activity.leaveMicDialog, false);
                } else {
                    this.activity.handleMicro("12", this.spinner, this.activity.leaveMicDialog);
                }
                break;
            // Reached only for positions outside 0 to 11. selectMicrophone never passes such a
            // position, since each of its twelve cases passes its key minus one.
            default:
                break;
        }
    }

    /**
     * Select flow for mode 2. It disables the layout and shows the spinner, recomputes the
     * activity's otherMicroTaken flag for this key, then passes the zero-based position to
     * checkMicroAvailabilityAndConnect.
     */
    private void selectMicrophone() {
        // Disabled before any state is read. A disabled view does not deliver clicks, so further
        // taps on this layout do not reach the listener until it is enabled again.
        this.layout.setEnabled(false);
        // The same spinner is later handed to setMicroN or handleMicro as an argument.
        this.spinner.setVisibility(View.VISIBLE);
        // Copied to a local for the switch. A null key throws NullPointerException here, after the
        // layout has already been disabled.
        String str = this.micKey;

        // "_" marks a free micro; otherMicroTaken tells whether any micro other than this one is occupied.
        switch (str) {
            case "1":
                // The && chain stops at the first slot that is not "_". For key "1" with micro2
                // holding any other value, the flag becomes "true" without reading micro3 to
                // micro12. Every slot that is read must be non-null, since equals is called on it.
                if (Utils.getMicroClass().micro2.equals("_") && Utils.getMicroClass().micro3.equals("_")
                        && Utils.getMicroClass().micro4.equals("_") && Utils.getMicroClass().micro5.equals("_")
                        && Utils.getMicroClass().micro6.equals("_") && Utils.getMicroClass().micro7.equals("_")
                        && Utils.getMicroClass().micro8.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    // Stored as the text "false" rather than a boolean;
                    // checkMicroAvailabilityAndConnect compares it with "true".
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                // Position 0 selects slot 1 in the helper, so in every case the position must stay
                // one less than the key.
                checkMicroAvailabilityAndConnect(0);
                break;
            case "2":
                // Key "2" leaves out micro2 and checks micro1 and micro3 to micro12. Every later
                // case follows the same pattern and leaves out only its own slot.
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro3.equals("_")
                        && Utils.getMicroClass().micro4.equals("_") && Utils.getMicroClass().micro5.equals("_")
                        && Utils.getMicroClass().micro6.equals("_") && Utils.getMicroClass().micro7.equals("_")
                        && Utils.getMicroClass().micro8.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(1);
                break;
            case "3":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro4.equals("_") && Utils.getMicroClass().micro5.equals("_")
                        && Utils.getMicroClass().micro6.equals("_") && Utils.getMicroClass().micro7.equals("_")
                        && Utils.getMicroClass().micro8.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(2);
                break;
            case "4":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro5.equals("_")
                        && Utils.getMicroClass().micro6.equals("_") && Utils.getMicroClass().micro7.equals("_")
                        && Utils.getMicroClass().micro8.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(3);
                break;
            case "5":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro6.equals("_") && Utils.getMicroClass().micro7.equals("_")
                        && Utils.getMicroClass().micro8.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(4);
                break;
            case "6":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro5.equals("_") && Utils.getMicroClass().micro7.equals("_")
                        && Utils.getMicroClass().micro8.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(5);
                break;
            case "7":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro5.equals("_") && Utils.getMicroClass().micro6.equals("_")
                        && Utils.getMicroClass().micro8.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(6);
                break;
            case "8":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro5.equals("_") && Utils.getMicroClass().micro6.equals("_")
                        && Utils.getMicroClass().micro7.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(7);
                break;
            case "9":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro5.equals("_") && Utils.getMicroClass().micro6.equals("_")
                        && Utils.getMicroClass().micro7.equals("_") && Utils.getMicroClass().micro8.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(8);
                break;
            case "10":
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro5.equals("_") && Utils.getMicroClass().micro6.equals("_")
                        && Utils.getMicroClass().micro7.equals("_") && Utils.getMicroClass().micro8.equals("_")
                        && Utils.getMicroClass().micro9.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(9);
                break;
            case "11":
                // The reads are in a different order here, with micro10 before micro9, but the
                // slots checked are still every slot except micro11.
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro5.equals("_") && Utils.getMicroClass().micro6.equals("_")
                        && Utils.getMicroClass().micro7.equals("_") && Utils.getMicroClass().micro8.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro9.equals("_")
                        && Utils.getMicroClass().micro12.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(10);
                break;
            case "12":
                // Here micro9 is read last. The eleven slots checked are micro1 to micro11.
                if (Utils.getMicroClass().micro1.equals("_") && Utils.getMicroClass().micro2.equals("_")
                        && Utils.getMicroClass().micro3.equals("_") && Utils.getMicroClass().micro4.equals("_")
                        && Utils.getMicroClass().micro5.equals("_") && Utils.getMicroClass().micro6.equals("_")
                        && Utils.getMicroClass().micro7.equals("_") && Utils.getMicroClass().micro8.equals("_")
                        && Utils.getMicroClass().micro10.equals("_") && Utils.getMicroClass().micro11.equals("_")
                        && Utils.getMicroClass().micro9.equals("_")) {
                    this.activity.otherMicroTaken = "false";
                } else {
                    this.activity.otherMicroTaken = "true";
                }
                checkMicroAvailabilityAndConnect(11);
                break;
            // Keys outside "1" to "12" match nothing. otherMicroTaken keeps its previous value and
            // the helper is not called.
            default:
                break;
        }
    }

    /**
     * Request flow for mode 0. Two gates apply in order: UiHelper.isUserMicroNumberEmpty(activity)
     * must return true, then the slot named by the key must equal "a". Passing both calls
     * setMicroN with takeMicDialog. Failing the first shows a long toast; failing the second goes
     * through UiHelper.dismissDialogAndToast with takeMicDialog.
     */
    public static final void requestMicro(RoomChattingActivity activity, String referralCode, LinearLayout layout, SpinKitView progressBar, View view) {
        // Holds the result of comparing the chosen slot with "a". It is declared once and assigned
        // in whichever case runs.
        boolean referralCodeState;

        // There is no default case, so a key outside "1" to "12" does nothing at all, not even a
        // toast.
        switch (referralCode) {
            case "1":
                // Checked before the slot is read. When this check fails the slot value does not
                // matter and no dialog is dismissed.
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    // Only the exact value "a" passes; "_" or any other text takes the else
                    // branch.
                    referralCodeState = Utils.getMicroClass().micro1.equals("a");
                    if (referralCodeState) {
                        // Called only after both gates pass, so a refused request never reaches
                        // UiHelper's layout call. Its String result becomes the first argument to
                        // setMicro1, ahead of the name and image read from Utils.getCurrentUser().
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        // The trailing true marks a take, in contrast to the false passed by the
                        // clearing calls. takeMicDialog is the dialog tied to this flow.
                        activity.setMicro1(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        // The slot is not "a": the take dialog is dismissed and the
                        // microNonDisponible text is shown. The final 1 is passed through to
                        // UiHelper unchanged.
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    // The user check failed. This branch shows the toast directly with
                    // Toast.LENGTH_LONG and makes no dialog call.
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "2":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro2.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro2(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "3":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro3.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro3(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "4":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro4.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro4(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "5":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro5.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro5(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "6":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro6.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro6(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "7":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro7.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro7(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "8":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro8.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro8(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "9":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro9.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro9(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            // Example: key "10" with the user check passing and micro10 equal to "a" reaches
            // setMicro10. If micro10 equals "_", takeMicDialog is dismissed instead.
            case "10":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro10.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro10(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "11":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro11.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro11(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "12":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    referralCodeState = Utils.getMicroClass().micro12.equals("a");
                    if (referralCodeState) {
                        String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                        activity.setMicro12(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.takeMicDialog, true);
                    } else {
                        UiHelper.dismissDialogAndToast(activity.takeMicDialog, activity, R.string.microNonDisponible, 1);
                    }
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
        }
    }

    /**
     * Join flow for mode 1. Unlike requestMicro there is no user check: only the slot value
     * decides, and both success and refusal use availableMicDialog. The setMicroN call has the
     * same shape as in the request flow apart from the dialog.
     */
    public static final void joinMicro(RoomChattingActivity activity, String micKey, LinearLayout layout, SpinKitView progressBar, View view) {
        // As in the other static flows there is no default case, so an unknown key has no effect,
        // and a null key throws NullPointerException.
        switch (micKey) {
            case "1":
                // Read from Utils.getMicroClass() at tap time, so the decision uses whatever that
                // object holds at that moment. Any value other than exactly "a" is refused.
                if (Utils.getMicroClass().micro1.equals("a")) {
                    // Reached only when the slot equals "a". The result becomes the first
                    // setMicro1 argument.
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    // availableMicDialog is passed here, where requestMicro passes takeMicDialog.
                    activity.setMicro1(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    // A refusal dismisses availableMicDialog through UiHelper and shows
                    // microNonDisponible. This flow has no separate long-toast branch.
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "2":
                if (Utils.getMicroClass().micro2.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro2(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "3":
                if (Utils.getMicroClass().micro3.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro3(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "4":
                if (Utils.getMicroClass().micro4.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro4(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "5":
                if (Utils.getMicroClass().micro5.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro5(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "6":
                if (Utils.getMicroClass().micro6.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro6(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "7":
                if (Utils.getMicroClass().micro7.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro7(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "8":
                if (Utils.getMicroClass().micro8.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro8(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            // Example: key "9" with micro9 equal to "a" calls setMicro9 with the current user's
            // name and image. If micro9 holds anything else, the dialog is dismissed.
            case "9":
                if (Utils.getMicroClass().micro9.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro9(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "10":
                if (Utils.getMicroClass().micro10.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro10(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "11":
                if (Utils.getMicroClass().micro11.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro11(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
            case "12":
                if (Utils.getMicroClass().micro12.equals("a")) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, progressBar, 0);
                    activity.setMicro12(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), progressBar, activity.availableMicDialog, true);
                } else {
                    UiHelper.dismissDialogAndToast(activity.availableMicDialog, activity, R.string.microNonDisponible, 1);
                }
                break;
        }
    }

    /**
     * Take flow for every mode other than 0, 1 and 2. It skips the slot-value check entirely: only
     * UiHelper.isUserMicroNumberEmpty(activity) decides, so setMicroN is called whatever the slot
     * holds as long as that check passes. Success passes directMicDialog; failure only shows a
     * long toast.
     */
    public static final void takeMicro(RoomChattingActivity activity, String micName, LinearLayout layout, SpinKitView loader, View view) {
        // Uses the same key mapping from "1" to "12" as the other flows, again without a default
        // case.
        switch (micName) {
            case "1":
                // This is the only gate in this flow. When it returns false, no UiHelper layout
                // call is made and no dialog is touched.
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    // Same UiHelper call and arguments as the other flows: the layout, false, the
                    // loader and 0.
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    // directMicDialog sets this flow's calls apart from the request and join
                    // flows, which pass takeMicDialog and availableMicDialog.
                    activity.setMicro1(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    // The failure feedback is the same long toast requestMicro shows when its user
                    // check fails.
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "2":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro2(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "3":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro3(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "4":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro4(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "5":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro5(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "6":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro6(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "7":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro7(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "8":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro8(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "9":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro9(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "10":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro10(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            case "11":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro11(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
            // Example: key "12" with the user check passing calls setMicro12 whatever micro12
            // holds. If the check fails, only the toast appears.
            case "12":
                if (UiHelper.isUserMicroNumberEmpty(activity)) {
                    String layoutEnabled = UiHelper.setLayoutEnabledAndGetReferralCode(layout, false, loader, 0);
                    activity.setMicro12(layoutEnabled, Utils.getCurrentUser().getUserNom(), Utils.getCurrentUser().getUserImage(), loader, activity.directMicDialog, true);
                } else {
                    UiHelper.showToast(activity, R.string.microNonDisponible, Toast.LENGTH_LONG);
                }
                break;
        }
    }
}
