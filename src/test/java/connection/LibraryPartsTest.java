/*
 * Robolectric unit tests for ConnectionTracker, AppEventParcel and FlagBinderParcel,
 * SavedStateRegistry, the StartActivityForResult contract and IconUtil. Each test builds its
 * object directly. Results are checked through Robolectric shadows of the application and package
 * manager, or through fields the test can reach, such as tracker.connections and
 * registry.restoredState. ConnectionTracker is used as a singleton, so its connection map is the
 * same one across calls.
 */
package connection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import androidx.activity.result.ActivityResult;

import common.UntrackedConnection;
import contract.StartActivityForResult;
import icon.IconUtil;
import parcel.AppEventParcel;
import parcel.FlagBinderParcel;
import savedstate.SavedStateRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library-like parts: connection tracking, parcels, saved state, the result contract, icons. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A ServiceConnection that does nothing; only its identity matters, because the tracker's map
     * and the shadow's lists are checked for this same object.
     */
    private static class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Implementing UntrackedConnection makes the tracker bind this connection but keep it out of
     * connections.
     */
    private static final class Untracked extends Connection implements UntrackedConnection {
    }

    /**
     * Uses an explicit component whose package is the argument, so the stopped case below is keyed
     * by that package.
     */
    private static Intent service(String packageName) {
        return new Intent("bind").setComponent(new ComponentName(packageName, packageName + ".Service"));
    }

    @Test
    public void trackerBindsTracksAndUnbindsRefusingStoppedPackages() {
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        assertSame(tracker, ConnectionTracker.getInstance());
        Connection connection = new Connection();
        // Runnable::run is an executor that runs each task on the calling thread.
        assertTrue(tracker.bindService(app, "test", service("com.example.live"), connection, 1, Runnable::run));
        // A tracked connection is stored as both key and value.
        assertSame(connection, tracker.connections.get(connection));
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(connection));
        // Unbinding removes the map entry and also reaches the context, as the shadow's unbound
        // list shows.
        tracker.unbindService(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));

        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // The package is installed with FLAG_STOPPED, so bindService returns false for it and the
        // refused connection is never recorded.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        Connection refused = new Connection();
        assertFalse(tracker.bindService(app, "test", service("com.example.stopped"), refused, 1, null));
        assertFalse(tracker.connections.containsKey(refused));

        Untracked untracked = new Untracked();
        assertTrue(tracker.bindService(app, "test", service("com.example.live"), untracked, 1, null));
        assertFalse(tracker.connections.containsKey(untracked));
        // Unbinding still reaches the context even though the connection was never tracked.
        tracker.unbindService(app, untracked);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(untracked));
    }

    @Test
    public void parcelsRoundTripTheirFlagAndBinders() {
        IBinder listener = new Binder();
        IBinder extra = new Binder();
        Parcel parcel = Parcel.obtain();
        new AppEventParcel(true, listener, extra).writeToParcel(parcel, 0);
        // A null listener must come back as null, not as a wrapper.
        new AppEventParcel(false, null, extra).writeToParcel(parcel, 0);
        new FlagBinderParcel(true, extra).writeToParcel(parcel, 0);
        // The read position must be rewound to the start before any CREATOR can read.
        parcel.setDataPosition(0);

        AppEventParcel withListener = AppEventParcel.CREATOR.createFromParcel(parcel);
        assertTrue(withListener.flag);
        // The listener comes back wrapped; asBinder returns the original Binder.
        assertSame(listener, withListener.listener.asBinder());
        assertSame(extra, withListener.binder);
        AppEventParcel withoutListener = AppEventParcel.CREATOR.createFromParcel(parcel);
        assertFalse(withoutListener.flag);
        assertNull(withoutListener.listener);
        assertSame(extra, withoutListener.binder);
        FlagBinderParcel flagBinder = FlagBinderParcel.CREATOR.createFromParcel(parcel);
        assertTrue(flagBinder.flag);
        assertSame(extra, flagBinder.binder);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void savedStateRefusesASecondProviderAndHandsEachBundleOutOnce() {
        SavedStateRegistry registry = new SavedStateRegistry();
        registry.registerSavedStateProvider("key", Bundle::new);
        // A key already in use is rejected with IllegalArgumentException; consuming before
        // restored is set throws IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> registry.registerSavedStateProvider("key", Bundle::new));
        assertThrows(IllegalStateException.class, () -> registry.consumeRestoredStateForKey("a"));

        Bundle a = new Bundle();
        Bundle b = new Bundle();
        // restoredState and restored are set directly, without a restore pass.
        registry.restoredState = new Bundle();
        registry.restoredState.putBundle("a", a);
        registry.restoredState.putBundle("b", b);
        registry.restored = true;
        assertSame(a, registry.consumeRestoredStateForKey("a"));
        // A key consumed once gives null the next time.
        assertNull(registry.consumeRestoredStateForKey("a"));
        assertSame(b, registry.consumeRestoredStateForKey("b"));
        // Once every key has been taken, the registry drops the emptied bundle to null.
        assertNull(registry.restoredState);
    }

    @Test
    public void startActivityForResultPassesTheIntentAndWrapsTheResult() {
        StartActivityForResult contract = new StartActivityForResult();
        Intent intent = new Intent("pick");
        // The context is not needed here, so null is passed, and the same Intent object comes
        // back.
        assertSame(intent, contract.createIntent(null, intent));
        // The result code and data pass through unchanged; here 7 comes back from getResultCode.
        ActivityResult result = (ActivityResult) contract.parseResult(intent, 7);
        assertEquals(7, result.getResultCode());
        assertSame(intent, result.getData());
    }

    @Test
    public void iconUtilGivesTheUriOfAUriIcon() {
        Uri uri = Uri.parse("content://com.example/icon.png");
        assertEquals(uri, IconUtil.getUri(Icon.createWithContentUri(uri)));
    }
}
