/*
 * Binds the fragment_drawing_game layout to typed view references for a drawing screen: a custom
 * DrawingView, its image, tool buttons, two color rows, a frame and a recycler. inflate builds the
 * tree and hands the root to bind. bind checks every required ID in field-name order and stops at
 * the first one not found. A finished holder carries eleven non-null children plus the root, all
 * final.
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
import com.pelbevik.android.mks.mufradat.view.DrawingView;

public final class FragmentDrawingGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageButton boardEraser;

  @NonNull
  public final ImageButton crayonBtn;

  @NonNull
  public final ImageView drawingImage;

  /**
   * Typed as the app's DrawingView, so the view under R.id.drawingView must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final ImageButton eraserBtn;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton magicBtn;

  @NonNull
  public final LinearLayout paintColors;

  /**
   * A separate LinearLayout from paintColors with its own ID; both are required, and bind checks
   * paintColors first.
   */
  @NonNull
  public final LinearLayout paintColors1;

  @NonNull
  public final RecyclerView recyclerDraw;

  private FragmentDrawingGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageButton boardEraser,
      @NonNull ImageButton crayonBtn, @NonNull ImageView drawingImage,
      @NonNull DrawingView drawingView, @NonNull ImageButton eraserBtn,
      @NonNull FrameLayout frameLayout, @NonNull ImageButton magicBtn,
      @NonNull LinearLayout paintColors, @NonNull LinearLayout paintColors1,
      @NonNull RecyclerView recyclerDraw) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.boardEraser = boardEraser;
    this.crayonBtn = crayonBtn;
    this.drawingImage = drawingImage;
    this.drawingView = drawingView;
    this.eraserBtn = eraserBtn;
    this.frameLayout = frameLayout;
    this.magicBtn = magicBtn;
    this.paintColors = paintColors;
    this.paintColors1 = paintColors1;
    this.recyclerDraw = recyclerDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawingGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is not attached anywhere and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done by hand below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_drawing_game, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawingGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so a break leaves id naming the view
      // that was missing.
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

      id = R.id.crayonBtn;
      ImageButton crayonBtn = rootView.findViewById(id);
      if (crayonBtn == null) {
        break missingId;
      }

      id = R.id.drawingImage;
      ImageView drawingImage = rootView.findViewById(id);
      if (drawingImage == null) {
        break missingId;
      }

      id = R.id.drawingView;
      // The generic findViewById result is cast to the local's type on assignment, so a view of
      // another class under this ID throws ClassCastException instead of breaking out.
      DrawingView drawingView = rootView.findViewById(id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.eraserBtn;
      ImageButton eraserBtn = rootView.findViewById(id);
      if (eraserBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.magicBtn;
      ImageButton magicBtn = rootView.findViewById(id);
      if (magicBtn == null) {
        break missingId;
      }

      id = R.id.paint_colors;
      LinearLayout paintColors = rootView.findViewById(id);
      if (paintColors == null) {
        break missingId;
      }

      id = R.id.paint_colors1;
      LinearLayout paintColors1 = rootView.findViewById(id);
      if (paintColors1 == null) {
        break missingId;
      }

      id = R.id.recycler_draw;
      RecyclerView recyclerDraw = rootView.findViewById(id);
      if (recyclerDraw == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeeded. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDrawingGameBinding((ConstraintLayout) rootView, backButton, boardEraser,
          crayonBtn, drawingImage, drawingView, eraserBtn, frameLayout, magicBtn, paintColors,
          paintColors1, recyclerDraw);
    }
    // For example, if everything up to magicBtn is found but paint_colors is missing, id is
    // R.id.paint_colors, and getResourceName turns it into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
