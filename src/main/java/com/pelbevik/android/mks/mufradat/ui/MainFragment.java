/*
 * Runs the home screen: a carousel of categories opens the content screen with the picked id and
 * file name, buttons open the games or an external link, and the cow plays an animation and a
 * sound. The timer icon shows a dialog fragment whose callbacks open a minute picker, and
 * confirming the picker starts a CountDownTimer that shows a finish dialog when it expires. A
 * boolean preference records whether a timer started here is running, and the last confirmed
 * minutes are saved for the next picker. timeProgress is shared between the picker's seek bar and
 * its buttons, and countDownTimer between the picker and onDestroy.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.pixplicity.easyprefs.library.Prefs;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.adapter.CategoryAdapter;
import com.pelbevik.android.mks.mufradat.databinding.DialogTimerBinding;
import com.pelbevik.android.mks.mufradat.databinding.FragmentMainBinding;
import com.pelbevik.android.mks.mufradat.util.SoundUtil;
import com.pelbevik.android.mks.mufradat.viewmodel.MainViewModel;

import java.util.Objects;
import java.util.Random;

public class MainFragment extends Fragment implements View.OnClickListener {

    /**
     * Names from the item_game_category array; the writing game gets one of them at random.
     */
    private String[] fileName;
    /**
     * Minutes chosen in the picker, kept at seek-bar progress plus one once the listener has run;
     * until then it holds its last value, which is 0 at first.
     */
    private int timeProgress;
    /**
     * The timer started most recently, if any; each start replaces it.
     */
    private CountDownTimer countDownTimer;
    private FragmentMainBinding binding;
    private NavController navController;
    /**
     * True from the start of a timer here until that timer finishes, is stopped, or this fragment
     * is destroyed.
     */
    static final String PREFS_COUNTDOWN_TIMER = "countdown_timer";
    /**
     * The last confirmed minutes, read with a default of 1.
     */
    private static final String PREFS_TIME_PROGRESS = "timer_progress";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fileName = getResources().getStringArray(R.array.item_game_category);
        navController = Navigation.findNavController(view);
        setCategory();
        startCowAnimation();
        setOnClickListener();
        setImageTimer();
    }
    private void setCategory(){
        // Scoped to the activity, so the category data outlives this fragment's view.
        MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        CategoryAdapter categoryAdapter = new CategoryAdapter();
        binding.recyclerMain.setLayoutManager(carouselLayoutManager);
        binding.recyclerMain.setHasFixedSize(true);
        binding.recyclerMain.addOnScrollListener(new CenterScrollListener());

        // Each emission sets the list, the adapter and a new callback; the callback reads
        // categories from that same emission, so a tap maps to the list that is shown.
        mainViewModel.getCategoryLiveData().observe(getViewLifecycleOwner(), categories ->{
            categoryAdapter.setCategories(categories);
            binding.recyclerMain.setAdapter(categoryAdapter);
            categoryAdapter.setCallback(position -> {
                Bundle bundle = new Bundle();
                bundle.putInt(ContentFragment.CONTENT_ID, categories.get(position).getId());
                bundle.putString(ContentFragment.CONTENT_FILE_NAME, categories.get(position).getFileName());
                navController.navigate(R.id.action_mainFragment_to_contentFragment, bundle);
            });
        });
    }
    private void startCowAnimation(){
        // The background must be an AnimationDrawable for the cast below.
        binding.imageCow.setBackgroundResource(R.drawable.sapy);
        ((AnimationDrawable)binding.imageCow.getBackground()).start();
    }
    private void setOnClickListener(){
        binding.writingGameBtn.setOnClickListener(this);
        binding.drawingGameBtn.setOnClickListener(this);
        binding.harokatGameBtn.setOnClickListener(this);
        binding.matchingGameBtn.setOnClickListener(this);
        binding.otherAppsBtn.setOnClickListener(this);
        binding.imageCow.setOnClickListener(this);
    }
    private void setImageTimer(){
        // One dialog instance serves every tap on the timer icon; onStartTimer opens the picker
        // with the start and cancel titles, onUpdateTimer with the update and stop titles.
        MultiplicationDialogFragment dialog = new MultiplicationDialogFragment();
        dialog.setCallback(new MultiplicationDialogFragment.Callback() {
            @Override
            public void onStartTimer() {
                showTimerDialog(getString(R.string.start_timer), getString(R.string.cancel));
            }

            @Override
            public void onUpdateTimer() {
                showTimerDialog(getString(R.string.update_timer), getString(R.string.stop_timer));
            }

            @Override
            public void onFinish() {

            }
        });
        binding.imageTimer.setOnClickListener(view -> dialog.show(getParentFragmentManager(), MultiplicationDialogFragment.TAG));
    }
    /**
     * The titles passed in also decide what the two buttons do, since each button's listener
     * compares its title with a string resource.
     */
    private void showTimerDialog(String positiveTitle, String negativeTitle){

        DialogTimerBinding dialogTimerBinding = DialogTimerBinding.inflate(getLayoutInflater());
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        alert.setView(dialogTimerBinding.getRoot());
        AlertDialog dialog = alert.create();
        // The window is made not focusable and given the activity's system UI visibility before it
        // shows, and the show listener allows focus again so the dialog can take input.
        Objects.requireNonNull(dialog.getWindow()).setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(requireActivity().getWindow().getDecorView().getSystemUiVisibility());
        dialog.setOnShowListener(dialog1 -> dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE));

        // Shown 300 ms later; the setup below runs before that on the same thread.
        new Handler().postDelayed(dialog::show, 300);

        // Progress runs from 0 to 60 and is read as 1 to 61 minutes.
        dialogTimerBinding.seekBar.setMax(60);

        // For a saved value of 1 the bar is first moved to 1, so the later post that sets it to 0
        // is a real change and the listener sets timeProgress to 1; setting a bar to the value it
        // already holds calls no listener.
        if (Prefs.getInt(PREFS_TIME_PROGRESS, 1) == 1){
            dialogTimerBinding.seekBar.post(() -> dialogTimerBinding.seekBar.setProgress(1));
        }

        dialogTimerBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the shown minutes one above progress, so progress 0 shows 1.
                timeProgress = progress + 1;
                dialogTimerBinding.textTimer.setText(String.valueOf(timeProgress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Restores the saved minutes: a saved 5 sets progress to 4, which shows 5.
        dialogTimerBinding.seekBar.post(
                () -> dialogTimerBinding.seekBar.setProgress(Prefs.getInt(PREFS_TIME_PROGRESS, 1) - 1)
        );

        // Steps down one minute: with progress 4, timeProgress is 5 and becomes 3, then
        // setProgress(3) sets it to 4 through the listener.
        dialogTimerBinding.decrease.setOnClickListener(view -> {
            if (dialogTimerBinding.seekBar.getProgress() > 0){
                timeProgress = timeProgress - 2;
                dialogTimerBinding.seekBar.setProgress(timeProgress);
            }
        });
        // Steps up one minute: with progress 4 and timeProgress 5, setProgress(5) makes
        // timeProgress 6; the button stops once timeProgress reaches 60.
        dialogTimerBinding.increase.setOnClickListener(view -> {
            if (timeProgress < dialogTimerBinding.seekBar.getMax()){
                dialogTimerBinding.seekBar.setProgress(timeProgress);
            }
        });

        dialogTimerBinding.positive.setText(positiveTitle);
        dialogTimerBinding.positive.setOnClickListener(view -> {
            // timeProgress stays 0 only if the listener never ran, and then the dialog just
            // closes. With any title other than start, the old timer is cancelled first so two
            // don't run; the minutes become milliseconds (5 gives 300000), and they are saved.
            if (timeProgress != 0){
                if (!positiveTitle.equals(getString(R.string.start_timer))){
                    if (countDownTimer != null){
                        countDownTimer.cancel();
                    }
                }
                setCountDownTimer(timeProgress * 60000L);
                Prefs.putInt(PREFS_TIME_PROGRESS, timeProgress);
            }
            dialog.dismiss();
        });
        dialogTimerBinding.negative.setText(negativeTitle);
        dialogTimerBinding.negative.setOnClickListener(view -> {
            // With the cancel title the button only closes the dialog; with any other title it
            // also stops the running timer and clears the running flag.
            if (!negativeTitle.equals(getString(R.string.cancel))){
                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                Prefs.putBoolean(PREFS_COUNTDOWN_TIMER, false);
            }
            dialog.dismiss();
        });
    }
    private void setCountDownTimer(long millis){
        // Ticks every second but does nothing on a tick; only the end matters, when it shows the
        // finish dialog and clears the flag.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                FinishDialogFragment.display(getParentFragmentManager());
                Prefs.putBoolean(PREFS_COUNTDOWN_TIMER, false);
            }
        }.start();
        // Set after the start, so the flag is true while the timer counts down.
        Prefs.putBoolean(PREFS_COUNTDOWN_TIMER, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.writing_game_btn:
                Random random = new Random();
                // fileName must not be empty, because nextInt rejects a bound of zero; the chosen
                // name is stored under the WritingGameFragment class name as key.
                int index = random.nextInt(fileName.length);
                Bundle bundle = new Bundle();
                bundle.putString(WritingGameFragment.class.getName(), fileName[index]);
                navController.navigate(R.id.action_mainFragment_to_writingGameFragment, bundle);
                break;
            case R.id.drawing_game_btn:
                navController.navigate(R.id.action_mainFragment_to_drawingGameFragment);
                break;
            case R.id.harokat_game_btn:
                navController.navigate(R.id.action_mainFragment_to_harokatGameFragment);
                break;
            case R.id.matching_game_btn:
                navController.navigate(R.id.action_mainFragment_to_matchingGameFragment);
                break;
            case R.id.other_apps_btn:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_google_play_pelbevik_url))));
                break;
            case R.id.image_cow:
                SoundUtil.getInstance().onClick(R.raw.cow_sound);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing sound when the screen goes to the background.
        SoundUtil.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer ends with this screen, as a stopped timer does.
        if (countDownTimer != null){
            countDownTimer.cancel();
            Prefs.putBoolean(PREFS_COUNTDOWN_TIMER, false);
        }
    }


}
