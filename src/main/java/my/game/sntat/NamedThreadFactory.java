/*
 * Thread factory that creates each thread with the default factory and renames it to the fixed
 * prefix plus its id, for example SntatLiveVarThreadPool-42.
 */
package my.game.sntat;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix = "SntatLiveVarThreadPool";

    @Override
    public final Thread newThread(Runnable command) {
        Thread thread = Executors.defaultThreadFactory().newThread(command);
        thread.setName(namePrefix + "-" + thread.getId());
        return thread;
    }
}
