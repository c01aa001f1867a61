/*
 * Wraps a binder as an IAppEventListener; asBinder returns that same binder, so passing the proxy
 * on sends the same remote object.
 */
package client;

import android.os.IBinder;

/**
 * An IAppEventListener that lives in another process, reached through its binder.
 */
public final class AppEventListenerProxy implements IAppEventListener {
    public final IBinder remote;

    public AppEventListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
