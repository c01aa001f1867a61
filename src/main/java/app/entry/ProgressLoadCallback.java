package app.entry;

import android.app.ProgressDialog;

import app.errors.LoadError;
import app.popup.Popup;
import app.popup.PopupLoadCallback;

/**
 * Popup load result. On success the progress dialog closes and the popup is shown. On failure only
 * the dialog closes.
 */
public final class ProgressLoadCallback extends PopupLoadCallback {
    public final HomeFragment fragment;
    public final ProgressDialog dialog;

    public ProgressLoadCallback(HomeFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onLoaded(Object o) {
        Popup req = (Popup) o;
        fragment.pendingRequest = req;
        dialog.dismiss();
        // The callback is attached before show, so it is already in place when the popup appears.
        fragment.pendingRequest.setCallback(new ClearSessionCallback(this));
        fragment.pendingRequest.show(fragment.M());
    }

    @Override
    public final void onFailed(LoadError error) {
        // Clearing pendingRequest leaves no popup from an earlier load.
        fragment.pendingRequest = null;
        dialog.dismiss();
    }
}
