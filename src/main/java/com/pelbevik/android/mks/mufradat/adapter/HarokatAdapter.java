/*
 * Shows a list of drawable resource ids over backgrounds that cycle through three colours.
 * selectedPosition decides which of two parallel drawable arrays supplies a row's background. A
 * tap only forwards the view and position to Callback, so the highlight moves only when the caller
 * calls setSelectedPosition, which rebinds every row.
 */
package com.pelbevik.android.mks.mufradat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.ItemHarokatBinding;

import java.util.ArrayList;
import java.util.List;

public class HarokatAdapter extends RecyclerView.Adapter<HarokatAdapter.HarokatViewHolder> {

    private List<Integer> imageList = new ArrayList<>();
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * The two arrays are index-aligned: entry i of backgroundColorSelected is the highlighted form
     * of entry i of backgroundColor, and both need the same length so the modulo below picks
     * matching pairs.
     */
    private int[] backgroundColor = new int[]{R.drawable.kertas_biru, R.drawable.kertas_kuning, R.drawable.kertas_hijau};
    private int[] backgroundColorSelected = new int[]{R.drawable.kertas_biru_select, R.drawable.kertas_kuning_select, R.drawable.kertas_hijau_select};

    public void setImageList(List<Integer> imageList) {
        this.imageList = imageList;
        this.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;

    @Override
    public HarokatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHarokatBinding binding = ItemHarokatBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new HarokatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HarokatViewHolder holder, final int position) {
        if (selectedPosition == position) {
            // The colour repeats every three rows: position 4 gives 4 % 3 = 1, so row 4 uses
            // kertas_kuning, or kertas_kuning_select when it is the selected row.
            holder.binding.imageHarokat.setBackgroundResource(backgroundColorSelected[position % backgroundColorSelected.length]);
        } else {
            holder.binding.imageHarokat.setBackgroundResource(backgroundColor[position % backgroundColor.length]);
        }

        // Glide treats each Integer as a drawable resource id and caches it on disk; the image is
        // drawn over the coloured background.
        Glide.with(holder.itemView.getContext()).load(imageList.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imageHarokat);


        // Unlike DrawingAdapter, a tap here leaves selectedPosition unchanged.
        holder.itemView.setOnClickListener(view -> callback.onItemClick(view, position));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    public interface Callback {
        void onItemClick(View view, int position);
    }

    static class HarokatViewHolder extends RecyclerView.ViewHolder {
        ItemHarokatBinding binding;

        HarokatViewHolder(ItemHarokatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
