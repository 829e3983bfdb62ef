// Stand-in for the scan integration helper: reads a capture screen's answer (see the barcode
// scanner's CaptureActivity) given back under REQUEST_CODE.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;
import com.journeyapps.barcodescanner.CaptureActivity;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x5ca1;
    private final Activity activity;

    public IntentIntegrator(Activity activity) { this.activity = activity; }

    public void initiateScan() { activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE); }

    /** Null when the result is not the scanner's; contents null when it was cancelled. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return null;
        if (resultCode != Activity.RESULT_OK || data == null) return new IntentResult(null, null);
        return new IntentResult(data.getStringExtra(CaptureActivity.SCAN_RESULT), data.getStringExtra(CaptureActivity.SCAN_RESULT_FORMAT));
    }
}
