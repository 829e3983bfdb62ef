/*
 * Applies one of several touch policies in a single View.OnTouchListener, with the mode passed at
 * construction choosing the policy on each event. Some modes consume the event outright. Others
 * ask the parent chain not to intercept and let the view handle the touch, and mode 16 keeps that
 * request only until the finger lifts.
 */
package my.game.sntat;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollInterceptTouchListener implements View.OnTouchListener {

    /**
     * Modes 0, 1, 3, 5, 6, 7, 9, 11, 13, 15, 18, 20 and 21 consume the event. Modes 2, 4, 8, 10,
     * 12, 14, 16, 17, 19, and any value above 21 or below 0, block interception and return false.
     */
    public final int mode;

    public ScrollInterceptTouchListener(int mode) {
        this.mode = mode;
    }

    /**
     *
     * @param view The view the touch event has been dispatched to.
     * @param motionEvent The MotionEvent object containing full information about
     *        the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                int scrollY = AccueilCompteurActivity.DEFAULT_FLAG;
                // Returning true consumes the event, so the view's own onTouchEvent does not run
                // for this touch.
                return true;

            case 1:
                int scrollY2 = AccueilCompteurActivity.DEFAULT_FLAG;
                return true;

            case 2:
                int scrollY3 = BuyCounterActivity.STATE_UNUSED_COUNTER;
                // requestDisallowInterceptTouchEvent(true) stops the parent and its ancestors from
                // taking over the gesture. Returning false then passes the event on to the view's
                // own handling, so an inner scrollable view keeps the drag.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 3:
                int scrollY4 = BuyCounterActivity.STATE_UNUSED_COUNTER;
                return true;

            case 4:
                int scrollY5 = DonateActivity.DEFAULT_FLAG;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 5:
                int scrollY6 = DonateActivity.DEFAULT_FLAG;
                return true;

            case 6:
                int scrollFlag = FriendInvitationRoom.DEFAULT_FLAG;
                return true;

            case 7:
                int scrollFlag2 = FriendRoomActivity.defaultFlag;
                return true;

            case 8:
                int scrollFlag3 = ListBlockUserActivity.NO_REQUEST;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 9:
                int scrollFlag4 = ListBlockUserActivity.NO_REQUEST;
                return true;

            case 10:
                int initial = ListHistoriqueActivity.initialValue;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 11:
                int nbr = ListHistoriqueActivity.initialValue;
                return true;

            case 12:
                int index = ModuleSupportActivity.defaultIndex;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 13:
                int code = ModuleSupportActivity.defaultIndex;
                return true;

            case 14:
                int startPage = MycounterListActivity.START_PAGE;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 15:
                int startingIndex = MycounterListActivity.START_PAGE;
                return true;

            case 16:
                // Interception is blocked on each event and released again on ACTION_UP. The & 255
                // mask (MotionEvent.ACTION_MASK) strips the pointer-index bits from getAction(),
                // and 1 is MotionEvent.ACTION_UP. A second finger's ACTION_POINTER_UP masks to 6
                // and does not match, so the block stays until the last finger lifts.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & 255) == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;

            case 17:
                int scrollY7 = RoomAdminActivity.DEFAULT_CODE;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 18:
                int scrollY8 = RoomAdminActivity.DEFAULT_CODE;
                return true;

            case 19:
                int scrollY9 = SupportActivity.CODE;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case 20:
                int scrollY10 = SupportActivity.CODE;
                return true;

            case 21:
                int scrollY11 = listFilsActivity.DEFAULT_INDEX;
                return true;

            // The default branch catches every mode not listed, negative ones included, and blocks
            // interception the same way as mode 2.
            default:
                int scrollY12 = listFilsActivity.DEFAULT_INDEX;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
