/*
 * Holds saved-state providers by key and hands out restored Bundles one key at a time.
 * consumeRestoredStateForKey throws until restored is set, and removes each key as it reads it, so
 * a second read of the same key returns null. registerSavedStateProvider rejects duplicate keys.
 */
package savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.savedstate.SavedStateRegistryOwner;

@SuppressLint({"RestrictedApi"})
public final class SavedStateRegistry {

    public final SafeIterableMap<String, SavedStateProvider> components = new SafeIterableMap<>();
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;

    public final Bundle consumeRestoredStateForKey(String key) {
        if (!this.restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        } else {
            Bundle state = this.restoredState;
            Bundle result;
            if (state != null) {
                result = state.getBundle(key);
                state.remove(key);

                // Drops the emptied Bundle so later lookups take the null branch.
                if (state.isEmpty()) {
                    this.restoredState = null;
                }
            } else {
                result = null;
            }

            return result;
        }
    }

    public final void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        // putIfAbsent returns the existing provider for a taken key, so the first registration
        // stays in place.
        if (this.components.putIfAbsent(key, provider) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    public interface AutoRecreated {
        void onRecreated(SavedStateRegistryOwner owner);
    }
}
