// Stand-in for Room's RxJava 3 bridge (not served here): the step that answers a Single.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** Gives the Single the callable's result, or its error when the call fails. */
    @SuppressWarnings("unchecked")
    public static void emitResult(Callable<?> callable, SingleEmitter<?> emitter) {
        try {
            ((SingleEmitter<Object>) emitter).onSuccess(callable.call());
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
