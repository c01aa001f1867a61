/*
 * Binds CustomItem entries to item_history rows, each showing the entry's timestamp as a local
 * date and time and its money value. Rows keep no state of their own: onBindViewHolder reads the
 * item at the position and sets a click listener that carries the timestamp, money and the
 * adapter-wide isTwo flag to ShowActivity, so the opened screen can find that entry's rows.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.elberio.pos.helper.Model.CustomItem;
import com.elberio.pos.helper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One row per entry time with its total; a tap opens that entry's rows in ShowActivity.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    /**
     * The caller's list itself, held as given; after changing it the caller must notify the
     * adapter so RecyclerView rebinds.
     */
    public final ArrayList<CustomItem> items;
    /**
     * The same for every row, passed unchanged to each opened ShowActivity.
     */
    public final boolean isTwo;

    public HistoryAdapter(ArrayList<CustomItem> items, boolean isTwo) {
        this.items = items;
        this.isTwo = isTwo;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        CustomItem item = items.get(position);
        // Date takes milliseconds since the epoch, so timestamp must be in milliseconds; the text
        // follows the device's default time zone.
        holder.timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.timestamp)));
        holder.moneyText.setText(String.valueOf(item.money));
        holder.itemView.setOnClickListener(view -> {
            // ShowActivity and its TableLoader read these three extras.
            Intent intent = new Intent(view.getContext(), ShowActivity.class);
            intent.putExtra("time", item.timestamp);
            intent.putExtra("isTwo", isTwo);
            intent.putExtra("money", item.money);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public final TextView moneyText;

        public Holder(View view) {
            super(view);
            timeText = view.findViewById(R.id.timeText);
            moneyText = view.findViewById(R.id.moneyText);
        }
    }
}
