/*
 * Runs a drag-and-drop exercise: the player picks a word from a curved list and drops copies of
 * five mark images onto its picture. Picking a word clears the round, then, once the picture is
 * laid out, reads that word's target rectangles and mark types from JSON into container
 * coordinates. Drops onto the container add copies to answerHarokatArray, and touching a copy
 * lifts it out again. Finishing grades each copy by whether its centre lies in a target of its own
 * type, then reveals the results one by one through the handler, with applause and confetti when
 * all are right.
 */
package com.pelbevik.android.mks.mufradat.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jinatonic.confetti.CommonConfetti;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.adapter.HarokatAdapter;
import com.pelbevik.android.mks.mufradat.databinding.FragmentHarokatGameBinding;
import com.pelbevik.android.mks.mufradat.util.SoundUtil;
import com.pelbevik.android.mks.mufradat.util.TurnLayoutManager;
import com.pelbevik.android.mks.mufradat.viewmodel.HarokatViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as touch listener for the five palette marks and as drag listener for both the container
 * and the trash button, so one onTouch and one onDrag handle every drag source and drop target.
 */
public class HarokatGameFragment extends Fragment implements View.OnTouchListener, View.OnDragListener {

    private FragmentHarokatGameBinding binding;
    private HarokatViewModel harokatViewModel;
    /**
     * Copies currently placed in the container, in drop order; after finishing, index i here
     * matches index i in answerResultArray.
     */
    private ArrayList<ImageView> answerHarokatArray = new ArrayList<>();
    /**
     * The five palette sources, which are enabled or disabled together when a round starts or
     * ends.
     */
    private ImageView[] harokatArray;
    /**
     * One grade per copy, appended by the finish button and emptied when another word is chosen.
     */
    private ArrayList<Boolean> answerResultArray = new ArrayList<>();

    /**
     * Filled together with typeList, so index j in both lists describes one target; both grow only
     * in setRectTashkil and are cleared on each word choice.
     */
    private ArrayList<Rect> positionList = new ArrayList<>(); // list posisi target gerakan /harakat
    private ArrayList<Integer> typeList = new ArrayList<>(); // tipe harakat untuk tiap posisi target

    /**
     * Set true when another word is chosen so that reveals already queued skip their work; the
     * finish button sets it false again before queuing new ones.
     */
    private boolean stopRunnable = false;
    /**
     * Runs the delayed results and applause of a finish; choosing another word removes what is
     * still pending, so a later finish cannot bring it back, and leaving the screen drops it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHarokatGameBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as this fragment instance
        // rather than the activity.
        harokatViewModel = new ViewModelProvider(this).get(HarokatViewModel.class);
        setView();
    }

    // fungsi untuk mendapatkan perubahan pada seting tampilan UI menggunakan ViewBinding
    private void setView(){

        // Touching a palette mark starts a drag, the container and the trash accept drops, a word
        // tap resets the round, and each position change rebinds the picture, the sound and the
        // targets for that word.
        binding.harokatFathah.setOnTouchListener(this);
        binding.harokatDammah.setOnTouchListener(this);
        binding.harokatDammatain.setOnTouchListener(this);
        binding.harokatSukun.setOnTouchListener(this);
        binding.harokatTasdid.setOnTouchListener(this);

        // Kept so the whole palette can be switched on or off in one loop; a disabled view gets no
        // onTouch call, so it can't start a drag.
        harokatArray = new ImageView[]{
                binding.harokatFathah,
                binding.harokatDammah,
                binding.harokatDammatain,
                binding.harokatSukun,
                binding.harokatTasdid
        };

        // Drops land here; onDrag also checks this id to tell container drops from trash drops.
        binding.container.setOnDragListener(this);

        HarokatAdapter harokatAdapter = new HarokatAdapter();
        TurnLayoutManager turnLayoutManager = new TurnLayoutManager(
                requireContext(),
                Gravity.START,
                LinearLayoutManager.VERTICAL,
                getResources().getInteger(R.integer.recycler_radius),
                getResources().getInteger(R.integer.recycler_distance),
                false
        );
        binding.recyclerHarokat.setLayoutManager(turnLayoutManager);
        binding.recyclerHarokat.setHasFixedSize(true);

        // Each emission replaces the adapter's list and sets the adapter again.
        harokatViewModel.getImageLiveData().observe(getViewLifecycleOwner(), imageList -> {
            harokatAdapter.setImageList(imageList);
            binding.recyclerHarokat.setAdapter(harokatAdapter);
        });

        // Resets the round before the new word loads: the flag and the emptied queue both stop
        // pending reveals, copies leave the container, and the four lists are emptied so the new
        // word's targets don't mix with the old ones.
        harokatAdapter.setCallback((view, position) -> {

            stopRunnable = true;
            handler.removeCallbacksAndMessages(null);

            for (int i = 0; i < answerHarokatArray.size(); i++){
                binding.container.removeView(answerHarokatArray.get(i));
            }

            answerHarokatArray.clear();
            answerResultArray.clear();
            positionList.clear();
            typeList.clear();

            binding.finishButton.setEnabled(true);
            binding.finishButton.setAlpha(1f);

            for (ImageView iv: harokatArray){
                iv.setEnabled(true);
            }

            // Setting the position triggers the observer below, which loads the word's picture,
            // sound and targets.
            harokatViewModel.setPositionLiveData(position);

        });

        // Runs for each chosen word; position indexes the text, sound and JSON lists, so it must
        // be valid in all three.
        harokatViewModel.getPositionLiveData().observe(getViewLifecycleOwner(), position -> {

            // Only the chosen word's observers are kept; those of the word before are dropped.
            harokatViewModel.getTextLiveData().removeObservers(getViewLifecycleOwner());
            harokatViewModel.getSoundLiveData().removeObservers(getViewLifecycleOwner());
            harokatViewModel.getJsonArrayLiveData().removeObservers(getViewLifecycleOwner());

            harokatViewModel.getTextLiveData().observe(getViewLifecycleOwner(), textList -> {
                binding.textHarokatImage.setImageResource(textList.get(position));
            });

            harokatViewModel.getSoundLiveData().observe(getViewLifecycleOwner(), soundList -> {
                // The click listener is replaced on each sound emission and plays the entry at
                // this observer's position.
                binding.imageSound.setOnClickListener(view -> {
                    SoundUtil.getInstance().onClick(soundList.get(position));
                });
            });

            // Posting waits until the picture has been laid out, so setRectTashkil reads its
            // current size and place; before the first layout its width and height are zero and
            // every target would collapse.
            binding.textHarokatImage.post(() -> {
                harokatViewModel.getJsonArrayLiveData().observe(getViewLifecycleOwner(), jsonArray -> {
                    setRectTashkil(jsonArray, position);
                });
            });

            // Marks the chosen word in the list.
            harokatAdapter.setSelectedPosition(position);
        });

        binding.backButton.setOnClickListener(view -> {
            requireActivity().onBackPressed();
        });

        // memungkinkan gambar dipindahkan dari container ke trash button
        binding.trashButton.setOnDragListener(this);

        setFinishButton();

    }

    // membaca posisi tashkil dari JSON dan mengubahnya menjadi rect pada koordinat container
    private void setRectTashkil(@NonNull JSONArray jsonArray, int position){

        // posisi di JSON memakai ukuran acuan 700x400
        float widthRectRatio = Math.abs(binding.textHarokatImage.getRight() - binding.textHarokatImage.getLeft()) / 700f;
        // Example: a picture 1400 by 800 gives both ratios as 2. With the picture at (50,100) in
        // the container, "{10,20,30,40}" becomes x=70, y=140, width 60 and height 80, so the
        // target is Rect(70,140,130,220).
        float heightRectRatio = Math.abs(binding.textHarokatImage.getTop() - binding.textHarokatImage.getBottom()) / 400f;

        // The picture's own bounds, shifted into container coordinates below so that targets
        // compare with drop points in the same space.
        Rect defaultRect = new Rect(
                0,
                0,
                binding.textHarokatImage.getWidth(),
                binding.textHarokatImage.getHeight()
        );

        Rect rect = convertRect(
                defaultRect,
                binding.textHarokatImage,
                binding.container
        );

        try {

            // The word at position must hold a "tashkil" array; a missing index or key throws
            // JSONException, which is caught below, and then that word gets no targets.
            JSONArray tashkilJsonArray = jsonArray.getJSONObject(position).getJSONArray("tashkil");

            for (int i = 0; i < tashkilJsonArray.length(); i++) {

                JSONObject object = tashkilJsonArray.getJSONObject(i);
                int type = object.getInt("type");

                // Braces are stripped and the rest is split on commas into x, y, width and height;
                // Float.parseFloat accepts spaces around each number.
                String[] positionStr = object.getString("position")
                        .replace("{", "")
                        .replace("}", "")
                        .split(",");

                // Entries without exactly four parts are skipped, and their type is not stored
                // either, so the two lists stay the same length.
                if (positionStr.length == 4) {

                    // Only x and y get the picture's offset in the container; width and height are
                    // only scaled.
                    float x = Float.parseFloat(positionStr[0]) * widthRectRatio + rect.left;
                    float y = Float.parseFloat(positionStr[1]) * heightRectRatio + rect.top;
                    float width = Float.parseFloat(positionStr[2]) * widthRectRatio;
                    float height = Float.parseFloat(positionStr[3]) * heightRectRatio;

                    // Each float is truncated on its own, so right is (int) x plus (int) width,
                    // not the truncated sum.
                    Rect rectTashkil = new Rect(
                            (int) x,
                            (int) y,
                            (int) x + (int) width,
                            (int) y + (int) height
                    );

                    Log.d("CGRect", "x:" + x + ", y:" + y + ", width:" + width + ", height:" + height);
                    Log.d("rawRect", "" + rectTashkil);

                    // Added together so positionList and typeList keep matching indexes.
                    positionList.add(rectTashkil);
                    typeList.add(type);

                }

            }

        }catch (JSONException e){
            // A JSONException part-way through keeps the targets already added and drops the rest
            // of that word's list.
            e.printStackTrace();
            Log.d("onClick", "JSONException =>" + e.getMessage());
        }

    }

    // fungsi untuk mendapatkan tombol selesaikan
    private void setFinishButton(){

        // Each copy's centre, converted to container coordinates, is checked against every target,
        // and the copy counts as correct if any target containing it has the same type. Example:
        // an 80 by 80 copy whose top-left is at (100,200) in the container has its centre at
        // (140,240).
        binding.finishButton.setOnClickListener(view -> {

            for (int i = 0; i < answerHarokatArray.size(); i++){

                ImageView imageView = answerHarokatArray.get(i);
                // FIT_CENTER lets the correct or incorrect image set later fit inside the copy's
                // size.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A disabled copy gets no touch call, so it can't be dragged away after grading.
                imageView.setEnabled(false);

                Point point = convertPoint(
                        new Point(
                                (int) (imageView.getWidth() * 0.5),
                                (int) (imageView.getHeight() * 0.5)
                        ),
                        imageView,
                        binding.container
                );

                // The tag, copied from the palette source, must be an integer string, and it is
                // compared with the JSON type.
                int type = Integer.parseInt(String.valueOf(imageView.getTag()));
                boolean isCorrect = false;

                for (int j = 0; j < positionList.size(); j++){

                    if (positionList.get(j).contains(point.x, point.y)){
                        if (type == typeList.get(j)){
                            isCorrect = true;
                            break;
                        }
                    }

                }

                // Appended in the same order as answerHarokatArray, which the reveal below relies
                // on when it uses one index for both lists.
                answerResultArray.add(isCorrect);

            }

            int correctAnswer = 0; // memeriksa hasil untuk memainkan clap suara dengan bentuk konfetti

            // Result j is revealed 500*j ms later, so with three copies the results show at 0, 500
            // and 1000 ms.
            for (int j = 0; j < answerResultArray.size(); j++){

                if (answerResultArray.get(j)){
                    correctAnswer++;
                }

                // Reset here so that a word chosen earlier doesn't block this round's reveals.
                stopRunnable = false;
                // The lambda needs an effectively final copy of the loop index.
                int finalJ = j;

                handler.postDelayed(() -> {

                    // Skips the reveal if another word was chosen after it was queued.
                    if (!stopRunnable) {

                        ImageView result = answerHarokatArray.get(finalJ);

                        if (answerResultArray.get(finalJ)) {
                            result.setImageResource(R.drawable.correct);
                            SoundUtil.getInstance().onClick(R.raw.correct);
                        } else {
                            result.setImageResource(R.drawable.incorrect);
                            SoundUtil.getInstance().onClick(R.raw.incorrect);
                        }

                    }

                }, 500 * j);

            }

            // Copied for the lambda, since correctAnswer changes inside the loop.
            int finalCorrectAnswer = correctAnswer;

            // Applause and confetti need every graded answer to be correct, after the last
            // result; with no copies placed nothing plays.
            handler.postDelayed(() -> {

                // With four copies the last result shows at 1500 ms and this check runs at 2000
                // ms.
                if (finalCorrectAnswer > 0 && finalCorrectAnswer == answerResultArray.size() && !stopRunnable){
                    SoundUtil.getInstance().onClick(R.raw.clap);
                    generateConfetti();
                }

            }, 500L * answerResultArray.size());

            // Disabling the palette and the button ends the round, and only choosing a word
            // enables them again, so each round is graded once.
            for (ImageView imageView: harokatArray){
                imageView.setEnabled(false);
            }

            binding.finishButton.setEnabled(false);
            binding.finishButton.setAlpha(0.7f);
        });

    }

    // membangun konfetti jika jawaban itu benar
    private void generateConfetti(){

        // Streams confetti in four colours over the container for 2000 ms.
        Resources res = getResources();
        int red = res.getColor(R.color.red);
        int blue = res.getColor(R.color.blue);
        int green = res.getColor(R.color.green);
        int yellow = res.getColor(R.color.yellow);

        CommonConfetti.rainingConfetti(binding.container, new int[]{red, blue, green, yellow}).stream(2000);

    }

    /**
     * Starts a system drag with the view's tag as plain-text clip data and the view itself as
     * local state, which onDrag reads back to copy the drawable, tag and size; the tag must be a
     * CharSequence for the cast.
     */
    private void createDragShadow(@NonNull View view){

        ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());

        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
        ClipData clipData = new ClipData(view.getTag().toString(), clipDescription, item);

        View.DragShadowBuilder myShadowBuilder = new View.DragShadowBuilder(view);
        view.startDrag(clipData, myShadowBuilder, view, 0);

    }

    /**
     * Moves a point from fromView's coordinates into toView's by the difference of their screen
     * positions. Example: with fromView at (300,500) and toView at (100,200), the point (40,40)
     * becomes (240,340).
     */
    @NonNull
    private static Point convertPoint(@NonNull Point p, @NonNull View fromView, @NonNull View toView){

        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];

        fromView.getLocationOnScreen(fromLocation);
        toView.getLocationOnScreen(toLocation);

        int dx = fromLocation[0] - toLocation[0];
        int dy = fromLocation[1] - toLocation[1];

        return new Point(
                p.x + dx,
                p.y + dy
        );

    }

    /**
     * Applies the same shift as convertPoint to all four edges, so the size doesn't change.
     */
    @NonNull
    private static Rect convertRect(@NonNull Rect r, @NonNull View fromView, @NonNull View toView){

        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];

        fromView.getLocationOnScreen(fromLocation);
        toView.getLocationOnScreen(toLocation);

        int dx = fromLocation[0] - toLocation[0];
        int dy = fromLocation[1] - toLocation[1];

        return new Rect(
                r.left + dx,
                r.top + dy,
                r.right + dx,
                r.bottom + dy
        );
    }

    /**
     * A drag starts only on ACTION_DOWN and only from one of the five palette ids; returning true
     * consumes every touch on these views.
     */
    @Override
    public boolean onTouch(View view, @NonNull MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            switch (view.getId()){

                case R.id.harokatFathah:
                case R.id.harokatDammah:
                case R.id.harokatDammatain:
                case R.id.harokatSukun:
                case R.id.harokatTasdid:
                    createDragShadow(view);
                    break;

            }
        }

        return true;
    }

    /**
     * Returns true for every event, because the drag framework sends later events, including the
     * drop, only to views that accepted ACTION_DRAG_STARTED.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        if (view.getId() == R.id.container){

            // Only drops that carry a view as local state make a copy.
            if (dragEvent.getAction() == DragEvent.ACTION_DROP && dragEvent.getLocalState() != null){

                ImageView dragged = (ImageView) dragEvent.getLocalState();

                // menyalin imageView
                ImageView iv = new ImageView(requireContext());
                iv.setImageDrawable(dragged.getDrawable());
                iv.setTag(dragged.getTag());
                // The copy has the dragged view's size and is centred on the drop point, which is
                // relative to the container: an 80-wide view dropped at x=300 gets x=260.
                iv.setLayoutParams(new ViewGroup.LayoutParams(
                        dragged.getWidth(),
                        dragged.getHeight()
                ));

                iv.setX((int) (dragEvent.getX() - (double) dragged.getWidth() / 2));
                iv.setY((int) (dragEvent.getY() - (double) dragged.getHeight() / 2));

                binding.container.addView(iv);

                // Any touch on a placed copy drags it again and at once removes it from the
                // container and from the answers; if that drag ends outside the container and the
                // trash, the copy is gone.
                iv.setOnTouchListener((v,m) -> {
                    createDragShadow(v);
                    binding.container.removeView(iv);
                    answerHarokatArray.remove(iv);
                    return true;
                });

                // imageView ditambahkan untuk menjawab array, dan gambar asli dihapus.
                answerHarokatArray.add(iv);
                // A placed copy being moved already left the list at touch time, and a palette
                // source is never in it, so this removal changes nothing in either case.
                answerHarokatArray.remove(dragged);

            }

        }else if (view.getId() == R.id.trashButton){
            if (dragEvent.getAction() == DragEvent.ACTION_DROP){

                ImageView dragged = (ImageView) dragEvent.getLocalState();
                // A mark dropped here is not added back, so dragging a copy onto the trash deletes
                // it.
                answerHarokatArray.remove(dragged);

            }

        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing sound when the screen goes to the background.
        SoundUtil.getInstance().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending reveals and applause so that none of them run against a view that no
        // longer exists.
        handler.removeCallbacksAndMessages(null);
    }

}
