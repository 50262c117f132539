/*
 * Binds a list of Content entries to image tiles and passes a tile tap back as its position
 * through Callback. Each tile's background is the drawable whose name the entry's getNamaFile
 * returns. setContents and setListener supply the data and the receiver, and neither triggers a
 * redraw by itself.
 */
package com.pelbevik.android.mks.mufradat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbevik.android.mks.mufradat.databinding.ItemContentBinding;
import com.pelbevik.android.mks.mufradat.model.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    private List<Content> contents = new ArrayList<>();
    private Callback listener;

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemContentBinding binding = ItemContentBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // The name is resolved against the app's own package; an unknown name gives 0.
        final int resId = holder.itemView.getContext().getResources().getIdentifier(contents.get(position).getNamaFile(), "drawable", holder.itemView.getContext().getPackageName());
        holder.binding.imageContent.setBackgroundResource(resId);

        // Reports the position this holder was bound at; a listener has to be set before any tap.
        holder.binding.imageContent.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return contents == null ? 0 : contents.size();
    }

    public interface Callback {
        void onItemClick(int position);
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        ItemContentBinding binding;

        ContentViewHolder(ItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
