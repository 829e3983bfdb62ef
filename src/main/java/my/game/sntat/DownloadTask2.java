/*
 * Builds a download job from a context and a URL, derives a file name from the URL, and starts a
 * DownloadTask on itself inside the constructor.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

public final class DownloadTask2 {
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public String url = "";
    public String fileName = "";



    public DownloadTask2(Context context, String downloadUrl) {
        this.context = context;
        url = downloadUrl;
        // Removes every occurrence of Utils.baseURLStorage, so the base followed by "a/b.png"
        // gives "a/b.png".
        fileName = downloadUrl.replace(Utils.baseURLStorage, "");
        Log.e("Download Task", fileName);


        DownloadTask downloadTask = new DownloadTask(this);
        downloadTask.execute();

    }




}
