/*
 * Typed holder for the item_harokat layout: its FrameLayout root and the image_harokat ImageView.
 * bind either finds that image and returns a holder or throws a NullPointerException naming the
 * missing ID.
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

public final class ItemHarokatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageHarokat;

  private ItemHarokatBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageHarokat) {
    this.rootView = rootView;
    this.imageHarokat = imageHarokat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHarokatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHarokatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_harokat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHarokatBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after the block, which reports the ID.
    missingId: {
      id = R.id.image_harokat;
      ImageView imageHarokat = rootView.findViewById(id);
      if (imageHarokat == null) {
        break missingId;
      }

      return new ItemHarokatBinding((FrameLayout) rootView, imageHarokat);
    }
    // id still holds the failed ID, so the message names it, e.g. its "…:id/image_harokat" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
