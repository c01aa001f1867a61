/*
 * Sets up a screen with a four-column grid of TableItem rows, a time label, and copy, share and
 * close controls, then blocks the UI with an uncancelable progress dialog while an interstitial ad
 * loads. The static startLoading gives the activity a fresh items list and builder, then runs a
 * TableLoader on one background thread, passing it a main-thread Handler. It reads the same time
 * extra as onCreate, plus an isTwo flag.
 */
package com.elberio.pos.helper.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elberio.pos.helper.Model.TableItem;
import com.elberio.pos.helper.R;

import app.numbers.DatabaseHelper;
import app.selectors.CloseOrKKeyOrUpdateListener;
import app.selectors.CopyOrEKeyOrVideoListener;
import app.selectors.DialogCallback;
import app.selectors.ShareOrZKeyOrModeListener;
import app.selectors.TableLoader;

import app.adapters.TableItemAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<TableItem> items;
    public StringBuilder builder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        recyclerView = findViewById(R.id.viewRv);
        FloatingActionButton copyFloat = findViewById(R.id.copyFloat);
        TextView backText = findViewById(R.id.backText);
        ImageView share = findViewById(R.id.share);
        // Four columns per row, so items fill each row left to right in groups of four.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        items = new ArrayList<>();
        TableItemAdapter adapter = new TableItemAdapter(items);
        recyclerView.setAdapter(adapter);

        // A missing extra gives 0, which formats as the epoch instant in the device time zone.
        long timeMillis = getIntent().getLongExtra("time", 0L);
        backText.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(timeMillis)));
        backText.setOnClickListener(new CloseOrKKeyOrUpdateListener(0, this));
        copyFloat.setOnClickListener(new CopyOrEKeyOrVideoListener(0, this));
        share.setOnClickListener(new ShareOrZKeyOrModeListener(0, this));

        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading ad...");
        // Uncancelable, so back presses and outside taps cannot dismiss it; the dialog is handed
        // to the DialogCallback below.
        progress.setCancelable(false);
        progress.show();
        AdRequest.Builder builder = new AdRequest.Builder();
        String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdRequest request = builder.build();
        InterstitialAd.load(this, adUnitId, request, new DialogCallback(this, progress));

    }
    public static void startLoading(ShowActivity activity) {
        long startTime = activity.getIntent().getLongExtra("time", 0L);
        // Defaults to true when the launching intent omits the flag.
        boolean isTwo = activity.getIntent().getBooleanExtra("isTwo", true);
        DatabaseHelper helper = new DatabaseHelper(activity);
        activity.items = new ArrayList<>();
        activity.builder = new StringBuilder();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so anything posted through it runs on the UI thread rather
        // than the executor thread.
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new TableLoader(activity, helper, isTwo, startTime, handler));
        // shutdown lets the already submitted loader finish, then ends the thread; the executor
        // accepts no further tasks.
        executor.shutdown();
    }
}
