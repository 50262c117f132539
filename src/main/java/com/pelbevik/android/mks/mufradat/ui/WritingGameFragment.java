/*
 * Runs a tracing exercise for one item at a time. For the item at position it hands the guide dots
 * to the guide, bottom-dot and top-dot views, lets the user draw on the cover view, and adds up
 * the drawn length in pathUserScore. After each touch event giveScore turns the gap between that
 * length and the guide's length into 0 to 5 stars. Once the top-dot view reports the trace
 * finished, the next touch starts an Animate thread that reveals the stars one per second through
 * the UI thread. Plot points are scaled on the guide's first layout to fit a 700 by 400 design
 * area, and position survives recreation through the saved bundle.
 */
package com.pelbevik.android.mks.mufradat.ui;

import android.annotation.SuppressLint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.FragmentWritingGameBinding;
import com.pelbevik.android.mks.mufradat.model.ContentGame;
import com.pelbevik.android.mks.mufradat.util.SoundUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WritingGameFragment extends Fragment implements View.OnClickListener {
    private FragmentWritingGameBinding binding;
    /**
     * Index of the shown item in writingContent's lists; the arrows move it cyclically and it is
     * restored from "position_state".
     */
    private int position = 0;
    private ContentGame writingContent;
    /**
     * Scale from 700 by 400 design units to guide pixels; it stays 0 until the guide's first
     * layout.
     */
    private float multiplier = 0.0F;
    /**
     * Stars earned by the current trace, 0 to 5, recomputed by giveScore after every handled touch
     * event.
     */
    private int score = 0;
    /**
     * Index of the star the Animate thread last set; the lambdas it posts read this field.
     */
    private int starIndex = 0;
    /**
     * Becomes true once stars were started for this trace, so later touches on a finished trace do
     * not replay them; cleared by changeContent and the eraser.
     */
    private boolean hasScore = false;
    /**
     * Last touch point, used to measure each new segment's length.
     */
    private float eventX0 = 0;
    private float eventY0 = 0;
    private Animation animFadeIn;
    /**
     * Shows the stars of the last finished trace; leaving the screen interrupts it.
     */
    private Thread thread;
    /**
     * Total length in pixels of every stroke drawn for the current item, including 0.1 added for
     * each touch-down.
     */
    private float pathUserScore = 0.0F;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWritingGameBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // The ContentGame source string is passed under this class's full name as the argument
            // key.
            writingContent = new ContentGame(requireContext(), getArguments().getString(WritingGameFragment.class.getName()));
        }
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position_state", 0);
        }

        // Listeners and the layout listener are registered first, then changeContent loads the
        // item at the restored position.
        setView();
        changeContent();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setView() {
        animFadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in);

        binding.imagePreview.setOnClickListener(this);
        binding.boardEraser.setOnClickListener(this);
        binding.prevArrow.setOnClickListener(this);
        binding.nextArrow.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.writingCover.setOnTouchListener((v, event) -> {
            if (binding.writingTopDot.cekFinished()) {
                giveStarScore();
            } else {
                float eventX = event.getX();
                float eventY = event.getY();
                Path path = binding.writingUserPath.getPath();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        path.moveTo(eventX, eventY);
                        // A 0.1 px segment, so even a single tap adds to the path and counts 0.1
                        // toward its length; the stored start point is this segment's end.
                        path.lineTo(eventX, eventY + 0.1f);
                        pathUserScore += 0.1f;
                        eventX0 = eventX;
                        eventY0 = eventY + 0.1f;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        path.lineTo(eventX, eventY);
                        // Straight-line distance from the last point, e.g. a move from (0,0) to
                        // (3,4) adds 5.
                        pathUserScore += Math.sqrt(Math.pow(eventX - eventX0, 2) + Math.pow(eventY - eventY0, 2));
                        eventX0 = eventX;
                        eventY0 = eventY;
                        break;
                    case MotionEvent.ACTION_UP:
                        pathUserScore += Math.sqrt(Math.pow(eventX - eventX0, 2) + Math.pow(eventY - eventY0, 2));
                        eventX0 = eventX;
                        eventY0 = eventY;
                        break;
                    default:
                        // Other actions, such as a cancel, are not consumed and skip the redraw
                        // and scoring.
                        return false;
                }
                binding.writingUserPath.setPath(path);
                binding.writingUserPath.invalidate();
                // The top dot follows the finger, and its cekFinished state decides when the trace
                // ends.
                binding.writingTopDot.setPoint(eventX, eventY);
                binding.writingTopDot.invalidate();
                // The score is updated after each event, so it holds the length reached when the
                // trace finishes.
                giveScore();
            }
            return true;
        });
        binding.writingGuide.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed at once so the scaling below runs only once; a second run would multiply
                // the coordinates again.
                binding.writingGuide.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // For example, a 1400 by 600 guide gives mulW 2.0 and mulH 1.5, so multiplier is
                // 1.5 and each side gets (1400 - 1050) / 4 = 87 px of padding.
                float mulW = (float) (binding.writingGuide.getWidth() / 700.0);
                float mulH = (float) (binding.writingGuide.getHeight() / 400.0);
                if (mulW > mulH) {
                    multiplier = binding.writingGuide.getHeight() / 400.0F;
                    int padding = (int) ((binding.writingGuide.getWidth() - mulH * 700.0F) / 4.0F);
                    binding.frameContainer.setPadding(padding, 0, padding, 0);
                } else {
                    multiplier = binding.writingGuide.getWidth() / 700.0F;
                    int padding = (int) ((binding.writingGuide.getHeight() - mulW * 400.0F) / 4.0F);
                    binding.frameContainer.setPadding(0, padding, 0, 0);
                }

                // Every item's plot points are scaled in place, not only the current one, so later
                // item changes need no rescaling.
                for (int i = 0; i < writingContent.getListTitikPlot().size(); i++) {
                    for (int j = 0; j < writingContent.getListTitikPlot().get(i).size(); j++) {
                        for (int k = 0; k < writingContent.getListTitikPlot().get(i).get(j).length; k++) {
                            writingContent.getListTitikPlot().get(i).get(j)[k][0] *= multiplier;
                            writingContent.getListTitikPlot().get(i).get(j)[k][1] *= multiplier;
                        }
                    }
                }

                binding.writingGuide.setMultiplier(multiplier);
                binding.writingUserPath.setMultiplier(multiplier);
            }
        });
    }

    private void changeContent() {
        binding.writingGuide.clear();
        binding.writingUserPath.clear();
        binding.writingBottomDot.clear();
        binding.writingTopDot.clear();
        // The drawable has the item's file name, and the guide bitmap uses the same name with
        // "_text" added.
        binding.imagePreview.setImageResource(
                getResources().getIdentifier(
                        writingContent.getNamaFile().get(position),
                        "drawable",
                        requireActivity().getPackageName()
                )
        );

        binding.writingGuide.setStringBitmap(writingContent.getNamaFile().get(position).concat("_text"));
        binding.writingGuide.setTitikPlot(writingContent.getListTitikPlot().get(position));
        binding.writingBottomDot.setTitikPlot(writingContent.getListTitikPlot().get(position));
        binding.writingTopDot.setTitikPlot(writingContent.getListTitikPlot().get(position));
        // The same per-trace reset the eraser does, plus hiding all stars.
        score = 0;
        starIndex = 0;
        pathUserScore = 0.0F;
        hasScore = false;
        for (int i = 0; i < starList().size(); i++) {
            starList().get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void giveStarScore() {
        if (score < 6 && !hasScore) {
            if (thread != null) {
                thread.interrupt();
            }
            // A new Thread is needed each time, since a finished Thread cannot be started again.
            thread = new Thread(new Animate());
            thread.start();
        }
        hasScore = true;
    }

    private void giveScore() {
        // The closer the drawn length is to the guide length, the more stars are given. A gap of
        // 500 px or more gives none.
        float difference = Math.abs(pathUserScore - binding.writingGuide.getNilaiGuide());
        if (difference < 50.0F)
            score = 5;
        else if (difference < 125.0F)
            score = 4;
        else if (difference < 225.0F)
            score = 3;
        else if (difference < 350.0F)
            score = 2;
        else if (difference < 500.0F)
            score = 1;
        else
            score = 0;
    }

    /**
     * A new list is built on each call; index 0 to 4 matches goldStar0 to goldStar4 and so
     * starIndex.
     */
    private ArrayList<ImageView> starList() {
        return new ArrayList<>(Arrays.asList(binding.goldStar0, binding.goldStar1,
                binding.goldStar2, binding.goldStar3, binding.goldStar4));
    }

    class Animate implements Runnable {
        @Override
        public void run() {
            // Star i appears about i seconds after the thread starts, because of the one-second
            // sleep after each star.
            for (int i = 0; i < score; i++) {
                starIndex = i;
                // Each posted lambda reads the shared field starIndex when it runs, not the loop
                // value at the moment it was posted.
                requireActivity().runOnUiThread(() -> {
                    SoundUtil.getInstance().onClick(R.raw.star_score);
                    starList().get(starIndex).setVisibility(View.VISIBLE);
                    starList().get(starIndex).clearAnimation();
                    starList().get(starIndex).startAnimation(animFadeIn);
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // The screen is gone or a newer trace shows its own stars, so no more are shown.
                    return;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundUtil.getInstance().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (thread != null) {
            // Stops the star thread so it no longer posts star updates once the view is destroyed.
            thread.interrupt();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prev_arrow:
                // Wraps around, e.g. going back from item 0 shows item length - 1.
                --position;
                if (position < 0)
                    position = writingContent.getLength() - 1;
                changeContent();
                break;
            case R.id.next_arrow:
                ++position;
                if (position >= writingContent.getLength())
                    position = 0;
                changeContent();
                break;
            case R.id.board_eraser:
                // Resets the trace as changeContent does, but keeps the guide and bottom dots and
                // the current item.
                score = 0;
                starIndex = 0;
                pathUserScore = 0.0F;
                hasScore = false;
                for (int i = 0; i < starList().size(); i++) {
                    starList().get(i).setVisibility(View.INVISIBLE);
                }
                binding.writingUserPath.clear();
                binding.writingTopDot.clear();
                break;
            case R.id.image_preview:
                // Plays the raw sound resource that has the same name as the item's image.
                SoundUtil.getInstance().onClick(
                        getResources().getIdentifier(
                                writingContent.getNamaFile().get(position),
                                "raw",
                                requireActivity().getPackageName()
                        )
                );
                break;
            case R.id.backButton:
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read in onViewCreated.
        outState.putInt("position_state", position);
    }
}
