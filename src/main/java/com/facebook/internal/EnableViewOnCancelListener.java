package com.facebook.internal;

import android.content.DialogInterface;
import android.view.View;

/** Dialog cancel actions chosen by code: 1 enables again the room row that opened the dialog. */
public final class EnableViewOnCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int code;

    public EnableViewOnCancelListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((View) target).setEnabled(true);
    }
}
