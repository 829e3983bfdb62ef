// Stand-in for the barcode scanner's options: kept as the extras of the scan intent.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ScanOptions {
    private final Intent extras = new Intent();
    private Class<?> captureActivity = CaptureActivity.class;

    public ScanOptions setPrompt(String prompt) { extras.putExtra("PROMPT_MESSAGE", prompt); return this; }

    public ScanOptions setBeepEnabled(boolean enabled) { extras.putExtra("BEEP_ENABLED", enabled); return this; }

    public ScanOptions setOrientationLocked(boolean locked) { extras.putExtra("SCAN_ORIENTATION_LOCKED", locked); return this; }

    public ScanOptions setDesiredBarcodeFormats(String... formats) { extras.putExtra("SCAN_FORMATS", String.join(",", formats)); return this; }

    public ScanOptions setCaptureActivity(Class<? extends Activity> activity) { captureActivity = activity; return this; }

    /** The intent that opens the capture screen with these options. */
    public Intent createScanIntent(Context context) { return new Intent(context, captureActivity).putExtras(extras); }
}
