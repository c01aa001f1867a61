/*
 * Runs on the main thread once LoadHistoryTask finishes. It attaches a new HistoryAdapter because
 * items was replaced and the first adapter holds the old list.
 */
package app.entry;

import app.adapters.HistoryAdapter;

public final class ShowHistoryRunnable implements Runnable {
    public final HistoryFragment fragment;

    public ShowHistoryRunnable(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HistoryAdapter bookingAdapter = new HistoryAdapter(fragment.items, fragment.isTwoMode);
        fragment.recyclerView.setAdapter(bookingAdapter);
    }
}
