package app.selectors;

import android.app.ProgressDialog;

import com.elberio.pos.helper.Activity.ShowActivity;

import ads.LoadError;
import fullscreen.LoadCallback;
import fullscreen.LoadedAd;

public final class DialogCallback extends LoadCallback {

    public final ShowActivity activity;
    public final ProgressDialog dialog;

    public DialogCallback(ShowActivity a, ProgressDialog dlg) {
        this.activity = a;
        this.dialog   = dlg;
    }

    /**
     * Dismisses the progress dialog before the ad is shown. Both outcomes call startLoading, so
     * loading continues whether or not an ad loaded.
     */
    @Override
    public final void onSuccess(Object result) {
        LoadedAd r = (LoadedAd) result;
        dialog.dismiss();
        r.show(activity);
        ShowActivity.startLoading(activity);
    }

    @Override
    public final void onFailure(LoadError e) {
        dialog.dismiss();
        ShowActivity.startLoading(activity);
    }
}
