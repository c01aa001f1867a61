/*
 * Home screen that lists summed prices per number in a four-column grid, shows the overall total
 * and can share both as plain text. onCreateView binds the views, reads the isTwo preference that
 * picks which isCopied rows are shown, wires the add and share buttons and starts reloadTable.
 * reloadTable replaces items and logBuilder, then one background thread runs LoadTablesTask, which
 * posts UpdateTotalTask back to the main thread; shareText sends the collected logBuilder text
 * through a chooser. Each view builds its own SoundPool, which AddSuccessCallback plays and
 * onDestroyView releases.
 */
package app.entry;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TableItemAdapter;
import app.listeners.SixKeyOrShareListener;
import app.numbers.DatabaseHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elberio.pos.helper.Model.TableItem;
import com.elberio.pos.helper.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeFragment extends Fragment {
    public SoundPool soundPool;
    public int soundId;
    /**
     * True selects rows with isCopied 0 and false rows with isCopied 1 in both queries; it
     * defaults to true when the preference is missing.
     */
    public boolean isTwoMode;
    public DatabaseHelper dbHelper;
    /**
     * Replaced, not cleared, by reloadTable, filled on the worker thread and handed to a new
     * adapter by UpdateTotalTask.
     */
    public ArrayList<TableItem> items;
    /**
     * Text for sharing: one "number - sum" line per group from LoadTablesTask, then a total block
     * from UpdateTotalTask.
     */
    public StringBuilder logBuilder;
    public FloatingActionButton addButton;
    public FloatingActionButton copyButton;
    public RecyclerView recyclerView;
    public TextView totalText;
    /**
     * Set by ProgressLoadCallback when an ad loads and set to null when loading fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * Static so listeners can pass the fragment in; an empty logBuilder, such as right after
     * reloadTable resets it, shows a toast instead of sharing.
     */
    public static void shareText(final HomeFragment fragment) {
        if (!fragment.logBuilder.toString().isEmpty()) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.logBuilder.toString());
            shareIntent.setType("text/plain");
            Intent chooser = Intent.createChooser(shareIntent, null);
            FragmentActivity host = fragment.getActivity();
            // Throws IllegalStateException when the fragment has no host, before any activity is
            // started.
            if (host == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            ContextCompat.startActivity(host, chooser, null);
        } else {
            Toast.makeText(fragment.requireContext(),
                    "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u1019\u101b\u103e\u102d\u1015\u102b",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        totalText = view.findViewById(R.id.totalMoney);
        recyclerView = view.findViewById(R.id.rv);
        addButton = view.findViewById(R.id.addBtn);
        copyButton = view.findViewById(R.id.copyBtn);

        // The first adapter wraps an empty list; UpdateTotalTask later installs a new adapter over
        // the loaded items.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        items = new ArrayList<>();
        TableItemAdapter adapter = new TableItemAdapter(items);
        recyclerView.setAdapter(adapter);

        dbHelper = new DatabaseHelper(requireContext());
        isTwoMode = requireActivity().getSharedPreferences("h32", Context.MODE_PRIVATE).getBoolean("isTwo", true);

        addButton.setOnClickListener(new FiveKeyOrAddFragmentListener(1, this));
        copyButton.setOnClickListener(new SixKeyOrShareListener(2, this));
        // Must come after the dbHelper and isTwoMode assignments, because the background load
        // reads both.
        reloadTable();

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // Up to five sounds can play at the same time.
        soundPool = soundPoolBuilder.setMaxStreams(5).setAudioAttributes(audioAttributes).build();
        soundId = soundPool.load(requireContext(), R.raw.success, 1);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each view made its own SoundPool in onCreateView.
        soundPool.release();
    }

    public final void reloadTable() {
        // New instances, so rows and log text from the previous load are dropped before the worker
        // fills them again.
        items = new ArrayList<>();
        logBuilder = new StringBuilder();
        // Each call makes its own single-thread executor; shutdown after execute lets the queued
        // task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new LoadTablesTask(this, handler));
        executor.shutdown();
    }
}
