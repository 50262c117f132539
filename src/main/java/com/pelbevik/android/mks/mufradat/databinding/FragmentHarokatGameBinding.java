/*
 * Binds the fragment_harokat_game layout to typed view references: five harokat images, sound,
 * finish and trash buttons, a frame, a linear layout, a recycler and an image. inflate builds the
 * tree and hands the root to bind. bind checks each required child ID in field-name order and
 * throws on the first one missing. The container field is not a separate child: bind fills it with
 * the root itself, so container and getRoot refer to one view.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

public final class FragmentHarokatGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton finishButton;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The five harokat image fields are all required. bind checks them in the order dammah,
   * dammatain, fathah, sukun, tasdid, and reports only the first one missing.
   */
  @NonNull
  public final ImageView harokatDammah;

  @NonNull
  public final ImageView harokatDammatain;

  @NonNull
  public final ImageView harokatFathah;

  @NonNull
  public final ImageView harokatSukun;

  @NonNull
  public final ImageView harokatTasdid;

  @NonNull
  public final ImageButton imageSound;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerHarokat;

  @NonNull
  public final ImageView textHarokatImage;

  @NonNull
  public final ImageButton trashButton;

  private FragmentHarokatGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout container,
      @NonNull ImageButton finishButton, @NonNull FrameLayout frameLayout,
      @NonNull ImageView harokatDammah, @NonNull ImageView harokatDammatain,
      @NonNull ImageView harokatFathah, @NonNull ImageView harokatSukun,
      @NonNull ImageView harokatTasdid, @NonNull ImageButton imageSound,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerHarokat,
      @NonNull ImageView textHarokatImage, @NonNull ImageButton trashButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.finishButton = finishButton;
    this.frameLayout = frameLayout;
    this.harokatDammah = harokatDammah;
    this.harokatDammatain = harokatDammatain;
    this.harokatFathah = harokatFathah;
    this.harokatSukun = harokatSukun;
    this.harokatTasdid = harokatTasdid;
    this.imageSound = imageSound;
    this.linearLayout = linearLayout;
    this.recyclerHarokat = recyclerHarokat;
    this.textHarokatImage = textHarokatImage;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHarokatGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHarokatGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; the parent is used only for layout params, and attaching
    // happens by hand below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_harokat_game, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHarokatGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Storing each ID in id before its lookup lets the code after the block report exactly which
      // view was missing.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the container. A missing
      // backButton is still reported first, but a root that is not a ConstraintLayout throws
      // ClassCastException here before finishButton is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.finishButton;
      ImageButton finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.harokatDammah;
      ImageView harokatDammah = rootView.findViewById(id);
      if (harokatDammah == null) {
        break missingId;
      }

      id = R.id.harokatDammatain;
      ImageView harokatDammatain = rootView.findViewById(id);
      if (harokatDammatain == null) {
        break missingId;
      }

      id = R.id.harokatFathah;
      ImageView harokatFathah = rootView.findViewById(id);
      if (harokatFathah == null) {
        break missingId;
      }

      id = R.id.harokatSukun;
      ImageView harokatSukun = rootView.findViewById(id);
      if (harokatSukun == null) {
        break missingId;
      }

      id = R.id.harokatTasdid;
      ImageView harokatTasdid = rootView.findViewById(id);
      if (harokatTasdid == null) {
        break missingId;
      }

      id = R.id.imageSound;
      // A button of another class under R.id.imageSound would throw ClassCastException on this
      // assignment rather than breaking out as missing.
      ImageButton imageSound = rootView.findViewById(id);
      if (imageSound == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerHarokat;
      RecyclerView recyclerHarokat = rootView.findViewById(id);
      if (recyclerHarokat == null) {
        break missingId;
      }

      id = R.id.textHarokatImage;
      ImageView textHarokatImage = rootView.findViewById(id);
      if (textHarokatImage == null) {
        break missingId;
      }

      id = R.id.trashButton;
      ImageButton trashButton = rootView.findViewById(id);
      if (trashButton == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object already stored in container, so
      // both fields and getRoot return one instance.
      return new FragmentHarokatGameBinding((ConstraintLayout) rootView, backButton, container,
          finishButton, frameLayout, harokatDammah, harokatDammatain, harokatFathah, harokatSukun,
          harokatTasdid, imageSound, linearLayout, recyclerHarokat, textHarokatImage, trashButton);
    }
    // For example, if every lookup through imageSound succeeds but linearLayout is absent, id is
    // R.id.linearLayout, and getResourceName resolves it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
