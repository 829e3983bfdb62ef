// Stand-in for the barcode scanner's activity result contract: opens the capture screen and reads
// its answer (see CaptureActivity).
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;

public class ScanContract extends ActivityResultContract<ScanOptions, ScanIntentResult> {
    @Override
    public Intent createIntent(Context context, ScanOptions input) { return input.createScanIntent(context); }

    @Override
    public ScanIntentResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) return new ScanIntentResult(null, null, intent);
        return new ScanIntentResult(intent.getStringExtra(CaptureActivity.SCAN_RESULT), intent.getStringExtra(CaptureActivity.SCAN_RESULT_FORMAT), intent);
    }
}
