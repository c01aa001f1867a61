/*
 * Tests the ad flows under Robolectric with the ads SDK classes as the tests construct them.
 * AppOpenManager is driven through the real process lifecycle and also through its generated
 * lifecycle adapter. This checks which events load an ad and which show the held one. The
 * interstitial callbacks for ShowActivity and HomeFragment are called directly with a failed load.
 * The tests then check that each screen drops its progress dialog and either reloads its table or
 * starts nothing.
 */
package com.elberio.pos.helper;

import static com.elberio.pos.helper.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.elberio.pos.helper.Util.AppOpenManager;
import com.elberio.pos.helper.Util.AppOpenManager_LifecycleAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.entry.HomeFragment;
import app.entry.ProgressLoadCallback;
import app.selectors.DialogCallback;

/** The ad flows: app-open ads on foreground starts, and the interstitials' failed loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void appOpenAdLoadsOnFirstForegroundAndShowsOnTheNext() {
        // The host's part: the provider that manifest merging adds for lifecycle-process.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.elberio.pos.helper.lifecycle-process");
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The 200 ms idle lets the first foreground start load the app-open ad and lets the
        // manager record the resumed activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertSame(controller.get(), manager.currentActivity);

        controller.pause().stop();
        // The one-second idle lets the process lifecycle's delayed stop take effect, so the next
        // start counts as a new foreground start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        // A different ad with no ad still showing means the held ad was shown and closed, and a
        // fresh one was loaded in its place.
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void lifecycleAdapterForwardsOnlyStartAndOnlyOncePerLogger() {
        AppOpenManager manager = new AppOpenManager(app);
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        // ProcessLifecycleOwner may already be started by an earlier test and start the manager.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears any ad an earlier start loaded, so a null below proves these two calls loaded
        // nothing.
        manager.appOpenAd = null;
        // ON_RESUME is not forwarded, and the call with the onAny flag set is ignored too, which
        // is why no ad appears after idling.
        adapter.callMethods(null, Lifecycle.Event.ON_RESUME, false, null);
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.appOpenAd);

        // The first ON_START through this logger reaches the manager and, with no ad held, loads
        // one.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        // A repeat through the same logger is dropped, so the held ad is not shown.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertSame(loaded, manager.appOpenAd);
        // Without a logger it reaches onStart, which shows the ad; closing it drops the ad.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void showActivityLoadsItsTableWhenTheInterstitialFails() {
        insert("12", 100, 0, 9L);
        Intent intent = new Intent(app, ShowActivity.class).putExtra("time", 9L).putExtra("money", 100);
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        // Waits for the first table load so that the reload forced by the failed ad can be told
        // apart by the new items list.
        waitUntil(() -> show.builder != null && show.builder.toString().contains("Total"));
        ProgressDialog progress = new ProgressDialog(show);
        progress.show();
        Object before = show.items;
        // Error code 3 with a "No fill" message is used as the failed load; the callback is called
        // directly, not through the ads SDK.
        new DialogCallback(show, progress).onAdFailedToLoad(new LoadAdError(3, "No fill", "test"));
        assertFalse(progress.isShowing());
        assertNotSame(before, show.items);
        // The rebuilt text has the inserted row, its total and 18-dash separators.
        waitUntil(() -> show.builder.toString().equals("12 - 100\n------------------\nTotal = 100\n------------------\n"));
        assertEquals(1, show.items.size());
    }

    @Test
    public void homeCopyClosesItsDialogAndSharesNothingWhenTheInterstitialFails() {
        MainActivity activity = launch();
        HomeFragment home = waitForHome(activity);
        ProgressDialog progress = new ProgressDialog(activity);
        progress.show();
        home.interstitialAd = new InterstitialAd();
        new ProgressLoadCallback(home, progress).onAdFailedToLoad(new LoadAdError(3, "No fill", "test"));
        // The failed load clears the fragment's interstitial, and no share chooser is started
        // afterwards.
        assertNull(home.interstitialAd);
        assertFalse(progress.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
