/*
 * Collects small static helpers used by RoomChattingActivity and others. They set an ImageView's
 * visibility before starting a Glide request on the application context, build strings, fill a set
 * and toast before dismissing a dialog. Three of them compare a code against the codes returned by
 * Utils.getMicroClass().
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import enumutil.EnumHelper;

import java.io.File;
import java.util.HashSet;

public abstract class Helpers {

    public static int[] _values() {
        return EnumHelper.ordinals(15);
    }


    /**
     * The view's visibility changes at once, but nothing loads until the caller gives the returned
     * builder a target.
     */
    public static RequestBuilder loadImage(ImageView imageView, int visibility, RoomChattingActivity activity, String url) {
        imageView.setVisibility(visibility);
        return Glide.with(activity.getApplicationContext()).load(url);
    }
    public static RequestManager glideWith(ImageView imageView, int visibility, RoomChattingActivity activity) {
        imageView.setVisibility(visibility);
        return Glide.with(activity.getApplicationContext());
    }
    public static String joinWithFile(String str, File file, String str2) {
        // The file is appended through its string form, so a null file puts the text null between
        // the two parts.
        return new StringBuffer(str).append(file).append(str2).toString();
    }
    public static void requireNullView(View view) {
        // Passes only when the view is null; any non-null view throws.
        if(view != null) throw new ClassCastException();
    }
    public static void addAllStrings(HashSet hashSet, String a, String b, String c, String d) {
        hashSet.add(a);
        hashSet.add(b);
        hashSet.add(c);
        hashSet.add(d);
    }
    public static void showToastAndDismiss(RoomChattingActivity activity, int message, int duration, AlertDialog dialog) {
        Toast.makeText(activity.getApplicationContext(), message, duration).show();
        dialog.dismiss();
    }

    /**
     * String.equals returns false for a null argument, so a null code never matches.
     */
    public static boolean isPrimaryMicroClass(String str) {
        return Utils.getMicroClass().primaryCode().equals(str);
    }
    public static boolean isSecondaryMicroClass(String str) {
        return Utils.getMicroClass().secondaryCode().equals(str);
    }
    public static boolean isTertiaryMicroClass(String str) {
        return Utils.getMicroClass().tertiaryCode().equals(str);
    }
}
