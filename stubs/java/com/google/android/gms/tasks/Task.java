// Stand-in for the Play services Task: a result or a failure that arrives once.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract T getResult();

    public abstract <X extends Throwable> T getResult(Class<X> failureType) throws X;

    public abstract Exception getException();

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    public abstract <R> Task<R> continueWith(Continuation<T, R> continuation);

    /**
     * The activity is ignored, so the listener is not dropped when the activity stops, unlike in
     * Play services.
     */
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) { return addOnSuccessListener(listener); }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) { return addOnFailureListener(listener); }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) { return addOnCompleteListener(listener); }
}
