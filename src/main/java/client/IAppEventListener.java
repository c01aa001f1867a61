package client;

import android.os.IInterface;

/**
 * A listener for app events, local or behind a remote binder.
 */
public interface IAppEventListener extends IInterface {
}
