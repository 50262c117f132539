/*
 * Shows the content items named in a JSON file as a horizontal list, with a detail area for the
 * selected item. The file name comes from the fragment arguments under CONTENT_FILE_NAME, and the
 * ViewModel supplies both the items and the selected position. Tapping an item sets the position.
 * Each position change rebinds the Arabic and English buttons, their sounds and the picture. Sound
 * stops when the fragment pauses.
 */
package com.pelbevik.android.mks.mufradat.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.adapter.ContentAdapter;
import com.pelbevik.android.mks.mufradat.databinding.FragmentContentBinding;
import com.pelbevik.android.mks.mufradat.model.Content;
import com.pelbevik.android.mks.mufradat.util.SoundUtil;
import com.pelbevik.android.mks.mufradat.viewmodel.ContentViewModel;

import java.util.List;

public class ContentFragment extends Fragment {


    static final String CONTENT_ID = "ContentActivity.id";

    static final String CONTENT_FILE_NAME = "ContentActivity.fileName";

    private FragmentContentBinding binding;

    public ContentFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentContentBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentList();
    }

    private void setContentList() {
        // Scoped to this fragment, so the loaded list and the position outlive a configuration
        // change but not the fragment.
        ContentViewModel contentViewModel = new ViewModelProvider(this).get(ContentViewModel.class);

        ContentAdapter adapter = new ContentAdapter();

        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerContent.setHasFixedSize(true);

        // Without arguments nothing is loaded, and the list never gets its adapter.
        if (getArguments() != null) {
            contentViewModel.getContentLiveData(getArguments().getString(CONTENT_FILE_NAME))
                    .observe(getViewLifecycleOwner(), contents -> {
                        adapter.setContents(contents);
                        binding.recyclerContent.setAdapter(adapter);

                        // The position observer is added only after the list has arrived, so
                        // setViews always has a list to index into.
                        contentViewModel.getPosition().observe(getViewLifecycleOwner(), position ->
                                setViews(position, contents));
                    });
        }

        adapter.setListener(contentViewModel::setPosition);

        Typeface neucha = ResourcesCompat.getFont(requireContext(), R.font.neucha);
        binding.buttonArabic.setTypeface(neucha);
        binding.buttonEnglish.setTypeface(neucha);
    }

    private void setViews(int position, List<Content> contents) {
        // The listeners capture this position, so each rebind replaces them with listeners for the
        // newly selected item.
        binding.buttonArabic.setOnClickListener(v -> {
            // Resources are found by name: for an item whose namaFile is apple, this plays
            // raw/apple, English plays raw/apple_en, and the picture is drawable/apple_med.
            // getIdentifier returns 0 when no such resource exists.
            int id = getResources().getIdentifier(contents.get(position).getNamaFile(),
                    "raw", requireActivity().getPackageName());
            SoundUtil.getInstance().onClick(id);
        });

        binding.buttonEnglish.setOnClickListener(v -> {
            int id = getResources().getIdentifier(contents.get(position).getNamaFile()
                    .concat("_en"), "raw", requireActivity().getPackageName());
            SoundUtil.getInstance().onClick(id);
        });

        binding.buttonArabic.setText(contents.get(position).getText().getAr());

        binding.buttonEnglish.setText(contents.get(position).getText().getEn());

        int idImage = getResources().getIdentifier(contents.get(position).getNamaFile()
                .concat("_med"), "drawable", requireActivity().getPackageName());
        binding.imageContent.setImageResource(idImage);

        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any clip still playing from the SoundUtil instance when the screen leaves the
        // foreground.
        SoundUtil.getInstance().stop();
    }
}
