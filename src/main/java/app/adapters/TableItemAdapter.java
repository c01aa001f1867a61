/*
 * Shows TableItem entries as item_table cells reading as the entry's number, a dash and its sum.
 * Binding only reads the item at the position, and cells have no click action.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.helper.Model.TableItem;
import com.elberio.pos.helper.R;

import java.util.ArrayList;

/**
 * Grid cells of "number - sum".
 */
public final class TableItemAdapter extends RecyclerView.Adapter<TableItemAdapter.Holder> {
    /**
     * Held as given; the caller must notify the adapter after changing it.
     */
    public final ArrayList<TableItem> items;

    public TableItemAdapter(ArrayList<TableItem> items) {
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_table, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        TableItem item = items.get(position);
        // Set on every bind because a recycled holder still shows the previous cell's text until
        // it is overwritten.
        holder.cellText.setText(item.number + " - " + item.sum);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView cellText;

        public Holder(View view) {
            super(view);
            cellText = view.findViewById(R.id.cellText);
        }
    }
}
