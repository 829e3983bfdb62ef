// Stand-in for AndroidX activity: ComponentActivity, an Activity that is its own LifecycleOwner and starts activities for results through registered contracts.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** Request code of each launch still waiting for its answer: {contract, callback}. */
    private final SparseArray<Object[]> waiting = new SparseArray<>();
    /**
     * Codes count up from here, one per registration, while AndroidX picks them at random.
     */
    private int nextRequestCode = 0xA000;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * Each launch starts the contract's intent for a result (or asks for the permissions of a
     * RequestPermission contract); the answer, parsed by the contract, goes to the callback.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Nothing refuses a registration made after the activity has started, while AndroidX
        // throws IllegalStateException in that case.
        final int code = nextRequestCode++;
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                ActivityResultContract.SynchronousResult<O> now = contract.getSynchronousResult(ComponentActivity.this, input);
                // The callback runs at once inside launch, while AndroidX posts a synchronous
                // result to the main thread.
                if (now != null) {
                    callback.onActivityResult(now.getValue());
                    return;
                }
                // Pending launches live only in this map, while AndroidX also saves them with the
                // instance state.
                waiting.put(code, new Object[]{contract, callback});
                Intent intent = contract.createIntent(ComponentActivity.this, input);
                if (ActivityResultContracts.RequestPermission.ACTION.equals(intent.getAction())) {
                    requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_NAMES), code);
                } else {
                    startActivityForResult(intent, code);
                }
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean deliver(int requestCode, int resultCode, Intent data) {
        Object[] w = waiting.get(requestCode);
        if (w == null) return false;
        waiting.remove(requestCode);
        ((ActivityResultCallback) w[1]).onActivityResult(((ActivityResultContract) w[0]).parseResult(resultCode, data));
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!deliver(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_RESULTS, grantResults);
        if (!deliver(requestCode, grantResults.length > 0 ? RESULT_OK : RESULT_CANCELED, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
