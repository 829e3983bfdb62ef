/*
 * Routes a click on a slot view to the owning RoomChattingActivity, choosing which of the
 * activity's four group fields to pass and which of two activity methods to call. Each listener
 * holds a fixed mode, slot key, loading view and activity, all set once in the constructor. On a
 * click, the mode picks the group and method, and a key matching one of twelve exact strings is
 * forwarded together with the loading view. The listener returns and stores nothing; every effect
 * comes from the activity call.
 */
package my.game.sntat;

import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * One instance is built per clickable slot, so the mode and key are bound when the listener is
 * created rather than read from the clicked View, which onClick never inspects.
 */
public final class SlotClickListener implements View.OnClickListener {
    /**
     * Mode 0 selects group1, 1 selects group2, 2 selects group3, and any other int, negative ones
     * included, selects group4.
     */
    public final int mode;
    /**
     * Matched with String equality against "1" through "12", so forms such as "01" or " 1" fall
     * through with no call; a null key makes the string switch throw NullPointerException whatever
     * the mode.
     */
    public final String slotKey;
    /**
     * Passed through unchanged to the chosen activity method; the listener never shows or hides it
     * itself.
     */
    public final SpinKitView loadingView;
    /**
     * Supplies both the target method and the group fields, which are read from the activity at
     * click time, so later reassignments of those fields are seen.
     */
    public final RoomChattingActivity activity;

    /**
     * Only stores its arguments; no check is made on mode or key, so an unknown key yields a
     * listener whose clicks do nothing.
     */
    public SlotClickListener(RoomChattingActivity activity, String slotKey, SpinKitView loadingView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.slotKey = slotKey;
        this.loadingView = loadingView;
    }

    /**
     * Runs on every click. It calls at most one activity method, and the key string it passes
     * always equals slotKey.
     */
    @Override
    public final void onClick(View view) {
        // Copies the final fields into locals; the fields never change, so the branches see the
        // same values either way.
        SpinKitView loadingView = this.loadingView;
        int mode = this.mode;
        String slotKey = this.slotKey;
        RoomChattingActivity activity = this.activity;

        // Modes 0 and 1 go through selectSlot, every other mode through selectLaterGroupSlot;
        // keys outside "1".."12" are ignored.
        switch (mode) {
            // Example: mode 0 with key "7" calls selectSlot("7", loadingView, activity.group1) and
            // then leaves both switches.
            case 0:
                // Each case passes a literal equal to slotKey, so the effect matches passing
                // slotKey directly, but only for these twelve values.
                switch (slotKey) {
                    case "1":
                        activity.selectSlot("1", loadingView, activity.group1);
                        break;
                    case "2":
                        activity.selectSlot("2", loadingView, activity.group1);
                        break;
                    case "3":
                        activity.selectSlot("3", loadingView, activity.group1);
                        break;
                    case "4":
                        activity.selectSlot("4", loadingView, activity.group1);
                        break;
                    case "5":
                        activity.selectSlot("5", loadingView, activity.group1);
                        break;
                    case "6":
                        activity.selectSlot("6", loadingView, activity.group1);
                        break;
                    case "7":
                        activity.selectSlot("7", loadingView, activity.group1);
                        break;
                    case "8":
                        activity.selectSlot("8", loadingView, activity.group1);
                        break;
                    case "9":
                        activity.selectSlot("9", loadingView, activity.group1);
                        break;
                    case "10":
                        activity.selectSlot("10", loadingView, activity.group1);
                        break;
                    case "11":
                        activity.selectSlot("11", loadingView, activity.group1);
                        break;
                    case "12":
                        activity.selectSlot("12", loadingView, activity.group1);
                        break;
                }
                break;
            // Same keys and method as mode 0; only the group argument differs, being group2.
            case 1:
                    switch (slotKey) {
                        case "1":
                            activity.selectSlot("1", loadingView, activity.group2);
                            break;
                        case "2":
                            activity.selectSlot("2", loadingView, activity.group2);
                            break;
                        case "3":
                            activity.selectSlot("3", loadingView, activity.group2);
                            break;
                        case "4":
                            activity.selectSlot("4", loadingView, activity.group2);
                            break;
                        case "5":
                            activity.selectSlot("5", loadingView, activity.group2);
                            break;
                        case "6":
                            activity.selectSlot("6", loadingView, activity.group2);
                            break;
                        case "7":
                            activity.selectSlot("7", loadingView, activity.group2);
                            break;
                        case "8":
                            activity.selectSlot("8", loadingView, activity.group2);
                            break;
                        case "9":
                            activity.selectSlot("9", loadingView, activity.group2);
                            break;
                        case "10":
                            activity.selectSlot("10", loadingView, activity.group2);
                            break;
                        case "11":
                            activity.selectSlot("11", loadingView, activity.group2);
                            break;
                        case "12":
                            activity.selectSlot("12", loadingView, activity.group2);
                            break;
                    }
                break;

            // From mode 2 on, the call switches to selectLaterGroupSlot, with group3 as the group
            // argument.
            case 2:
                    switch (slotKey) {
                        case "1":
                            activity.selectLaterGroupSlot("1", loadingView, activity.group3);
                            break;
                        case "2":
                            activity.selectLaterGroupSlot("2", loadingView, activity.group3);
                            break;
                        case "3":
                            activity.selectLaterGroupSlot("3", loadingView, activity.group3);
                            break;
                        case "4":
                            activity.selectLaterGroupSlot("4", loadingView, activity.group3);
                            break;
                        case "5":
                            activity.selectLaterGroupSlot("5", loadingView, activity.group3);
                            break;
                        case "6":
                            activity.selectLaterGroupSlot("6", loadingView, activity.group3);
                            break;
                        case "7":
                            activity.selectLaterGroupSlot("7", loadingView, activity.group3);
                            break;
                        case "8":
                            activity.selectLaterGroupSlot("8", loadingView, activity.group3);
                            break;
                        case "9":
                            activity.selectLaterGroupSlot("9", loadingView, activity.group3);
                            break;
                        case "10":
                            activity.selectLaterGroupSlot("10", loadingView, activity.group3);
                            break;
                        case "11":
                            activity.selectLaterGroupSlot("11", loadingView, activity.group3);
                            break;
                        case "12":
                            activity.selectLaterGroupSlot("12", loadingView, activity.group3);
                            break;
                    }
                break;

            // Catches every mode other than 0, 1 and 2, so for example a mode of 3, 7 or -1 with
            // key "12" all call selectLaterGroupSlot("12", loadingView, activity.group4).
            default:
                // A key outside the twelve values hits no case here, and the click ends with no
                // activity call.
                switch (slotKey) {
                    case "1":
                        activity.selectLaterGroupSlot("1", loadingView, activity.group4);
                        break;
                    case "2":
                        activity.selectLaterGroupSlot("2", loadingView, activity.group4);
                        break;
                    case "3":
                        activity.selectLaterGroupSlot("3", loadingView, activity.group4);
                        break;
                    case "4":
                        activity.selectLaterGroupSlot("4", loadingView, activity.group4);
                        break;
                    case "5":
                        activity.selectLaterGroupSlot("5", loadingView, activity.group4);
                        break;
                    case "6":
                        activity.selectLaterGroupSlot("6", loadingView, activity.group4);
                        break;
                    case "7":
                        activity.selectLaterGroupSlot("7", loadingView, activity.group4);
                        break;
                    case "8":
                        activity.selectLaterGroupSlot("8", loadingView, activity.group4);
                        break;
                    case "9":
                        activity.selectLaterGroupSlot("9", loadingView, activity.group4);
                        break;
                    case "10":
                        activity.selectLaterGroupSlot("10", loadingView, activity.group4);
                        break;
                    case "11":
                        activity.selectLaterGroupSlot("11", loadingView, activity.group4);
                        break;
                    case "12":
                        activity.selectLaterGroupSlot("12", loadingView, activity.group4);
                        break;
                }
                break;
        }
    }
}
