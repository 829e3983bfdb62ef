/*
 * Declares two callbacks, one for a right swipe and one for a left swipe.
 */
package my.game.sntat;

public interface SwipeDetector$SwipeListener {
    void onSwipeRight();
    void onSwipeLeft();
}
