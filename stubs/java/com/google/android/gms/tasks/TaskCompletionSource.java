// Stand-in for the Play services TaskCompletionSource: makes a task and completes it.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final TaskImpl<T> task = new TaskImpl<>();

    public Task<T> getTask() { return task; }

    public void setResult(T result) { task.setResult(result); }

    public void setException(Exception e) { task.setException(e); }
}
