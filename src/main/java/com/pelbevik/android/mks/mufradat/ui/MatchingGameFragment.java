/*
 * Runs a matching round in which the player drags a line from each of five word buttons to one of
 * five picture buttons. The view model's two lists fill the buttons and their tags, and index i
 * always links picture i, word i, result mark i and resultAnswers slot i. A touch starts a line on
 * a word, a move snaps its end to a free picture, and a release joins the pair on the draw view.
 * When all five pairs are joined, marks are shown one by one and a full score ends with confetti.
 * Refresh clears the board and reloads the data.
 */
package com.pelbevik.android.mks.mufradat.ui;

import android.annotation.SuppressLint;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.github.jinatonic.confetti.CommonConfetti;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.FragmentMatchingGameBinding;
import com.pelbevik.android.mks.mufradat.util.SoundUtil;
import com.pelbevik.android.mks.mufradat.viewmodel.MatchingViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class MatchingGameFragment extends Fragment implements View.OnTouchListener, View.OnClickListener {

    /**
     * Set in onCreateView and used by every other method, so none of them may run before the view
     * is inflated.
     */
    private FragmentMatchingGameBinding binding;
    private MatchingViewModel matchingViewModel;
    /**
     * The free picture under the finger during the current drag. A move sets it and a release
     * reads it and then clears it, so a release pairs only the picture the line was last snapped
     * to.
     */
    private ImageButton previousImageButton;
    /**
     * Shared by the refresh spin and by each delayed reveal, each of which loads a fresh animation
     * before starting it.
     */
    private Animation animation;
    /**
     * A Boolean that stays null until the first round ends. Only code that runs after it has been
     * set unboxes it.
     */
    private Boolean isFinished;
    /**
     * One slot per picture, in picture order, that becomes true when the picture is joined to a
     * word with an equal tag.
     */
    private ArrayList<Boolean> resultAnswers = new ArrayList<>();
    /**
     * Runs the delayed reveals and summary of a round; leaving the screen drops what is pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Inflates with no parent, so the root's layout params come from the fragment's container when
     * it is attached.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMatchingGameBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Only word buttons get the touch listener, so every line starts on a word and ends on a
     * picture.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        matchingViewModel = new ViewModelProvider(this).get(MatchingViewModel.class);

        binding.refreshImage.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        binding.text1.setOnTouchListener(this);
        binding.text2.setOnTouchListener(this);
        binding.text3.setOnTouchListener(this);
        binding.text4.setOnTouchListener(this);
        binding.text5.setOnTouchListener(this);

        animateFlyBird();

        // For each item i, loads its drawable into picture i, copies its tag and appends one false
        // result. A list longer than five would throw, since the button list has only five
        // entries.
        matchingViewModel.getImageLiveData().observe(getViewLifecycleOwner(), returnedList -> {
            for (int i = 0; i < returnedList.size(); i++) {
                Glide.with(requireContext())
                        .load(returnedList.get(i).getResId())
                        .into(getImageButtonList().get(i));
                getImageButtonList().get(i).setTag(returnedList.get(i).getTag());
                resultAnswers.add(false);
            }
        });

        // Fills word buttons the same way, scaled to 120 by 120, and copies tags that the release
        // step compares against the picture tags.
        matchingViewModel.getTextLiveData().observe(getViewLifecycleOwner(), returnedList -> {
            for (int i = 0; i < returnedList.size(); i++) {
                Glide.with(requireContext())
                        .load(returnedList.get(i).getResId())
                        .override(120, 120)
                        .into(getTextButtonList().get(i));
                getTextButtonList().get(i).setTag(returnedList.get(i).getTag());
            }
        });
    }

    /**
     * Alternates two frame animations over the five bird views. Each background must inflate to an
     * AnimationDrawable, or the cast throws.
     */
    private void animateFlyBird() {
        binding.flybird1.setBackgroundResource(R.drawable.flybird);
        ((AnimationDrawable) binding.flybird1.getBackground()).start();

        binding.flybird2.setBackgroundResource(R.drawable.flybird2);
        ((AnimationDrawable) binding.flybird2.getBackground()).start();

        binding.flybird3.setBackgroundResource(R.drawable.flybird);
        ((AnimationDrawable) binding.flybird3.getBackground()).start();

        binding.flybird4.setBackgroundResource(R.drawable.flybird2);
        ((AnimationDrawable) binding.flybird4.getBackground()).start();

        binding.flybird5.setBackgroundResource(R.drawable.flybird);
        ((AnimationDrawable) binding.flybird5.getBackground()).start();
    }

    /**
     * Empties results, erases lines and marks, re-enables both buttons of each pair, restores full
     * alpha on the pictures and starts the shrink and grow animators on each pair. reloadData
     * comes last so that fresh data fills a board that is already clear.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshPairing() {
        resultAnswers.clear();
        binding.drawView.resetLine();
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_imagebutton);
        binding.refreshImage.startAnimation(animation);

        for (int i = 0; i < getCorrectView().size(); i++) {
            getCorrectView().get(i).setImageDrawable(null);
        }

        for (int i = 0; i < getTextButtonList().size(); i++) {
            getTextButtonList().get(i).setEnabled(true);
            getImageButtonList().get(i).setAlpha(1f);
            getImageButtonList().get(i).setEnabled(true);
            shrinkAnim(getImageButtonList().get(i), getTextButtonList().get(i));
            growAnim(getImageButtonList().get(i), getTextButtonList().get(i));
        }
        matchingViewModel.reloadData();
    }

    /**
     * Loads one animator set per button, because an AnimatorSet can drive only one target.
     */
    private void shrinkAnim(final ImageButton imageButton, final ImageButton textButton) {
        AnimatorSet shrinkAnimators = (AnimatorSet) AnimatorInflater.loadAnimator(requireContext(), R.animator.shrink_to_middle);
        shrinkAnimators.setTarget(imageButton);
        shrinkAnimators.start();

        AnimatorSet shrinkAnimators2 = (AnimatorSet) AnimatorInflater.loadAnimator(requireContext(), R.animator.shrink_to_middle);
        shrinkAnimators2.setTarget(textButton);
        shrinkAnimators2.start();
    }

    private void growAnim(final ImageButton imageButton, final ImageButton textButton) {
        AnimatorSet growAnimators = (AnimatorSet) AnimatorInflater.loadAnimator(requireContext(), R.animator.grow_from_middle);
        growAnimators.setTarget(imageButton);
        growAnimators.start();

        AnimatorSet growAnimators2 = (AnimatorSet) AnimatorInflater.loadAnimator(requireContext(), R.animator.grow_from_middle);
        growAnimators2.setTarget(textButton);
        growAnimators2.start();
    }

    // Translates a point from v1's coordinate space into v2's.
    private static Point convertPoint(Point onScreenPoint, View v1, View v2) {
        int[] v1Loc = new int[2];
        int[] v2Loc = new int[2];
        v1.getLocationOnScreen(v1Loc);
        v2.getLocationOnScreen(v2Loc);

        return new Point(v1Loc[0] - v2Loc[0] + onScreenPoint.x, v1Loc[1] - v2Loc[1] + onScreenPoint.y);
    }

    // Translates a rect from v1's coordinate space into v2's.
    private static Rect convertRect(Rect onScreenRect, View v1, View v2) {
        int[] v1Loc = new int[2];
        int[] v2Loc = new int[2];
        v1.getLocationOnScreen(v1Loc);
        v2.getLocationOnScreen(v2Loc);

        int deltaX = v1Loc[0] - v2Loc[0];
        int deltaY = v1Loc[1] - v2Loc[1];

        return new Rect(onScreenRect.left + deltaX, onScreenRect.top + deltaY, onScreenRect.right + deltaX, onScreenRect.bottom + deltaY);
    }

    // Returns the image button under the point, unless it is already paired by a line.
    private ImageButton cekImagePair(Point filterPoint, View fromView) {
        for (int i = 0; i < getImageButtonList().size(); i++) {
            ImageButton imageButton = getImageButtonList().get(i);
            Rect rect = new Rect(0, 0, imageButton.getWidth(), imageButton.getHeight());
            Rect buttonRect = convertRect(rect, imageButton, fromView);
            if (buttonRect.contains(filterPoint.x, filterPoint.y)) {
                // A picture that already appears under the imageButton key of any drawn line
                // yields null, so a picture can end only one line.
                for (int lineIndex = 0; lineIndex < binding.drawView.lines.size(); lineIndex++) {
                    Object button = binding.drawView.lines.get(lineIndex).get("imageButton");
                    if (button != null && button.equals(imageButton)) {
                        return null;
                    }
                }
                return imageButton;
            }
        }
        return null;

    }

    /**
     * Builds a new list on each call in the fixed order 1 to 5. That order is what indexOf and the
     * result slots rely on.
     */
    private ArrayList<ImageButton> getImageButtonList() {
        return new ArrayList<>(Arrays.asList(
                binding.image1, binding.image2, binding.image3, binding.image4, binding.image5));
    }

    private ArrayList<ImageButton> getTextButtonList() {
        return new ArrayList<>(Arrays.asList(
                binding.text1, binding.text2, binding.text3, binding.text4, binding.text5));
    }

    private ArrayList<ImageView> getCorrectView() {
        return new ArrayList<>(Arrays.asList(
                binding.correctImage1, binding.correctImage2, binding.correctImage3, binding.correctImage4, binding.correctImage5));
    }

    /**
     * Returning true for every event keeps the touched word receiving move and release events
     * after the initial touch.
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // The tag cast assumes an Integer tag, and only a word with a non-negative tag can
                // start a line.
                if ((Integer) view.getTag() >= 0) {
                    for (int lineIndex = 0; lineIndex < binding.drawView.lines.size(); lineIndex++) {
                        Object button = binding.drawView.lines.get(lineIndex).get("textButton");
                        // A word already used in a line consumes the touch without starting a new
                        // line.
                        if (button == view) return true;
                    }
                    // Starts the line at the word's right edge and vertical middle. For a 200 by
                    // 80 view, this gives (196,40) before conversion into draw-view coordinates.
                    double w = view.getWidth() * 0.98;
                    double h = view.getHeight() * 0.5;
                    Point viewPoint = new Point((int) w, (int) h);
                    Point convertedPoint = convertPoint(viewPoint, view, binding.drawView);
                    binding.drawView.beginWithNewPoint(convertedPoint);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A release away from any free picture leaves previousImageButton null, so nothing
                // is joined.
                if (previousImageButton != null) {
                    binding.drawView.addLines(view, previousImageButton);
                    // Both ends are disabled and the picture is dimmed to 0.8 alpha. Refresh
                    // restores them.
                    view.setEnabled(false);
                    previousImageButton.setAlpha(0.8f);
                    previousImageButton.setEnabled(false);
                    // The pair counts as correct only when the word and picture tags are equal.
                    if (view.getTag().equals(previousImageButton.getTag())) {
                        int index =  getImageButtonList().indexOf(previousImageButton);
                        // Guards against a result list that is shorter than the picture index.
                        if (index < resultAnswers.size()) {
                            resultAnswers.set(index, true);
                        }
                    }
                    // The round ends on the fifth line, whether or not the pairs are right.
                    if (binding.drawView.lines.size() == getImageButtonList().size()) {
                        isFinished = true;
                        Log.d("MotionEvent.ACTION_UP", String.valueOf(resultAnswers.size()));
                        // Counts correct pairs now, because the summary callback needs the total
                        // before any reveal has run.
                        int correctAnswer = 0;
                        // Reveal each answer's result one after another, 500 ms apart.
                        for (int answerId = 0; answerId < resultAnswers.size(); answerId++) {
                            if (resultAnswers.get(answerId)) {
                                correctAnswer++;
                            }
                            int finalAnswerId = answerId;
                            handler.postDelayed(() -> {
                                if (!isFinished) return;
                                if (resultAnswers.get(finalAnswerId)) {
                                    SoundUtil.getInstance().onClick(R.raw.correct);
                                    animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out);
                                    getCorrectView().get(finalAnswerId).setImageDrawable(getResources().getDrawable(R.drawable.correct));
                                } else {
                                    SoundUtil.getInstance().onClick(R.raw.incorrect);
                                    animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out);
                                    getCorrectView().get(finalAnswerId).setImageDrawable(getResources().getDrawable(R.drawable.incorrect));
                                }
                                getCorrectView().get(finalAnswerId).startAnimation(animation);
                            }, 500L * answerId);
                        }
                        // Copies the count into an effectively final local so the lambda can
                        // capture it.
                        int finalCorrectAnswer = correctAnswer;
                        handler.postDelayed(() -> {
                            // Confetti and the clap play only when every pair was correct, and not
                            // once refresh has dealt a new board.
                            if (isFinished && finalCorrectAnswer == getImageButtonList().size()) {
                                SoundUtil.getInstance().onClick(R.raw.clap);
                                Resources res = getResources();
                                int red = res.getColor(R.color.red);
                                int blue = res.getColor(R.color.blue);
                                int green = res.getColor(R.color.green);
                                int yellow = res.getColor(R.color.yellow);
                                CommonConfetti.rainingConfetti(binding.container, new int[]{red, blue, green, yellow})
                                        .stream(2000);
                            }
                        }, 500L * (resultAnswers.size() + 1));
                    }
                }
                // Runs on every release, paired or not, so the line being dragged never stays on
                // screen, and the next touch pairs only an image it is dragged to.
                binding.drawView.cancelSelection();
                previousImageButton = null;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // getX and getY are relative to the touched word, which is why that word is the
                // reference view for the hit test.
                if ((Integer) view.getTag() >= 0) {
                    Point activeStartPoint;
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    Point motionPoint = new Point(x, y);

                    previousImageButton = cekImagePair(motionPoint, view);
                    // Snap the line end to the left middle of the hovered image button.
                    activeStartPoint = (previousImageButton != null)
                            ? convertPoint(new Point(4,  (int) (previousImageButton.getHeight() * 0.5)), previousImageButton, view)
                            : motionPoint;
                    binding.drawView.moveToPoint(convertPoint(activeStartPoint, view, binding.drawView));
                }
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                // Hands the back action to the hosting activity.
                requireActivity().onBackPressed();
                break;
            case R.id.refreshImage:
                // Spins the refresh icon and resets the board.
                refreshPairing();
                // Set after refreshPairing so that reveal and summary callbacks still waiting from
                // the last round return early.
                isFinished = false;
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any sound still playing once the screen is no longer in the foreground.
        SoundUtil.getInstance().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every reveal and summary still posted, so none of them can touch
        // views that are gone.
        handler.removeCallbacksAndMessages(null);
    }
}
