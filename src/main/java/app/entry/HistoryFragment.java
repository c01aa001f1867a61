/*
 * Shows a list of saved totals grouped by time. onCreateView inflates the layout, opens the
 * database helper and reads the mode flag from preferences. It attaches an adapter over an empty
 * list so the list renders at once. It then gives LoadHistoryTask a main-thread Handler; the task
 * fills items in the background and posts ShowHistoryRunnable to swap in a filled adapter.
 */
package app.entry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.helper.Model.CustomItem;
import com.elberio.pos.helper.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapters.HistoryAdapter;
import app.numbers.DatabaseHelper;

public class HistoryFragment extends Fragment {
    public DatabaseHelper dbHelper;
    public boolean isTwoMode;
    public ArrayList<CustomItem> items;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_copy, container, false);
        Context context = requireContext();
        dbHelper = new DatabaseHelper(context);
        recyclerView = root.findViewById(R.id.timeRv);
        SharedPreferences preferences = requireActivity().getSharedPreferences(
                "h32", Context.MODE_PRIVATE);
        // Defaults to true when never stored. It picks which rows LoadHistoryTask reads: true
        // selects isCopied 0, and false selects 1.
        isTwoMode = preferences.getBoolean("isTwo", true);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        items = new ArrayList<>();
        HistoryAdapter bookingAdapter = new HistoryAdapter(items, isTwoMode);
        recyclerView.setAdapter(bookingAdapter);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new LoadHistoryTask(this, handler));
        // shutdown refuses new submissions but lets the queued load run to the end, after which
        // the executor's thread ends.
        executor.shutdown();
        return root;
    }
}
