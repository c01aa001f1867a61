package common;

import android.content.ServiceConnection;

/**
 * A ServiceConnection that ConnectionTracker binds and unbinds without keeping it in its map.
 */
public interface UntrackedConnection extends ServiceConnection {
}
