/*
 * Downloads the file at request.url with an HTTP GET on a background thread and writes it into the
 * app's cache directory under request.fileName. doInBackground records the result in the
 * downloadedFile field and sets it to null when any step throws. AsyncTask then runs
 * onPostExecute, which reads that field to choose between the success path and logging a failure
 * with a delayed EmptyRunnable. The two File fields are the state shared between the two phases.
 */
package my.game.sntat;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadTask extends AsyncTask<Void, Integer, Void> {
    public final DownloadTask2 request;
    /**
     * Set only when external storage reports MEDIA_MOUNTED, and then it points at
     * context.getCacheDir().
     */
    public File cacheDirectory = null;
    /**
     * Non-null after doInBackground only when every step up to closing the streams succeeded;
     * onPostExecute treats it as the success flag.
     */
    public File downloadedFile = null;

    public DownloadTask(DownloadTask2 request) {
        super();
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Void doInBackground(Void... params) {
        DownloadTask2 request = this.request;
        try {
            URL url = new URL(request.url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // A non-200 code is only logged, and execution continues to the file steps.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("Download Task", "Server returned HTTP " + urlConnection.getResponseCode()
                        + " " + urlConnection.getResponseMessage());

            }

            // When the state is not MEDIA_MOUNTED, cacheDirectory stays null and the exists() call
            // below throws, which the catch turns into a failed download.
            boolean saveInSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

            Context context = request.context;

            if (saveInSDCard) {
                cacheDirectory = new File(context.getCacheDir().toString());
            }
            else {
                Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
            }

            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdir();
                Log.e("Download Task", "Directory Created.");
            }

            downloadedFile = new File(cacheDirectory, request.fileName);
            // A file name with folders gets them made inside cacheDirectory; one that leads out of
            // it fails.
            if (!downloadedFile.getCanonicalPath().startsWith(cacheDirectory.getCanonicalPath() + File.separator)) {
                throw new IOException("Outside the cache directory: " + request.fileName);
            }
            downloadedFile.getParentFile().mkdirs();

            if (!downloadedFile.exists()) {
                downloadedFile.createNewFile();
                Log.e("Download Task", "File Created");
            }

            // FileOutputStream truncates an existing file, so downloading the same name again
            // replaces the old content.
            FileOutputStream fileOutput = new FileOutputStream(downloadedFile);
            InputStream inputStream = urlConnection.getInputStream();

            // Copies in 1024-byte chunks until read returns -1, writing only bufferLength bytes
            // each time, so a final short read of 300 bytes writes 300, not 1024.
            byte[] buffer = new byte[1024];
            int bufferLength;//init length
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bufferLength);//Write new file
            }

            //Close all connection after doing task
            fileOutput.close();
            inputStream.close();

        } catch (Exception e) {
            // Clearing the field here makes onPostExecute report failure, even if the file was
            // already created.
            downloadedFile = null;
            e.printStackTrace();
            Log.e("Download Task", "Download Error Exception " + e.getMessage());
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void v) {
        try {
            if (downloadedFile != null) {
                Context context = request.context;
                File[] cacheFiles = context.getCacheDir().listFiles();
                // listFiles can return null, which this check guards.
                if (cacheFiles != null) {
                    for (File file : cacheFiles) {

                    }
                }
            } else {
                // Posts EmptyRunnable with argument 0 after 3000 ms on a Handler tied to the
                // current thread's looper; the catch below posts argument 1 instead.
                new Handler().postDelayed(new EmptyRunnable(0), 3000);

                Log.e("Download Task", "Download Failed");

            }
        } catch (Exception e) {
            e.printStackTrace();
            new Handler().postDelayed(new EmptyRunnable(1), 3000);

            Log.e("Download Task", "Download Failed with Exception - " + e.getLocalizedMessage());
        }

        super.onPostExecute(v);
    }
}
