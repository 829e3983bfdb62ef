// Stand-in for the barcode scanner's capture screen. No camera is used: it ends at once, answering
// with the text a test or a run set (setTestContents) as a QR code, or cancelled when none is set.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String SCAN_RESULT = "SCAN_RESULT", SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    private static String testContents;

    public static synchronized void setTestContents(String contents) { testContents = contents; }

    /** The answer the capture screen gives now. */
    public static synchronized Intent answer() {
        return testContents == null ? null : new Intent().putExtra(SCAN_RESULT, testContents).putExtra(SCAN_RESULT_FORMAT, "QR_CODE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = answer();
        setResult(answer == null ? RESULT_CANCELED : RESULT_OK, answer);
        finish();
    }
}
