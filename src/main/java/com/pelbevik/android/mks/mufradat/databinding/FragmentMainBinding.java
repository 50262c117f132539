/*
 * Binds the fragment_main layout to typed view references: buttons named for four games and for
 * other apps, two images, and a recycler. inflate builds the tree and hands the root to bind. bind
 * looks up each required ID in field-name order and either returns a holder with every child
 * non-null or throws for the first one missing. Unlike the other screens, this layout has no back
 * button field.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton drawingGameBtn;

  @NonNull
  public final ImageButton harokatGameBtn;

  @NonNull
  public final ImageView imageCow;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageButton matchingGameBtn;

  @NonNull
  public final ImageButton otherAppsBtn;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final ImageButton writingGameBtn;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton drawingGameBtn, @NonNull ImageButton harokatGameBtn,
      @NonNull ImageView imageCow, @NonNull ImageView imageTimer,
      @NonNull ImageButton matchingGameBtn, @NonNull ImageButton otherAppsBtn,
      @NonNull RecyclerView recyclerMain, @NonNull ImageButton writingGameBtn) {
    this.rootView = rootView;
    this.drawingGameBtn = drawingGameBtn;
    this.harokatGameBtn = harokatGameBtn;
    this.imageCow = imageCow;
    this.imageTimer = imageTimer;
    this.matchingGameBtn = matchingGameBtn;
    this.otherAppsBtn = otherAppsBtn;
    this.recyclerMain = recyclerMain;
    this.writingGameBtn = writingGameBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is only for layout params, so bind sees the root itself
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id names the first view in
      // this sequence that was not found.
      id = R.id.drawing_game_btn;
      ImageButton drawingGameBtn = rootView.findViewById(id);
      if (drawingGameBtn == null) {
        break missingId;
      }

      id = R.id.harokat_game_btn;
      ImageButton harokatGameBtn = rootView.findViewById(id);
      if (harokatGameBtn == null) {
        break missingId;
      }

      id = R.id.image_cow;
      ImageView imageCow = rootView.findViewById(id);
      if (imageCow == null) {
        break missingId;
      }

      // imageTimer keeps a camel-case ID while its neighbours use underscores; the Java field name
      // is the same camelCase form either way, and the R.id constant here must match the layout's
      // ID as written.
      id = R.id.imageTimer;
      ImageView imageTimer = rootView.findViewById(id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.matching_game_btn;
      ImageButton matchingGameBtn = rootView.findViewById(id);
      if (matchingGameBtn == null) {
        break missingId;
      }

      id = R.id.other_apps_btn;
      ImageButton otherAppsBtn = rootView.findViewById(id);
      if (otherAppsBtn == null) {
        break missingId;
      }

      id = R.id.recycler_main;
      RecyclerView recyclerMain = rootView.findViewById(id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.writing_game_btn;
      ImageButton writingGameBtn = rootView.findViewById(id);
      if (writingGameBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, drawingGameBtn, harokatGameBtn,
          imageCow, imageTimer, matchingGameBtn, otherAppsBtn, recyclerMain, writingGameBtn);
    }
    // For example, if drawing_game_btn and harokat_game_btn are found but image_cow is not, the
    // message names R.id.image_cow as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
