/*
 * Gives typed access to the root ConstraintLayout and sixteen child views of the
 * fragment_writing_game layout: back, arrow and eraser buttons, a frame, five star images, a
 * preview image and five custom writing views. inflate builds the view tree and passes it to bind,
 * which finds each view by ID and either returns a complete holder or throws, naming an ID it
 * could not find. The fields are final and set once, so a binding always refers to the views it
 * was built with.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.view.WritingBottomDot;
import com.pelbevik.android.mks.mufradat.view.WritingCover;
import com.pelbevik.android.mks.mufradat.view.WritingGuide;
import com.pelbevik.android.mks.mufradat.view.WritingTopDot;
import com.pelbevik.android.mks.mufradat.view.WritingUserPath;

public final class FragmentWritingGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageButton boardEraser;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The five stars are separate fields, not an array, so code that walks them must name each of
   * goldStar0 to goldStar4.
   */
  @NonNull
  public final ImageView goldStar0;

  @NonNull
  public final ImageView goldStar1;

  @NonNull
  public final ImageView goldStar2;

  @NonNull
  public final ImageView goldStar3;

  @NonNull
  public final ImageView goldStar4;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageButton nextArrow;

  @NonNull
  public final ImageButton prevArrow;

  @NonNull
  public final WritingBottomDot writingBottomDot;

  @NonNull
  public final WritingCover writingCover;

  @NonNull
  public final WritingGuide writingGuide;

  @NonNull
  public final WritingTopDot writingTopDot;

  @NonNull
  public final WritingUserPath writingUserPath;

  /**
   * Private, so every instance comes from bind and every field has passed its null check.
   */
  private FragmentWritingGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageButton boardEraser,
      @NonNull FrameLayout frameContainer, @NonNull ImageView goldStar0,
      @NonNull ImageView goldStar1, @NonNull ImageView goldStar2, @NonNull ImageView goldStar3,
      @NonNull ImageView goldStar4, @NonNull ImageView imagePreview, @NonNull ImageButton nextArrow,
      @NonNull ImageButton prevArrow, @NonNull WritingBottomDot writingBottomDot,
      @NonNull WritingCover writingCover, @NonNull WritingGuide writingGuide,
      @NonNull WritingTopDot writingTopDot, @NonNull WritingUserPath writingUserPath) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.boardEraser = boardEraser;
    this.frameContainer = frameContainer;
    this.goldStar0 = goldStar0;
    this.goldStar1 = goldStar1;
    this.goldStar2 = goldStar2;
    this.goldStar3 = goldStar3;
    this.goldStar4 = goldStar4;
    this.imagePreview = imagePreview;
    this.nextArrow = nextArrow;
    this.prevArrow = prevArrow;
    this.writingBottomDot = writingBottomDot;
    this.writingCover = writingCover;
    this.writingGuide = writingGuide;
    this.writingTopDot = writingTopDot;
    this.writingUserPath = writingUserPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWritingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWritingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_writing_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWritingGameBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw.
    // Lookups run in field order, so if both board_eraser and gold_star3 are missing, the message
    // names board_eraser.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.board_eraser;
      ImageButton boardEraser = rootView.findViewById(id);
      if (boardEraser == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.gold_star0;
      ImageView goldStar0 = rootView.findViewById(id);
      if (goldStar0 == null) {
        break missingId;
      }

      id = R.id.gold_star1;
      ImageView goldStar1 = rootView.findViewById(id);
      if (goldStar1 == null) {
        break missingId;
      }

      id = R.id.gold_star2;
      ImageView goldStar2 = rootView.findViewById(id);
      if (goldStar2 == null) {
        break missingId;
      }

      id = R.id.gold_star3;
      ImageView goldStar3 = rootView.findViewById(id);
      if (goldStar3 == null) {
        break missingId;
      }

      id = R.id.gold_star4;
      ImageView goldStar4 = rootView.findViewById(id);
      if (goldStar4 == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.next_arrow;
      ImageButton nextArrow = rootView.findViewById(id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.prev_arrow;
      ImageButton prevArrow = rootView.findViewById(id);
      if (prevArrow == null) {
        break missingId;
      }

      id = R.id.writing_bottom_dot;
      WritingBottomDot writingBottomDot = rootView.findViewById(id);
      if (writingBottomDot == null) {
        break missingId;
      }

      id = R.id.writing_cover;
      WritingCover writingCover = rootView.findViewById(id);
      if (writingCover == null) {
        break missingId;
      }

      id = R.id.writing_guide;
      WritingGuide writingGuide = rootView.findViewById(id);
      if (writingGuide == null) {
        break missingId;
      }

      id = R.id.writing_top_dot;
      WritingTopDot writingTopDot = rootView.findViewById(id);
      if (writingTopDot == null) {
        break missingId;
      }

      id = R.id.writing_user_path;
      WritingUserPath writingUserPath = rootView.findViewById(id);
      if (writingUserPath == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentWritingGameBinding((ConstraintLayout) rootView, backButton, boardEraser,
          frameContainer, goldStar0, goldStar1, goldStar2, goldStar3, goldStar4, imagePreview,
          nextArrow, prevArrow, writingBottomDot, writingCover, writingGuide, writingTopDot,
          writingUserPath);
    }
    // getResourceName gives the full "package:type/entry" name of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
