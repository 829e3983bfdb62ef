// Stand-in for the scan integration's result: the text read and its format.
package com.google.zxing.integration.android;

public final class IntentResult {
    private final String contents, formatName;

    public IntentResult(String contents, String formatName) { this.contents = contents; this.formatName = formatName; }

    public String getContents() { return contents; }
    public String getFormatName() { return formatName; }
}
