/*
 * Binds the fragment_content layout to typed view references. The inflate overloads build the view
 * tree and pass its root to bind, which looks up each required child by ID and either builds the
 * holder or throws. Callers read the public fields for the back button, the two language buttons,
 * the image and the recycler, and show getRoot. Every field is final, so one holder always refers
 * to one tree.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button buttonArabic;

  @NonNull
  public final Button buttonEnglish;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final RecyclerView recyclerContent;

  private FragmentContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull Button buttonArabic, @NonNull Button buttonEnglish, @NonNull ImageView imageContent,
      @NonNull RecyclerView recyclerContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonArabic = buttonArabic;
    this.buttonEnglish = buttonEnglish;
    this.imageContent = imageContent;
    this.recyclerContent = recyclerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root
    // keeps only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create fitting layout params for the root;
    // attaching is always false here and done by hand below, so bind gets the same root either
    // way.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_arabic;
      Button buttonArabic = rootView.findViewById(id);
      if (buttonArabic == null) {
        break missingId;
      }

      id = R.id.button_english;
      Button buttonEnglish = rootView.findViewById(id);
      if (buttonEnglish == null) {
        break missingId;
      }

      id = R.id.image_content;
      ImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout; a
      // child of the wrong type would already have failed when it was assigned to its typed local.
      return new FragmentContentBinding((ConstraintLayout) rootView, backButton, buttonArabic,
          buttonEnglish, imageContent, recyclerContent);
    }
    // id still holds the lookup that failed. For example, if backButton and buttonArabic are found
    // but buttonEnglish is not, this resolves R.id.button_english to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
