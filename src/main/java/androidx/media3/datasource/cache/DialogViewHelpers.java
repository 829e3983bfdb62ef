package androidx.media3.datasource.cache;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The app's own small view and dialog helpers: dialog content and size, list item inflation,
 * popup backgrounds, text fields and intent extras. The class is the app's, not the media
 * library's whose package it shares.
 */
public final class DialogViewHelpers {
    private DialogViewHelpers() {}

    /** Gives the view the layout size (width, height), sets it as the dialog's content and builds it. */
    public static AlertDialog buildDialog(int width, int height, View view, AlertDialog.Builder builder) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        builder.setView(view);
        return builder.create();
    }

    /** Inflates a list item layout with the parent's context. */
    public static View inflateItem(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The text the field shows. */
    public static String getFieldText(TextView field) {
        return field.getText().toString();
    }

    /** Gives the popup a plain background of the colour (0: transparent). */
    public static void setPopupBackground(int color, PopupWindow popup) {
        popup.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Sets the view, sized (width, height), as the dialog's content, cancelable or not. */
    public static void setDialogView(AlertDialog.Builder builder, View view, boolean cancelable, int width, int height) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        builder.setView(view);
        builder.setCancelable(cancelable);
    }

    /** True when the intent's string extra key is the value. */
    public static boolean isStringExtra(Intent intent, String key, String value) {
        return value.equals(intent.getStringExtra(key));
    }

    /** True when the field holds no text. */
    public static boolean isFieldEmpty(TextView field) {
        return field.getText().toString().isEmpty();
    }
}
