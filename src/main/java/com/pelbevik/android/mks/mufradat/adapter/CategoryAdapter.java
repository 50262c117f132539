/*
 * Shows a list of Category items as thumbnail-and-title rows in a RecyclerView and reports a
 * thumbnail tap by its adapter position through Callback. Each holder keeps its inflated
 * ItemMainBinding, onBindViewHolder fills that binding from the list entry at the given position,
 * and the caller supplies the list and the receiver through the two setters.
 */
package com.pelbevik.android.mks.mufradat.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.ItemMainBinding;
import com.pelbevik.android.mks.mufradat.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<Category> categories = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, and sends no change notification.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    private Callback callback;


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainBinding binding = ItemMainBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // The category's image string is looked up as a drawable name in this app's package;
        // getIdentifier returns 0 when no drawable has that name.
        int imageResource = holder.binding.thumbnail.getContext().getResources().getIdentifier(categories.get(position).getImage(), "drawable", holder.binding.thumbnail.getContext().getPackageName());
        holder.binding.thumbnail.setImageResource(imageResource);

        Typeface face = ResourcesCompat.getFont(holder.binding.title.getContext(), R.font.neucha);
        holder.binding.title.setTypeface(face);
        holder.binding.title.setText(categories.get(position).getTitle());

        // Only the thumbnail is clickable, and the listener calls callback directly, so a callback
        // has to be set before the first tap.
        holder.binding.thumbnail.setOnClickListener(view -> callback.onClickItem(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return categories == null ? 0 : categories.size();
    }

    public interface Callback {
        void onClickItem(int pos);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemMainBinding binding;

        CategoryViewHolder(ItemMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
