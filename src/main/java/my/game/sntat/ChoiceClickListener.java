/*
 * Handles clicks on a question game screen, with the stored index choosing the action. Indices 0
 * to 5 each require the current user's login date, token and id to be non-null. If they are, the
 * listener calls one of the activity's choice methods: four numbered choices, then true, then
 * false. If any of the three is null, Utils.getCurrentUserNotif is called with the application
 * context and a string naming that branch. Any other index closes the change-question panel,
 * cancels the timer and loads a help question.
 */
package my.game.sntat;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * 0 to 3 call chooseChoice1 to chooseChoice4, 4 calls chooseTrue, 5 calls chooseFalse, and any
     * other value, negative included, takes the change-question path.
     */
    public final int direction;
    public final questionGameActivity activity;

    public ChoiceClickListener(questionGameActivity activity, int n) {
        this.direction = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.direction;
        questionGameActivity activity = this.activity;
        switch (n) {
            case 0:
                int defaultValue = questionGameActivity.DEFAULT_VALUE;
                // getClass() on a null activity throws NullPointerException here, before the user
                // check runs.
                activity.getClass();
                // Utils.getCurrentUser() is fetched again for each field. Because &&
                // short-circuits, the first null field stops the check, and the else branch runs.
                if (
                        Utils.getCurrentUser().getUserDateLogin() != null
                                && Utils.getCurrentUser().getUserToken() != null
                                && Utils.getCurrentUser().getUserId() != null) {
                    activity.chooseChoice1();
                } else {
                    // Each case passes its own tag string, so the notification call can tell which
                    // button's click failed the login check.
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "choix1TVClickListener");
                }
                break;
            case 1:
                int defaultValue2 = questionGameActivity.DEFAULT_VALUE;
                activity.getClass();
                if (
                        Utils.getCurrentUser().getUserDateLogin() != null &&
                                Utils.getCurrentUser().getUserToken() != null &&
                                Utils.getCurrentUser().getUserId() != null) {
                    activity.chooseChoice2();

                } else {
                    Utils.getCurrentUserNotif(
                            activity.getApplicationContext(),
                            "choix2TVClickListener");
                }
                break;
            case 2:
                int defaultValue3 = questionGameActivity.DEFAULT_VALUE;
                activity.getClass();
                if (
                        Utils.getCurrentUser().getUserDateLogin() != null &&
                                Utils.getCurrentUser().getUserToken() != null &&
                                Utils.getCurrentUser().getUserId() != null) {
                    activity.chooseChoice3();

                } else {
                    Utils.getCurrentUserNotif(
                            activity.getApplicationContext(),
                            "choix3TVClickListener");
                }
                break;
            case 3:
                int defaultValue4 = questionGameActivity.DEFAULT_VALUE;
                activity.getClass();
                if (
                        Utils.getCurrentUser().getUserDateLogin() != null &&
                                Utils.getCurrentUser().getUserToken() != null &&
                                Utils.getCurrentUser().getUserId() != null) {
                    activity.chooseChoice4();

                } else {
                    Utils.getCurrentUserNotif(
                            activity.getApplicationContext(),
                            "choix4TVClickListener");
                }
                break;
            // Cases 4 and 5 use the same three-field login check and answer through chooseTrue and
            // chooseFalse instead of a numbered choice.
            case 4:
                int defaultValue5 = questionGameActivity.DEFAULT_VALUE;
                activity.getClass();
                if (
                        Utils.getCurrentUser().getUserDateLogin() != null &&
                                Utils.getCurrentUser().getUserToken() != null &&
                                Utils.getCurrentUser().getUserId() != null) {
                    activity.chooseTrue();

                } else {
                    Utils.getCurrentUserNotif(
                            activity.getApplicationContext(),
                            "trueTVClickListener");
                }
                break;
            case 5:
                int defaultValue6 = questionGameActivity.DEFAULT_VALUE;
                activity.getClass();
                if (
                        Utils.getCurrentUser().getUserDateLogin() != null
                                && Utils.getCurrentUser().getUserToken() != null
                                && Utils.getCurrentUser().getUserId() != null) {
                    activity.chooseFalse();

                } else {
                    Utils.getCurrentUserNotif(
                            activity.getApplicationContext(),
                            "falseTVClickListener");
                }
                break;
            default:
                // The panel is hidden and changeQstIV is disabled before anything else, so that
                // view ignores further clicks. The timer is then cancelled before loadAideQuestion
                // runs.
                activity.layoutChangeQuestion.setVisibility(View.GONE);
                activity.changeQstIV.setEnabled(false);
                activity.timer.cancel();
                activity.loadAideQuestion();
                break;
        }
    }
}
