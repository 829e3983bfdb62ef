// Stand-in for the Play services Tasks helpers: tasks already complete.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {}

    public static <T> o_2<T> forResult(T result) {
        o_2<T> t = new o_2<>();
        t.setResult(result);
        return t;
    }

    public static <T> o_2<T> forException(Exception e) {
        o_2<T> t = new o_2<>();
        t.setException(e);
        return t;
    }

    public static <T> o_2<T> forCanceled() {
        o_2<T> t = new o_2<>();
        t.cancel();
        return t;
    }
}
