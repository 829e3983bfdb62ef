/*
 * Thread pool with five core threads, an upper limit set by the caller, a 60-second idle timeout,
 * a queue capped only at Integer.MAX_VALUE, and threads named through NamedThreadFactory.
 */
package my.game.sntat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BoundedThreadPool extends ThreadPoolExecutor {

    /**
     * Sixty seconds in milliseconds, matching the MILLISECONDS unit passed to the superclass.
     */
    public static final long keepAliveTime = TimeUnit.SECONDS.toMillis(60L);


    /**
     * A numThreads below 5 makes ThreadPoolExecutor throw IllegalArgumentException; since extra
     * threads start only when the queue is full, work in practice runs on the five core threads.
     */
    public BoundedThreadPool(int numThreads) {
        super(
                /*corePoolSize=*/ 5,
                /*maximumPoolSize=*/ numThreads,
                /*keepAliveTime=*/ keepAliveTime,
                /*unit=*/ TimeUnit.MILLISECONDS,
                /*workQueue=*/ new LinkedBlockingQueue<>(Integer.MAX_VALUE),
                new NamedThreadFactory());
    }
}
