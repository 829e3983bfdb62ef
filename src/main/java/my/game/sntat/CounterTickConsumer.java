/*
 * Moves the activity's pager forward by one page on each emitted value, wrapping from the last
 * page back to the first; the value itself is cast to Long but not otherwise read.
 */
package my.game.sntat;

import io.reactivex.rxjava3.functions.Consumer;

public final class CounterTickConsumer implements Consumer {
    public final AccueilCompteurActivity activity;
    /**
     * Must be positive; 0 makes the modulo throw ArithmeticException. With 3, page 2 goes to 0.
     */
    public final int pageCount;

    public CounterTickConsumer(AccueilCompteurActivity activity, int pageCount) {
        this.activity = activity;
        this.pageCount = pageCount;
    }

    @Override
    public final void accept(Object obj) {
        Long value = (Long) obj;
        // move to the next page, wrapping back to the first one
        activity.viewPager.setCurrentItem((activity.viewPager.getCurrentItem() + 1) % pageCount);
    }

}
