/*
 * Shows a full-screen dialog that asks a random product of two numbers from 2 to 8, answered on a
 * keyboard built into the layout. A correct answer calls back either onUpdateTimer or
 * onStartTimer, depending on a stored countdown flag, then onFinish, and then closes. A wrong
 * answer shakes the field and clears it, and closing the dialog triggers no callback. setCallback
 * must be called before a correct answer is submitted, because callback is used without a null
 * check.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pixplicity.easyprefs.library.Prefs;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.DialogMultiplicationBinding;

import java.util.Objects;
import java.util.Random;

public class MultiplicationDialogFragment extends DialogFragment {
    private Callback callback;
    private DialogMultiplicationBinding binding;
    /**
     * A name the host can use when it shows this dialog.
     */
    static final String TAG = MultiplicationDialogFragment.class.getSimpleName();

    /**
     * Lets the host react to a solved question: exactly one timer method runs, followed by
     * onFinish.
     */
    public interface Callback {
        void onFinish();

        void onStartTimer();

        void onUpdateTimer();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Removes the title, applies the dialog animation style and copies the activity's system UI
     * visibility onto the dialog window.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Keep the window unfocusable until shown so the activity's system UI flags carry over.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(requireActivity().getWindow().getDecorView().getSystemUiVisibility());

        // Makes the window focusable once it is shown, so the answer field can take input.
        dialog.setOnShowListener(dialog1 -> dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));

        return dialog;
    }

    /**
     * Stretches the window to full size and makes its background transparent, which leaves only
     * the layout's own drawing visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Objects.requireNonNull(getDialog().getWindow()).setLayout(MATCH_PARENT, MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMultiplicationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Enables submit only while the field holds text, so an empty answer cannot be sent.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    binding.submit.setEnabled(false);
                } else {
                    binding.submit.setEnabled(true);
                }
            }
        });

        // Passes the answer field's input connection to the built-in keyboard, so its keys and
        // backspace edit that field.
        InputConnection inputConnection = binding.answer.onCreateInputConnection(new EditorInfo());
        binding.keyboard.setInputConnection(inputConnection);

        // nextInt(7) gives 0 to 6, so each factor ranges from 2 to 8. For example, 3 and 7 expect
        // the answer "21".
        int multiples = new Random().nextInt(7) + 2;
        int randomNumber = new Random().nextInt(7) + 2;
        binding.question.setText(getString(R.string.question, multiples, randomNumber));

        binding.clear.setOnClickListener(deleteButton -> binding.keyboard.backspace());

        binding.submit.setOnClickListener(submitButton -> {
            // Compares the trimmed text with the product as a string, so "021" is wrong while " 21
            // " is right.
            if (binding.answer.getText().toString().trim().equals(String.valueOf(multiples * randomNumber))) {
                if (Prefs.getBoolean(MainFragment.PREFS_COUNTDOWN_TIMER, false)) {
                    callback.onUpdateTimer();
                } else {
                    callback.onStartTimer();
                }
                // Runs after the timer call and before the field is cleared and the dialog is
                // dismissed.
                callback.onFinish();
                binding.answer.getText().clear();
                dismiss();
            } else {
                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.answer.startAnimation(shake);
                binding.answer.getText().clear();
            }
        });

        // Clears the answer and closes without calling the callback.
        binding.close.setOnClickListener(closeButton -> {
            binding.answer.getText().clear();
            dismiss();
        });
    }
}
