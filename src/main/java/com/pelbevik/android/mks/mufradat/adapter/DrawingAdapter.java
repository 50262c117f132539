/*
 * Shows a list of drawable resource ids as thumbnails, with at most one item highlighted.
 * selectedPosition is the shared state: a tap or setSelectedPosition changes it and forces a full
 * rebind. onBindViewHolder then compares it with each position to pick the selected or plain paper
 * background. Glide loads each id into the same ImageView whose background marks the selection.
 */
package com.pelbevik.android.mks.mufradat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.ItemDrawingBinding;

import java.util.ArrayList;
import java.util.List;

public class DrawingAdapter extends RecyclerView.Adapter<DrawingAdapter.SketchViewHolder> {

    private List<Integer> imageList = new ArrayList<>();
    /**
     * NO_POSITION (-1) never equals a bound position, so nothing is highlighted until a tap or
     * setSelectedPosition.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;

    /**
     * Unlike the category and content adapters, replacing the list here redraws at once.
     */
    public void setImageList(List<Integer> imageList) {
        this.imageList = imageList;
        this.notifyDataSetChanged();
    }

    @Override
    public SketchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDrawingBinding binding = ItemDrawingBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new SketchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SketchViewHolder holder, final int position) {

        if (selectedPosition == position) {
            holder.binding.imageDrawing.setBackgroundResource(R.drawable.kertas_putih_select);
        } else {
            holder.binding.imageDrawing.setBackgroundResource(R.drawable.kertas_putih);
        }

        // Each Integer is loaded as a resource id and decoded at 110 by 110 pixels, with both the
        // source and the decoded image kept in Glide's disk cache.
        Glide.with(holder.itemView)
                .load(imageList.get(position))
                .override(110, 110)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imageDrawing);


        holder.itemView.setOnClickListener(view -> {
            // Updating old as well as new positions
            selectedPosition = position;
            notifyDataSetChanged();
            // The callback runs after the rebind is requested and receives the new selection,
            // which equals this item's position.
            callback.onItemClick(selectedPosition);
        });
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
        void onItemClick(int position);
    }

    static class SketchViewHolder extends RecyclerView.ViewHolder {
        ItemDrawingBinding binding;

        SketchViewHolder(ItemDrawingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
