/*
 * Turns the wheel to an angle pair picked by mode, then compares codeValue with the current user's
 * getUserCodeParrainage() value and shows either the winner layout or the loser layout. Modes 0, 1
 * and 2 each have their own angle pair, and every other mode value shares one last pair. All four
 * branches run the same comparison and make the same layout changes. A winning match also calls
 * loadPopupUser with the activity's diamond and point views. The class touches views directly, so
 * run() has to run on the thread that owns them.
 */
package my.game.sntat;

import android.view.View;

// Oriente la roue puis affiche le gain si le code correspond à l’utilisateur courant.
public final class CodeMatchRunnable implements Runnable {

    /**
     * Picks the angle pair passed to rouletteWheel.setAngles: 0 gives (45, 135), 1 gives (225,
     * 45), 2 gives (45, 315), and any other value such as 3 or -1 gives (315, 135).
     */
    public final int mode;
    public final CircleOutsideRoomActivity circleActivity;
    /**
     * Must not be null, because run() calls equals on it and not on the user's value.
     */
    public final String codeValue;

    public CodeMatchRunnable(CircleOutsideRoomActivity circleActivity, String codeValue, int mode) {
        this.mode = mode;
        this.circleActivity = circleActivity;
        this.codeValue = codeValue;
    }

    @Override
    public final void run() {
        String code;
        switch (this.mode) {
            case 0:
                // The angles are set before the layouts change, so the wheel is turned whether the
                // code matches or not.
                this.circleActivity.rouletteWheel.setAngles(45.0F, 135.0F);
                code = this.codeValue;
                // The match must be exact and is case-sensitive, so "ab12" does not match "AB12".
                if (code.equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                    // Exactly one of the two layouts ends up visible: the winner layout on a match
                    // and the loser layout otherwise.
                    this.circleActivity.winnerLayout.setVisibility(View.VISIBLE);
                    this.circleActivity.loserLayout.setVisibility(View.GONE);
                    // Runs only on a match and after the layouts are switched, so the loser path
                    // never touches the diamond or point views.
                    this.circleActivity.loadPopupUser(this.circleActivity.diamondAmountView, this.circleActivity.pointAmountView);
                } else {
                    this.circleActivity.winnerLayout.setVisibility(View.GONE);
                    this.circleActivity.loserLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                this.circleActivity.rouletteWheel.setAngles(225.0F, 45.0F);
                code = this.codeValue;
                if (code.equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                    this.circleActivity.winnerLayout.setVisibility(View.VISIBLE);
                    this.circleActivity.loserLayout.setVisibility(View.GONE);
                    this.circleActivity.loadPopupUser(this.circleActivity.diamondAmountView, this.circleActivity.pointAmountView);
                } else {
                    this.circleActivity.winnerLayout.setVisibility(View.GONE);
                    this.circleActivity.loserLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                this.circleActivity.rouletteWheel.setAngles(45.0F, 315.0F);
                code = this.codeValue;
                if (code.equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                    this.circleActivity.winnerLayout.setVisibility(View.VISIBLE);
                    this.circleActivity.loserLayout.setVisibility(View.GONE);
                    this.circleActivity.loadPopupUser(this.circleActivity.diamondAmountView, this.circleActivity.pointAmountView);
                } else {
                    this.circleActivity.winnerLayout.setVisibility(View.GONE);
                    this.circleActivity.loserLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // This branch takes every mode outside 0 to 2 and differs from the others only in
                // its angle pair.
                this.circleActivity.rouletteWheel.setAngles(315.0F, 135.0F);
                code = this.codeValue;
                if (code.equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                    this.circleActivity.winnerLayout.setVisibility(View.VISIBLE);
                    this.circleActivity.loserLayout.setVisibility(View.GONE);
                    this.circleActivity.loadPopupUser(this.circleActivity.diamondAmountView, this.circleActivity.pointAmountView);
                } else {
                    this.circleActivity.winnerLayout.setVisibility(View.GONE);
                    this.circleActivity.loserLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
