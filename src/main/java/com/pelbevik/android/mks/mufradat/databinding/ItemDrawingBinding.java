/*
 * Wraps an inflated item_drawing view: a FrameLayout root and the image_drawing ImageView inside
 * it. A holder is built only when that ImageView is found; otherwise bind throws with the ID's
 * resource name.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

public final class ItemDrawingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDrawing;

  private ItemDrawingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageDrawing) {
    this.rootView = rootView;
    this.imageDrawing = imageDrawing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only on
    // request.
    View root = inflater.inflate(R.layout.item_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawingBinding bind(@NonNull View rootView) {
    int id;
    // If image_drawing is not found, control breaks past the return to the throw.
    missingId: {
      id = R.id.image_drawing;
      ImageView imageDrawing = rootView.findViewById(id);
      if (imageDrawing == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a FrameLayout.
      return new ItemDrawingBinding((FrameLayout) rootView, imageDrawing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
