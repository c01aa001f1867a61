/*
 * Rebuilds the activity's list by wrapping its current items in a new TableItemAdapter and
 * installing it on the recycler view.
 */
package app.selectors;

import com.elberio.pos.helper.Activity.ShowActivity;

import app.adapters.TableItemAdapter;

public final class AdapterRefresher implements Runnable {
    public final ShowActivity activity;

    @Override
    public final void run() {
        TableItemAdapter adapter = new TableItemAdapter(this.activity.items);
        this.activity.recyclerView.setAdapter(adapter);
    }

    public AdapterRefresher(ShowActivity activity) {
        this.activity = activity;
    }

}
