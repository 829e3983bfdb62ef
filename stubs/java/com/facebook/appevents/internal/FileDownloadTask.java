// Stand-in for the Facebook SDK's file download task: only its completion callback type is named.
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
