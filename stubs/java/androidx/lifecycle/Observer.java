// Stand-in for AndroidX lifecycle-livedata: the callback a LiveData hands each new value to.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
