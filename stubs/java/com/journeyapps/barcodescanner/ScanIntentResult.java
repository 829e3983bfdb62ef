// Stand-in for the barcode scanner's result: the text read (null when cancelled) and its format.
package com.journeyapps.barcodescanner;

import android.content.Intent;

public class ScanIntentResult {
    private final String contents, formatName;
    private final Intent originalIntent;

    public ScanIntentResult(String contents, String formatName, Intent originalIntent) {
        this.contents = contents; this.formatName = formatName; this.originalIntent = originalIntent;
    }

    public String getContents() { return contents; }
    public String getFormatName() { return formatName; }
    public Intent getOriginalIntent() { return originalIntent; }
}
