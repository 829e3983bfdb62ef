// Stand-in for the video compressor: "compressing" copies each video unchanged into the output
// folder, on a background thread, and tells the listener (start, 100 % progress, success with the
// copy's size and path, or failure with the error's message).
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class VideoCompressor {
    private VideoCompressor() {}

    public static void start(Context context, List<Uri> uris, File outputDir, CompressionListener listener) {
        new Thread(() -> {
            outputDir.mkdirs();
            for (int i = 0; i < uris.size(); i++) {
                listener.onStart(i);
                File out = new File(outputDir, "compressed_" + System.currentTimeMillis() + "_" + i + ".mp4");
                try (InputStream in = context.getContentResolver().openInputStream(uris.get(i)); OutputStream o = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
                } catch (Exception e) {
                    listener.onFailure(i, String.valueOf(e.getMessage()));
                    continue;
                }
                listener.onProgress(i, 100f);
                listener.onSuccess(i, out.length(), out.getAbsolutePath());
            }
        }, "VideoCompressor").start();
    }
}
