// Stand-in for the crash reporter's task helper: countDownWhenDone counts the latch down once the task is done.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {}

    public static Object countDownWhenDone(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
