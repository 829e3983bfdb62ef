// Stand-in for the Facebook SDK's model manager: TaskHandler.Companion.a collects a downloaded file.
package com.facebook.appevents.ml;

import java.io.File;
import java.util.List;

public final class ModelManager {
    public static final class TaskHandler {
        public static final class Companion {
            /** Adds the downloaded file to the list of files. */
            public static void a(List<File> files, File file) { files.add(file); }
        }
    }
}
