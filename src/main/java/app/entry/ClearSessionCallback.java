package app.entry;

/**
 * Callback attached to the popup that ProgressLoadCallback shows.
 */
public final class ClearSessionCallback extends androidx.fragment.app.s_2 {
    public final ProgressLoadCallback loader;

    public ClearSessionCallback(ProgressLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void k() {
        // Both k and g share the log and then clear pendingRequest.
        HomeFragment.shareText(loader.fragment);
        loader.fragment.pendingRequest = null;
    }

    @Override
    public final void g() {
        HomeFragment.shareText(loader.fragment);
        loader.fragment.pendingRequest = null;
    }

    @Override
    public final void m() {
    }

    @Override
    public final void o() {
    }
}
