/*
 * Gives typed access to the dialog_finish layout, a FrameLayout root with one finishButton
 * TextView; bind wraps an existing tree and inflate creates one first.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

public final class DialogFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView finishButton;

  private DialogFinishBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView finishButton) {
    this.rootView = rootView;
    this.container = container;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, then attaches the root by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a FrameLayout fails with
    // ClassCastException before the missing-view check runs.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // finishButton is the only view searched for; if it is absent, the block is left and the
    // exception below names its resource.
    missingId: {
      id = R.id.finishButton;
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      return new DialogFinishBinding((FrameLayout) rootView, container, finishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
