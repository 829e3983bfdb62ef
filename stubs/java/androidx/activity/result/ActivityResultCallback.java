// Stand-in for AndroidX activity-result: the callback that takes a launch's parsed result.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
