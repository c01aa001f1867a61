/*
 * Forwards a finished add to the keypad dialog's owner callback, then dismisses the dialog's
 * loading dialog.
 */
package app.entry;

import app.callbacks.ActionCallback;

public final class ResetAfterAddCallback implements ActionCallback {
    public final KeypadDialogFragment fragment;

    public ResetAfterAddCallback(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        fragment.owner.onComplete();
        fragment.loadingDialog.dismiss();
    }
}
