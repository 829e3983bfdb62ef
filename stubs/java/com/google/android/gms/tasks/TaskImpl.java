// Stand-in for the Play services task implementation: completed once with a result,
// a failure or a cancel; listeners are called on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class TaskImpl<T> extends Task<T> {
    private boolean complete, cancelled;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    private synchronized void finish(T result, Exception e, boolean cancel) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        exception = e;
        cancelled = cancel;
        for (Runnable r : waiting) post(r);
        waiting.clear();
    }

    public void setResult(T result) { finish(result, null, false); }

    /**
     * A null exception is not refused, unlike in Play services, and it leaves the task looking
     * successful with a null result.
     */
    public void setException(Exception e) { finish(null, e, false); }

    public void cancel() { finish(null, null, true); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private synchronized void whenDone(Runnable r) {
        if (complete) post(r);
        else waiting.add(r);
    }

    @Override
    public synchronized boolean isComplete() { return complete; }

    @Override
    public synchronized boolean isSuccessful() { return complete && !cancelled && exception == null; }

    @Override
    public synchronized boolean isCanceled() { return cancelled; }

    @Override
    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A cancelled task throws IllegalStateException here, where Play services throws
        // CancellationException, and a failed task wraps its exception in IllegalStateException
        // rather than RuntimeExecutionException.
        if (cancelled) throw new IllegalStateException("Task was cancelled");
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (failureType.isInstance(exception)) throw failureType.cast(exception);
        return getResult();
    }

    @Override
    public synchronized Exception getException() { return exception; }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenDone(() -> { if (isSuccessful()) listener.onSuccess(result); });
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> { if (exception != null) listener.onFailure(exception); });
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
