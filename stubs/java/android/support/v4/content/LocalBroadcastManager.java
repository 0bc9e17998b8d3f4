// Stand-in for the Android support library class android.support.v4.content.LocalBroadcastManager.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts within the process. Receivers registered here only see intents sent through the same
 * manager; {@link #sendBroadcast} delivers them later on the main thread. There is one manager, for
 * the current application context.
 */
public final class LocalBroadcastManager {
    private static final Object LOCK = new Object();
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler mainHandler;
    private final List<Registration> registrations = new ArrayList<>();
    private final List<Pending> pending = new ArrayList<>();
    private boolean deliveryPosted;

    private final Runnable deliverPending = new Runnable() {
        @Override
        public void run() {
            deliverPendingBroadcasts();
        }
    };

    public static LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        synchronized (LOCK) {
            // A new application (as in a fresh test) gets a fresh manager; the old one is dropped.
            if (instance == null || instance.appContext != app) {
                // The support library creates its manager once and keeps it for the whole process.
                // Replacing the manager when the application context differs is done only in this
                // stub, as is falling back to the given context when it has no application
                // context.
                instance = new LocalBroadcastManager(app);
            }
            return instance;
        }
    }

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // A null receiver or filter is silently ignored in this stub; the support library makes no
        // such check.
        if (receiver == null || filter == null) {
            return;
        }
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration registration = registrations.get(i);
                if (registration.receiver == receiver) {
                    registration.removed = true;
                    registrations.remove(i);
                }
            }
        }
    }

    /** Queues the intent for every matching receiver; returns whether any receiver matched. */
    public boolean sendBroadcast(Intent intent) {
        List<Registration> matches = new ArrayList<>();
        synchronized (registrations) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
            String scheme = intent.getScheme();
            for (Registration registration : registrations) {
                int match = registration.filter.match(action, type, scheme, intent.getData(),
                        intent.getCategories(), "LocalBroadcastManager");
                if (match >= 0) {
                    matches.add(registration);
                }
            }
            if (matches.isEmpty()) {
                return false;
            }
            pending.add(new Pending(intent, matches));
            if (!deliveryPosted) {
                deliveryPosted = true;
                mainHandler.post(deliverPending);
            }
        }
        return true;
    }

    private void deliverPendingBroadcasts() {
        while (true) {
            Pending[] batch;
            synchronized (registrations) {
                deliveryPosted = false;
                mainHandler.removeCallbacks(deliverPending);
                if (pending.isEmpty()) {
                    return;
                }
                batch = pending.toArray(new Pending[0]);
                pending.clear();
            }
            for (Pending item : batch) {
                for (Registration registration : item.receivers) {
                    if (!registration.removed) {
                        registration.receiver.onReceive(appContext, item.intent);
                    }
                }
            }
        }
    }

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;
        volatile boolean removed;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private static final class Pending {
        final Intent intent;
        final List<Registration> receivers;

        Pending(Intent intent, List<Registration> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
