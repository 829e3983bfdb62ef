// Stand-in for AndroidX localbroadcastmanager: broadcasts inside the app, handed on the main thread to the receivers registered for a matching IntentFilter.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Registrations in order: each receiver with one of its filters. */
    private final List<Object[]> registrations = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        appContext = context;
    }

    /** One per application (a new application is a new process, with no receivers yet). */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) instance = new LocalBroadcastManager(context.getApplicationContext());
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Object[]{receiver, filter});
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            registrations.removeIf(r -> r[0] == receiver);
        }
    }

    /**
     * The receivers matching now are told (once each) later on the main thread, each unless it
     * has been unregistered by then; false when none matches.
     */
    public boolean sendBroadcast(Intent intent) {
        List<Object[]> hits = new ArrayList<>();
        synchronized (registrations) {
            for (Object[] r : registrations) {
                IntentFilter f = (IntentFilter) r[1];
                boolean seen = false;
                for (Object[] h : hits) seen |= h[0] == r[0];
                if (!seen && f.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()), intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) hits.add(r);
            }
        }
        if (hits.isEmpty()) return false;
        main.post(() -> {
            for (Object[] r : hits) {
                boolean still;
                synchronized (registrations) {
                    still = registrations.contains(r);
                }
                if (still) ((BroadcastReceiver) r[0]).onReceive(appContext, intent);
            }
        });
        return true;
    }
}
