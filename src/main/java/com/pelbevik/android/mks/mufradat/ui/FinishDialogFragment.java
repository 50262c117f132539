/*
 * Shows a full-screen, non-cancelable finish dialog with leaves falling over it and a button that
 * opens a MultiplicationDialogFragment. The leaf animation starts from a delayed post on the
 * main-thread handler and runs until onDestroyView terminates it. When the multiplication dialog
 * reports onFinish, this dialog dismisses itself; this dialog ignores its timer callbacks.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.DialogFinishBinding;

import java.util.Objects;

public class FinishDialogFragment extends DialogFragment {

    private static final String TAG = FinishDialogFragment.class.getSimpleName();

    private DialogFinishBinding binding;
    /**
     * Starts the leaves; what it still holds is dropped when the dialog goes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConfettiManager manager;

    public FinishDialogFragment() {
    }

    /**
     * Back presses and outside taps cannot close this dialog; within this class, only the
     * multiplication dialog's onFinish dismisses it.
     */
    static void display(FragmentManager fragmentManager) {
        FinishDialogFragment finishDialogFragment = new FinishDialogFragment();
        finishDialogFragment.setCancelable(false);
        finishDialogFragment.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog gets its content, so it is done
        // here rather than in onStart.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not focusable while it appears and copies the activity's system UI
        // visibility, so showing it keeps the activity's bar settings. The show listener clears
        // the flag afterwards.
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                requireActivity().getWindow().getDecorView()
                        .getSystemUiVisibility()
        );

        dialog.setOnShowListener(dialog1 ->
                dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // Stretches the window over the whole screen with a transparent background, so only
            // the layout's own views show.
            Objects.requireNonNull(getDialog().getWindow())
                    .setLayout(MATCH_PARENT, MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogFinishBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.finishButton.setOnClickListener(v -> showMultiplicationDialog());

        // Delayed by 300 ms; setLeafAnimation reads the container's width, which is 0 until the
        // container has been laid out.
        handler.postDelayed(this::setLeafAnimation, 300L);
    }

    private void showMultiplicationDialog() {
        MultiplicationDialogFragment multiplicationDialogFragment = new MultiplicationDialogFragment();

        multiplicationDialogFragment.setCallback(new MultiplicationDialogFragment.Callback() {
            @Override
            public void onStartTimer() {
            }

            @Override
            public void onUpdateTimer() {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        });

        multiplicationDialogFragment.show(getParentFragmentManager(),
                MultiplicationDialogFragment.TAG);

    }

    private void setLeafAnimation() {
        int leafSize = getResources().getDimensionPixelSize(R.dimen.leaf_size);
        // One bitmap, scaled to a leaf_size square, is shared by every confetto the generator
        // makes.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.leaf), leafSize, leafSize, false);
        ConfettoGenerator generator = random -> new BitmapConfetto(bitmap);

        // The source is a line at y -leafSize, from x 0 to the container's width, just above the
        // top edge, so each leaf enters from out of view.
        ConfettiSource source = new ConfettiSource(0, -leafSize, binding.container.getWidth(), -leafSize);
        manager = new ConfettiManager(requireContext(), generator, source, binding.container);
        // Starts with no leaves, then emits at rate 2 with no practical end. Speeds are 0 ± 50
        // across and 150 ± 50 down, so leaves fall at 100 to 200 while drifting either way, spin
        // at 0 to 180, and respond to touch.
        manager.setNumInitialCount(0)
                .setEmissionDuration(Long.MAX_VALUE)
                .setEmissionRate(2f)
                .setVelocityX(0, 50)
                .setVelocityY(150, 50)
                .setRotationalVelocity(90, 90)
                .setTouchEnabled(true)
                .animate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves not yet started never start, and the endless ones stop with the dialog.
        handler.removeCallbacksAndMessages(null);
        // manager is still null if the view goes before the 300 ms post has run, because removing
        // the callback means the animation never starts.
        if (manager != null) {
            manager.terminate();
        }
    }
}
