package com.google.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import my.game.sntat.LiveVar;
import my.game.sntat.ResponseApiRetrofit;
import my.game.sntat.Utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own small helpers shared by its screens and callbacks (this class is not part of the
 * library whose package it shares): server replies, toasts, views, dialogs, intents, Rx tasks.
 */
public final class SharedHelpers {
    private SharedHelpers() {}

    /** True when the user's referral code is the given one (the user is that member). */
    public static boolean isOwnReferralCode(String code) {
        return code != null && code.equals(Utils.getCurrentUser().getUserCodeParrainage());
    }

    /** Same test as isOwnReferralCode: the code is the signed-in user's own referral code. */
    public static boolean isSignedInUser(String code) {
        return isOwnReferralCode(code);
    }

    /** Loads a drawable resource through the given image request manager. */
    public static Object loadDrawable(int resId, com.bumptech.glide.RequestManager manager) {
        return manager.load(Integer.valueOf(resId));
    }

    /** Gives the view the layout size (width, height) and returns its child with the given id. */
    public static View sizeAndFindChild(int width, int height, View view, int id) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view.findViewById(id);
    }

    /** Runs the database task on the I/O scheduler. */
    public static Completable onIoThread(Completable task) {
        return task.subscribeOn(Schedulers.io());
    }

    /**
     * Subscribes the task: success runs the action, an error disposes the task registered under
     * taskId in LiveVar. kind only names the caller.
     */
    public static Disposable subscribeTask(long taskId, int kind, Completable task, Action onDone) {
        return task.subscribe(onDone, error -> LiveVar.diposeTask(taskId));
    }

    /** Builds the Retrofit client (JSON through Gson) and the service interface on it. */
    @SuppressWarnings("unchecked")
    public static <T> T createService(Retrofit.Builder builder, Class<T> service) {
        return builder.addConverterFactory(GsonConverterFactory.create()).build().create(service);
    }

    /**
     * Puts key = value on target and returns the incoming intent's string extra nextKey, which the
     * caller puts next: a chain of these calls copies extras one by one.
     */
    public static String putExtraAndReadNext(Intent target, String key, String value, Intent incoming, String nextKey) {
        target.putExtra(key, value);
        return incoming.getStringExtra(nextKey);
    }

    /** Puts the last extra and starts the intent from the view's context. */
    public static void putExtraAndStart(Intent intent, String key, String value, View view, Intent toStart) {
        intent.putExtra(key, value);
        view.getContext().startActivity(toStart);
    }

    /** Gives the window a plain background of the colour (0: transparent). */
    public static void setWindowColor(Window window, int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Puts the cursor after the last character. */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /** Shows the password in clear and sets the toggle's picture. */
    public static void showPassword(TextView toggle, int drawable, EditText field) {
        toggle.setBackgroundResource(drawable);
        field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /** Masks the password and sets the toggle's picture. */
    public static void hidePassword(TextView toggle, int drawable, EditText field) {
        toggle.setBackgroundResource(drawable);
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /** Shows the server's message of the reply as a toast. */
    public static void toastReplyMessage(ResponseApiRetrofit reply, Context context, int duration) {
        Toast.makeText(context, reply.getMessage(), duration).show();
    }

    /** Shows the text as a toast. */
    public static void toast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** True when the view shows no text. */
    public static boolean isTextEmpty(TextView view) {
        return view.getText().toString().isEmpty();
    }

    /** True when the reply's data entry key, as text, is the given value (absent reads "null"). */
    public static boolean replyDataEquals(ResponseApiRetrofit reply, String key, String value) {
        return value.equals(String.valueOf(reply.getData().get(key)));
    }
}
