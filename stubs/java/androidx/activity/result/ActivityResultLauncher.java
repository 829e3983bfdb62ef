// Stand-in for AndroidX activity-result: launches the contract registered with ComponentActivity.registerForActivityResult.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
