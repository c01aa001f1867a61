/*
 * Hosts the app's main screen: a fragment container with a bottom navigation bar, a mode toggle
 * and an ad banner. Creation only sets the layout and posts MainSetupTask, so the public view
 * fields and prefs stay null until that task runs. The public fields and methods are shared state
 * for the listener classes, which read isTwoMode and prefs and call showHomeFragment,
 * updateModeView and openStore. Back presses open an exit dialog instead of closing the screen
 * directly.
 */
package com.elberio.pos.helper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.confirm.ExitClickListener;
import app.confirm.LikeClickListener;
import app.confirm.MainSetupTask;
import app.confirm.NavItemListener;
import app.confirm.RateClickListener;
import app.entry.HomeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {
    public boolean isTwoMode;
    public SharedPreferences prefs;
    public BottomNavigationView bottomNav;
    public ImageView deleteButton, updateButton,videoButton, modeButton;
    public TextView modeText;

    @Override
    public final void onBackPressed() {
        // Replaces the default back behavior: the screen closes only when Exit is chosen, which
        // calls finish.
        AlertDialog myDialog = new AlertDialog.Builder(this).create();
        myDialog.setTitle("Exit!");
        myDialog.setMessage("Like our facebook page.");

        myDialog.setButton(AlertDialog.BUTTON_NEUTRAL
                , "Rate"
                , new RateClickListener(this));
        myDialog.setButton(AlertDialog.BUTTON_NEGATIVE
                , "Like"
                , new LikeClickListener(this));
        myDialog.setButton(AlertDialog.BUTTON_POSITIVE
                , "Exit"
                , new ExitClickListener(this));

        myDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Setup is deferred 200 ms on the main thread; anything that touches bottomNav, prefs or
        // the buttons before then finds them null.
        new Handler(
                Looper.getMainLooper()
        ).postDelayed(
                new MainSetupTask(this),
                200L
        );
    }

    public final void openStore() {
        try {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
                    )
            );
        } catch (android.content.ActivityNotFoundException anf) {
            // Fallback used only when no app handles the https store link.
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())
                    )
            );
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void showHomeFragment() {
        HomeFragment homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, homeFragment, null);
        fragmentTransaction.commit();
        // The home item is selected before the new NavItemListener is attached, and each call
        // replaces the previous listener with a fresh instance.
        bottomNav.setSelectedItemId(R.id.home);
        bottomNav.setOnItemSelectedListener(new NavItemListener(this));
    }

    @SuppressLint("SetTextI18n")
    public final void updateModeView() {
        // A missing isTwo preference counts as true, so a fresh install starts in 2D mode; the
        // button icon shows the other mode.
        isTwoMode = prefs.getBoolean("isTwo", true);
        if (isTwoMode) {
            modeText.setText("2D Mode");
            modeText.setTextColor(Color.WHITE);
            modeButton.setImageResource(R.drawable.ic_threed);
        } else {
            modeText.setText("3D Mode");
            modeText.setTextColor(Color.parseColor("#FFD400"));
            modeButton.setImageResource(R.drawable.ic_twod);
        }
    }
}
