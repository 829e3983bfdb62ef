/*
 * A Runnable whose run does nothing; its int argument is ignored.
 */
package my.game.sntat;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable(int i){
        super();
    }

    @Override
    public final void run() {

    }
}
