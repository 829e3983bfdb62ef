// Stand-in for the Play services Task: a result or a failure that arrives once. Short names the
// code uses: a = addOnCompleteListener, i = getResult, j = getResult(Class), l = isSuccessful.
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

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) { return addOnSuccessListener(listener); }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) { return addOnFailureListener(listener); }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) { return addOnCompleteListener(listener); }

    /** Takes a listener of any task type, as the callers' listeners are not typed. */
    @SuppressWarnings("unchecked")
    public Task<T> a(OnCompleteListener<?> listener) { return addOnCompleteListener((OnCompleteListener<T>) listener); }

    /** Short name of addOnSuccessListener(activity, listener). */
    public Task<T> d(Activity activity, OnSuccessListener<? super T> listener) { return addOnSuccessListener(activity, listener); }

    public T i() { return getResult(); }

    public <X extends Throwable> T j(Class<X> failureType) throws X { return getResult(failureType); }

    public boolean l() { return isSuccessful(); }
}
