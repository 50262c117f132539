/*
 * Runs a colouring game with a horizontal strip of sketches, a preview of the chosen sketch, and a
 * drawing view with colours, brush sizes, an eraser and a magic pen. The ViewModel supplies the
 * sketch and drawing lists and the selected position. Choosing a strip item sets the position,
 * which reloads the preview and the drawing bitmap and then clears the drawing. Colour taps come
 * from the host activity through the MainCallback registered in onAttach, and the tool buttons go
 * through onClick. The eraser and the magic pen exclude each other, and either one disables the
 * colour rows while it is on.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.adapter.DrawingAdapter;
import com.pelbevik.android.mks.mufradat.databinding.BrushChooserBinding;
import com.pelbevik.android.mks.mufradat.databinding.FragmentDrawingGameBinding;
import com.pelbevik.android.mks.mufradat.viewmodel.DrawingViewModel;

import java.util.Objects;

public class DrawingGameFragment extends Fragment implements View.OnClickListener,
        MufradatActivity.MainCallback {

    private FragmentDrawingGameBinding binding;

    private DrawingViewModel drawingViewModel;

    /**
     * The colour button shown as pressed; it starts as the first child of paintColors and moves in
     * paintClicked.
     */
    private ImageButton currPaint;
    /**
     * Nine brush widths read from integer resources in setView, each bound to one button of the
     * brush dialog.
     */
    private float smallBrush, xsmallBrush, xxsmallBrush,
            mediumBrush, xmediumBrush, xxmediumBrush,
            largeBrush, xlargeBrush, xxlargeBrush;

    public DrawingGameFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentDrawingGameBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        drawingViewModel = new ViewModelProvider(this).get(DrawingViewModel.class);

        setView();
        setSketchList();
    }

    private void setView() {
        smallBrush = getResources().getInteger(R.integer.small_size);
        xsmallBrush = getResources().getInteger(R.integer.xsmall_size);
        xxsmallBrush = getResources().getInteger(R.integer.xxsmall_size);
        mediumBrush = getResources().getInteger(R.integer.medium_size);
        xmediumBrush = getResources().getInteger(R.integer.xmedium_size);
        xxmediumBrush = getResources().getInteger(R.integer.xxmedium_size);
        largeBrush = getResources().getInteger(R.integer.large_size);
        xlargeBrush = getResources().getInteger(R.integer.xlarge_size);
        xxlargeBrush = getResources().getInteger(R.integer.xxlarge_size);

        // Marks the first colour in paintColors as the current one; paintClicked compares later
        // taps against this button.
        currPaint = (ImageButton) binding.paintColors.getChildAt(0);
        currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));

        binding.crayonBtn.setOnClickListener(this);
        binding.eraserBtn.setOnClickListener(this);
        binding.boardEraser.setOnClickListener(this);
        binding.magicBtn.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
    }

    private void setSketchList() {

        DrawingAdapter adapter = new DrawingAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false);

        binding.recyclerDraw.setLayoutManager(manager);
        binding.recyclerDraw.setHasFixedSize(true);

        // The observers are nested: drawings are watched only after sketches arrive, and the
        // position only after both. Both lists therefore exist when setViews indexes them with the
        // same position, so the two lists must line up item for item.
        drawingViewModel.getSketchLiveData().observe(getViewLifecycleOwner(), sketches -> {
            adapter.setImageList(sketches);

            binding.recyclerDraw.setAdapter(adapter);

            drawingViewModel.getDrawingLiveData().observe(getViewLifecycleOwner(),
                    drawings -> drawingViewModel.getPositionLiveData()
                            .observe(getViewLifecycleOwner(), position -> {
                                        setViews(drawings.get(position), sketches.get(position));
                                        // Highlights the strip item for the position, whether the
                                        // position came from a tap or from the value the ViewModel
                                        // already holds.
                                        adapter.setSelectedPosition(position);
                                    }
                            ));
        });

        // A tap only updates the ViewModel; the view reacts through the position observer above.
        adapter.setCallback(position -> drawingViewModel.setPositionLiveData(position));
    }

    /**
     * drawImage is decoded into the bitmap the drawing view colours on, while previewImage only
     * fills drawingImage through Glide, with all disk caching.
     */
    private void setViews(int drawImage, int previewImage) {
        Glide.with(requireContext())
                .load(previewImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.drawingImage);

        Bitmap drawingImage = BitmapFactory.decodeResource(getResources(), drawImage);
        binding.drawingView.setColorImageBitmap(drawingImage);

        // Runs the same eraseClear that the board eraser button triggers, right after the new
        // bitmap is in place.
        binding.drawingView.eraseClear();
    }

    /**
     * Called by the host activity for a colour tap. It switches back to plain painting by turning
     * off the eraser and the magic pen and re-applying the last brush size. Then, only if a
     * different button was tapped, it sets the colour from that button's tag string, marks the
     * button pressed with a short animation, and clears the old button's image. Tapping the
     * current colour again changes only the mode.
     */
    @Override
    public void paintClicked(View view) {
        binding.drawingView.setErase(false);
        binding.drawingView.setMagicPen(false);
        binding.drawingView.setLastBrushSize(binding.drawingView.getLastBrushSize());

        if (view != currPaint) {
            ImageButton imageButton = (ImageButton) view;
            String color = view.getTag().toString();
            binding.drawingView.setColor(color);

            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
            imageButton.startAnimation(AnimationUtils.loadAnimation(requireContext(),
                    R.anim.image_click));

            currPaint.setImageDrawable(null);
            currPaint = imageButton;
        }
    }

    /**
     * Used by every brush dialog button; picking a size also leaves eraser mode and becomes the
     * last size that paintClicked re-applies.
     */
    private void changeBrushSize(float newBrushSize){
        binding.drawingView.setErase(false);
        binding.drawingView.setBrushSize(newBrushSize);
        binding.drawingView.setLastBrushSize(newBrushSize);
    }

    @Override
    public void onClick(View v) {
        // Every tool tap plays the click animation, including the back button.
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.image_click));
        switch (v.getId()) {
            case R.id.crayonBtn:
                // brush size picker dialog
                BrushChooserBinding dialogBinding = BrushChooserBinding.inflate(getLayoutInflater());
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(R.string.brush_size);
                builder.setView(dialogBinding.getRoot());

                AlertDialog alertDialog = builder.create();

                dialogBinding.smallBrush.setOnClickListener(view -> {
                    changeBrushSize(smallBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.xsmallBrush.setOnClickListener(view -> {
                    changeBrushSize(xsmallBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.xxsmallBrush.setOnClickListener(view -> {
                    changeBrushSize(xxsmallBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.mediumBrush.setOnClickListener(view -> {
                    changeBrushSize(mediumBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.xmediumBrush.setOnClickListener(view -> {
                    changeBrushSize(xmediumBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.xxmediumBrush.setOnClickListener(view -> {
                    changeBrushSize(xxmediumBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.largeBrush.setOnClickListener(view -> {
                    changeBrushSize(largeBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.xlargeBrush.setOnClickListener(view -> {
                    changeBrushSize(xlargeBrush);
                    alertDialog.dismiss();
                });

                dialogBinding.xxlargeBrush.setOnClickListener(view -> {
                    changeBrushSize(xxlargeBrush);
                    alertDialog.dismiss();
                });

                // The window is made non-focusable and given the activity's system UI visibility
                // before show, so showing the dialog keeps the activity's bar settings. The flag
                // is cleared after show so the dialog can take focus again.
                Objects.requireNonNull(alertDialog.getWindow())
                        .setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
                alertDialog.getWindow().getDecorView().setSystemUiVisibility(
                        requireActivity().getWindow().getDecorView().getSystemUiVisibility());
                alertDialog.show();
                alertDialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);

                break;
            case R.id.eraserBtn:
                // Toggles through the button's selected state. When on, it sets erase mode, dims
                // magicBtn to half alpha and disables it along with every colour; when off, it
                // restores them. For example, a first tap turns erasing on and a second tap turns
                // it off.
                binding.eraserBtn.setSelected(!binding.eraserBtn.isSelected());

                if (binding.eraserBtn.isSelected()) {
                    binding.drawingView.setErase(true);

                    binding.magicBtn.setEnabled(false);
                    binding.magicBtn.setAlpha(0.5f);

                    // Loops over the child count of paintColors but also indexes paintColors1, so
                    // paintColors1 must have at least as many children.
                    for (int i = 0; i < binding.paintColors.getChildCount(); i++) {
                        disablePaintColor(i);
                    }
                } else {
                    binding.drawingView.setErase(false);

                    binding.magicBtn.setEnabled(true);
                    binding.magicBtn.setAlpha(1f);

                    for (int i = 0; i < binding.paintColors.getChildCount(); i++) {
                        enablePaintColor(i);
                    }
                }
                break;
            case R.id.board_eraser:
                binding.drawingView.eraseClear();
                break;
            case R.id.magicBtn:
                // Mirrors the eraser toggle with the roles swapped, except that turning the magic
                // pen off also runs eraseClear on the drawing.
                binding.magicBtn.setSelected(!binding.magicBtn.isSelected());

                if (binding.magicBtn.isSelected()) {
                    binding.drawingView.setMagicPen(true);

                    binding.eraserBtn.setEnabled(false);
                    binding.eraserBtn.setAlpha(0.5f);

                    for (int i = 0; i < binding.paintColors.getChildCount(); i++) {
                        disablePaintColor(i);
                    }
                } else {
                    binding.drawingView.setMagicPen(false);

                    binding.eraserBtn.setEnabled(true);
                    binding.eraserBtn.setAlpha(1f);

                    binding.drawingView.eraseClear();

                    for (int i = 0; i < binding.paintColors.getChildCount(); i++) {
                        enablePaintColor(i);
                    }
                }
                break;
            case R.id.backButton:
                requireActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Re-enables the colour at the same index in both colour rows and restores full alpha;
     * disablePaintColor below is its inverse at half alpha.
     */
    private void enablePaintColor(int index) {
        View child1 = binding.paintColors.getChildAt(index);
        child1.setEnabled(true);
        child1.setAlpha(1f);
        View child2 = binding.paintColors1.getChildAt(index);
        child2.setEnabled(true);
        child2.setAlpha(1f);
    }

    private void disablePaintColor(int index) {
        View child1 = binding.paintColors.getChildAt(index);
        child1.setEnabled(false);
        child1.setAlpha(0.5f);
        View child2 = binding.paintColors1.getChildAt(index);
        child2.setEnabled(false);
        child2.setAlpha(0.5f);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registers this fragment as the activity's callback only when the host is
        // MufradatActivity; with any other host, colour taps never reach paintClicked.
        if (context instanceof MufradatActivity) {
            ((MufradatActivity) context).setCallback(this);
        }
    }
}
