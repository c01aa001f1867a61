/*
 * Reacts to a finished add on the home screen: shows a success toast, reloads the grouped table
 * from the database and plays the sound that onCreateView loaded.
 */
package app.entry;

import android.widget.Toast;

import app.callbacks.ActionCallback;

public final class AddSuccessCallback implements ActionCallback {
    public final HomeFragment fragment;

    public AddSuccessCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        Toast.makeText(fragment.requireContext(), "Successfully added.", Toast.LENGTH_SHORT).show();
        fragment.reloadTable();
        fragment.soundPool.play(fragment.soundId, 1.0F, 1.0F,
                1,
                0, 1.0F);
    }
}
