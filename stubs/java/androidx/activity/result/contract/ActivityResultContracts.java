// Stand-in for AndroidX activity-result: the ready-made contracts the app uses.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * This stub holds only RequestPermission of the AndroidX contracts.
 */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Asks for one permission; true when granted. ComponentActivity asks through requestPermissions. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        public static final String ACTION = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
        public static final String EXTRA_NAMES = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(ACTION).putExtra(EXTRA_NAMES, new String[]{input});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            // Ignores resultCode, unlike the AndroidX contract, which returns false unless it is
            // RESULT_OK.
            int[] grants = intent == null ? null : intent.getIntArrayExtra(EXTRA_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
            return context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED ? new SynchronousResult<>(true) : null;
        }
    }
}
