package my.game.sntat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the merchant's QR code image (the "qrCode" URL DetailMarchandActivity is opened with) off
 * the main thread and shows it in codeQR, keeping it in qrBitmap. The image is decoded with
 * BitmapFactory: a body it cannot read (no URL, network error, a format it does not know) leaves
 * the QR view empty.
 */
public final class SvgBitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final DetailMarchandActivity activity;

    public SvgBitmapLoadTask(DetailMarchandActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Bitmap doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            activity.qrBitmap = new BitmapDrawable(activity.getResources(), bitmap);
            activity.codeQR.setImageDrawable(activity.qrBitmap);
        }
    }
}
