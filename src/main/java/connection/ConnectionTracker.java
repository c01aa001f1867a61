/*
 * Wraps Context service binding and unbinding with a process-wide registry of ServiceConnection
 * objects, reached through getInstance. bindService refuses targets whose package is stopped. It
 * records any connection that is not an UntrackedConnection before binding, and drops the record
 * when the bind throws or returns false. unbindService unbinds a recorded connection, removes its
 * record in a finally block and swallows the exceptions that unbinding an unknown connection can
 * raise.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import common.Checks;
import common.UntrackedConnection;
import pm.PackageManagerAccess;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ConnectionTracker {
    public static final Object LOCK = new Object();

    @Nullable
    public static volatile ConnectionTracker instance;
    /**
     * Maps each tracked connection to itself; the stored value is the object passed to
     * Context.unbindService.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public final void unbindService(Context context, ServiceConnection serviceConnection) {

        // UntrackedConnection instances and connections not in the map skip this branch and get a
        // plain unbind below.
        if (!(serviceConnection instanceof UntrackedConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection tracked = this.connections.get(serviceConnection);

                try {
                    context.unbindService(tracked);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
                // The finally block removes the entry even when unbinding throws something not
                // caught here, so no entry outlives its unbind attempt.
                return;
            } finally {
                this.connections.remove(serviceConnection);
            }
        }


        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean bindService(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // A NameNotFoundException for the package is ignored and binding goes ahead; only
                // a package flagged as stopped is rejected.
                if ((PackageManagerAccess.from(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean bindService;
        if (!(serviceConnection instanceof UntrackedConnection)) {
            // putIfAbsent keeps any existing mapping, and the warning fires only when a different
            // but equal object is already stored.
            ServiceConnection putIfAbsent = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (putIfAbsent != null && serviceConnection != putIfAbsent) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            try {
                // The executor overload is used only on API 29 and later with a non-null executor;
                // otherwise the plain Context.bindService is called.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = ExecutorBinding.bindService(flags, context, intent, serviceConnection, executor);
                } else {
                    bindService = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable e) {
                // remove(key, value) drops only this connection's entry, so a failed bind leaves
                // nothing for unbindService to unbind.
                this.connections.remove(serviceConnection, serviceConnection);
                throw e;
            }
            // A false result means no binding was made, so the record is removed to keep the map
            // in step with live bindings.
            if (!bindService) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bindService = ExecutorBinding.bindService(flags, context, intent, serviceConnection, executor);
        } else {
            bindService = context.bindService(intent, serviceConnection, flags);
        }
        return bindService;
    }

    /**
     * Double-checked lazy singleton; instance is volatile so other threads never see a half-built
     * tracker.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker connectionTracker = instance;
        Checks.notNull(connectionTracker);
        return connectionTracker;
    }
}
