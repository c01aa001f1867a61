/*
 * Provides the bottom-sheet keypad used to type entries such as "23d1000r500". setupDialog
 * inflates the sheet, trims the key set when simpleLayout is false and wires each key to a
 * listener; many of the shown listeners call appendDigit to add one character and vibrate.
 * submitValue shows a blocking loading dialog and runs one of two parse tasks on a background
 * thread, chosen by simpleLayout. simpleLayout is kept in the fragment arguments so a re-created
 * sheet sees the same value.
 */
package app.entry;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elberio.pos.helper.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.ActionCallback;
import app.numbers.NumberExpander;
import app.numbers.ThreeDigitExpander;
import app.numbers.ParseTask;
import app.numbers.ThreeDigitParseTask;
import app.selectors.CloseOrKKeyOrUpdateListener;
import app.selectors.CopyOrEKeyOrVideoListener;
import app.selectors.ShareOrZKeyOrModeListener;

public final class KeypadDialogFragment extends BottomSheetDialogFragment {
    /**
     * Null until the first submitValue call, which replaces it with a new non-cancelable dialog
     * each time. It is public, so objects handed this fragment can reach it.
     */
    public AlertDialog loadingDialog;
    /**
     * Final, so each constructor must set it. The two-arg constructor takes an AddSuccessCallback,
     * and the no-arg one builds a new one on each call.
     */
    public final ActionCallback owner;
    /**
     * True gives the full key set. False hides the extra keys and relabels two buttons.
     * setupDialog overwrites it from the arguments, so the argument value wins.
     */
    public boolean simpleLayout;
    public TextView
            btnRButton,
            btnPuuButton,
            btnFButton,
            btnLButton,
            btnNkButton,
            btnBkButton,
            btnDaeButton,
            btnOneButton,
            btnTwoButton,
            btnThreeButton,
            btnFourButton,
            btnFiveButton,
            btnSixButton,
            btnSevenButton,
            btnEightButton,
            btnNineButton,
            btnZeroButton,
            btnSoneButton,
            btnMaButton,
            btnDotButton,
            btnCommaButton,
            btnKhwayButton,
            btnKhwayPuuButton,
            btnNyiKoButton,
            btnKoNyiButton,
            btnSoneSoneButton,
            btnMaMaButton,
            btnDoubleZeroButton,
            btnTriZeroButton,
            btnSaveButton,
            btnPwButton,
            btnPtButton;
    public ImageView deleteImage, quickGuideImage;
    public EditText inputField;

    /**
     * The framework calls this when it brings the sheet back after rotation or a process restore.
     * simpleLayout comes back from the arguments, and an add is reported to the Home tab shown then.
     */
    public KeypadDialogFragment() {
        // The Home tab is looked up by the container id when onComplete is needed, not at
        // construction, because getParentFragmentManager throws while the fragment is not yet
        // attached. The cast expects that container to hold a HomeFragment.
        owner = () -> new AddSuccessCallback((HomeFragment) getParentFragmentManager()
                .findFragmentById(R.id.container)).onComplete();
    }

    public KeypadDialogFragment(
            boolean simpleLayout,
            AddSuccessCallback owner
    ) {
        this.owner = owner;
        this.simpleLayout = simpleLayout;
        // Storing the flag in the arguments bundle is what lets a sheet re-created through the
        // no-arg constructor recover it, because the framework restores arguments but not fields.
        Bundle arguments = new Bundle();
        arguments.putBoolean("simpleLayout", simpleLayout);
        setArguments(arguments);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Reads the flag back from the arguments. A sheet made with the no-arg constructor and
        // never given arguments makes requireArguments throw IllegalStateException here.
        simpleLayout = requireArguments().getBoolean("simpleLayout");
        // Inflated with no parent; setContentView at the end of this method attaches it to the
        // dialog.
        @SuppressLint("InflateParams") View root = LayoutInflater.from(requireContext())
                .inflate(R.layout.add_bottom, null, false);
        inputField = root.findViewById(R.id.inputNumber);
        quickGuideImage = root.findViewById(R.id.quickGuide);

        btnRButton = root.findViewById(R.id.btnR);
        btnPuuButton = root.findViewById(R.id.btnPuu);
        btnFButton = root.findViewById(R.id.btnF);
        btnLButton = root.findViewById(R.id.btnL);
        btnPwButton = root.findViewById(R.id.btnPw);
        btnNkButton = root.findViewById(R.id.btnNk);
        btnBkButton = root.findViewById(R.id.btnBk);
        btnPtButton = root.findViewById(R.id.btnPt);
        btnDaeButton = root.findViewById(R.id.btnDae);
        btnCommaButton = root.findViewById(R.id.btnComma);
        btnOneButton = root.findViewById(R.id.btnOne);
        btnTwoButton = root.findViewById(R.id.btnTwo);
        btnThreeButton = root.findViewById(R.id.btnThree);
        btnFourButton = root.findViewById(R.id.btnFour);
        btnFiveButton = root.findViewById(R.id.btnFive);
        btnSixButton = root.findViewById(R.id.btnSix);
        btnSevenButton = root.findViewById(R.id.btnSeven);
        btnEightButton = root.findViewById(R.id.btnEight);
        btnNineButton = root.findViewById(R.id.btnNine);
        btnZeroButton = root.findViewById(R.id.btnZero);
        btnSaveButton = root.findViewById(R.id.btnSave);
        btnSoneButton = root.findViewById(R.id.btnSone);
        btnMaButton = root.findViewById(R.id.btnMa);

        btnKhwayButton = root.findViewById(R.id.btnKhway);
        btnKhwayPuuButton = root.findViewById(R.id.btnKhwayPuu);
        btnNyiKoButton = root.findViewById(R.id.btnNyiKo);
        btnKoNyiButton = root.findViewById(R.id.btnKoNyi);
        btnSoneSoneButton = root.findViewById(R.id.btnSoneSone);
        btnMaMaButton = root.findViewById(R.id.btnMaMa);
        btnDoubleZeroButton = root.findViewById(R.id.btnDoubleZero);
        btnTriZeroButton = root.findViewById(R.id.btnTriZero);

        deleteImage = root.findViewById(R.id.deleteBtn);

        btnDotButton = root.findViewById(R.id.btnDot);
        LinearLayout khwayLayout = root.findViewById(R.id.khwayLayout);

        // the other mode hides the extra keys and relabels two buttons
        if (!simpleLayout) {
            khwayLayout.setVisibility(View.GONE);
            btnSoneSoneButton.setVisibility(View.GONE);
            btnDoubleZeroButton.setVisibility(View.GONE);
            btnTriZeroButton.setVisibility(View.GONE);
            btnMaMaButton.setVisibility(View.GONE);
            btnPwButton.setVisibility(View.INVISIBLE);
            btnPtButton.setVisibility(View.INVISIBLE);
            btnNkButton.setVisibility(View.INVISIBLE);
            btnBkButton.setVisibility(View.INVISIBLE);
            btnSoneButton.setVisibility(View.INVISIBLE);
            btnPuuButton.setText("ထွိုင်");
            btnMaButton.setText("လယ်");
        }

        // Enter on the input goes to EnterKeyListener. A key's appended character need not match
        // its label: btnSoneSone appends "c" through CKeyClickListener, btnMa appends "m" and
        // btnSone appends "s".
        inputField.setOnKeyListener(new EnterKeyListener(this));
        btnRButton.setOnClickListener(new RKeyClickListener(this));
        btnPuuButton.setOnClickListener(new AppendAClickListener(this));
        btnFButton.setOnClickListener(new AppendFClickListener(this));
        btnLButton.setOnClickListener(new AppendGClickListener(this));
        // Several keys are bound to shared listeners from other packages with mode 1. The six key,
        // for example, gets SixKeyOrShareListener, not a digit listener. What such a key does
        // comes from that listener, not from its label.
        btnPwButton.setOnClickListener(new app.listeners.PwClickListener(1, this));
        btnNkButton.setOnClickListener(new AppendNClickListener(this));
        btnBkButton.setOnClickListener(new AppendBClickListener(this));
        btnPtButton.setOnClickListener(new app.listeners.PtClickListener(1, this));
        btnDaeButton.setOnClickListener(new GuideOrDaeClickListener(this, 1));
        btnCommaButton.setOnClickListener(new AppendCommaClickListener(this));
        btnOneButton.setOnClickListener(new Append1ClickListener(this));
        btnTwoButton.setOnClickListener(new Append2ClickListener(this));
        btnThreeButton.setOnClickListener(new ThreeKeyClickListener(this));
        btnFourButton.setOnClickListener(new FourKeyClickListener(this));
        // Mode 0 makes FiveKeyOrAddFragmentListener treat this fragment as the keypad and append
        // "5"; any other mode would cast it to HomeFragment.
        btnFiveButton.setOnClickListener(new FiveKeyOrAddFragmentListener(
                0,
                this
        ));
        btnSixButton.setOnClickListener(new app.listeners.SixKeyOrShareListener(1, this));
        btnSevenButton.setOnClickListener(new SevenKeyClickListener(this));
        btnEightButton.setOnClickListener(new EightKeyClickListener(this));
        btnNineButton.setOnClickListener(new NineKeyClickListener(this));
        btnZeroButton.setOnClickListener(new ZeroKeyClickListener(this));
        btnSoneButton.setOnClickListener(new SKeyClickListener(this));
        btnSoneSoneButton.setOnClickListener(new CKeyClickListener(this));
        btnMaButton.setOnClickListener(new MKeyClickListener(this));
        btnMaMaButton.setOnClickListener(new VKeyOrDeleteAllListener(
                0,
                this
        ));
        btnKhwayButton.setOnClickListener(new CloseOrKKeyOrUpdateListener(1, this));
        btnKhwayPuuButton.setOnClickListener(new CopyOrEKeyOrVideoListener(1, this));
        btnNyiKoButton.setOnClickListener(new ShareOrZKeyOrModeListener(1, this));
        btnKoNyiButton.setOnClickListener(new AppendXClickListener(this));
        btnDoubleZeroButton.setOnClickListener(new AppendYClickListener(this));
        btnTriZeroButton.setOnClickListener(new AppendUClickListener(this));
        btnDotButton.setOnClickListener(new AppendDotClickListener(this));
        btnSaveButton.setOnClickListener(new SubmitClickListener(this));
        deleteImage.setOnClickListener(new BackspaceClickListener(this));
        // Mode 0 opens the guide dialog, whereas btnDae above uses mode 1 to append "d".
        quickGuideImage.setOnClickListener(new GuideOrDaeClickListener(
                this,
                0
        ));

        // Touches outside the sheet don't cancel it, so a stray tap does not discard a half-typed
        // entry.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
    }

    /**
     * Rebuilds the whole text with the new character at the end rather than inserting at the
     * caret. For example, "23" plus "d" gives "23d" with the caret moved to index 3. Requires
     * setupDialog to have run, since inputField is bound there.
     */
    public final void appendDigit(String digit) {
        StringBuilder current = new StringBuilder(inputField.getText().toString());
        current.append(digit);
        inputField.setText(current);
        inputField.setSelection(current.length());
        vibrate();
    }

    /**
     * Buzzes for 100 ms. API 26 and up use a one-shot VibrationEffect at default amplitude, and
     * older versions use the plain duration overload. requireActivity throws if the sheet is
     * detached.
     */
    public final void vibrate() {
        Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else vibrator.vibrate(100);
    }

    /**
     * Shows a non-cancelable loading dialog, then hands value to a parse task on a new
     * single-thread executor, with a main-thread Handler for posting back.
     */
    public final void submitValue(String value) {
        loadingDialog = new AlertDialog.Builder(requireContext()).create();
        @SuppressLint("InflateParams") View dialog = LayoutInflater.from(requireContext())
                .inflate(R.layout.loading_holder, null, false);
        loadingDialog.setView(dialog);
        loadingDialog.setCancelable(false);
        // A transparent window background leaves only the loading_holder layout visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
        // With simpleLayout the text goes through NumberExpander and ParseTask and resets via
        // ResetAfterAddCallback. Otherwise it goes through ThreeDigitExpander and
        // ThreeDigitParseTask and resets via ResetAfterCopyCallback.
        if (simpleLayout) {
            NumberExpander bet = new NumberExpander(requireContext());
            bet.progress = new ResetAfterAddCallback(this);
            // Stamped just before the task is queued, so the expander holds the time this submit
            // started.
            bet.startTime = System.currentTimeMillis();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new ParseTask(bet, value, handler));
            // shutdown accepts no more work but lets the queued task finish; each submit makes its
            // own executor.
            executor.shutdown();
        } else {
            ThreeDigitExpander expander = new ThreeDigitExpander(requireContext());
            expander.progress = new ResetAfterCopyCallback(this);
            expander.startTime = System.currentTimeMillis();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new ThreeDigitParseTask(expander, value, handler));
            executor.shutdown();
        }
    }
}
