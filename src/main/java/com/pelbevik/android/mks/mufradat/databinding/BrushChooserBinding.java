/*
 * Gives typed access to the brush_chooser layout: a RelativeLayout root holding nine ImageButtons
 * for the brush sizes. bind looks each button up by id in a fixed order and builds the binding
 * only when all nine are found. inflate creates the tree from the layout and then hands it to
 * bind.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

/**
 * Fields are final and set once in the private constructor, so a binding always holds the views it
 * was built with.
 */
public final class BrushChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton largeBrush;

  @NonNull
  public final ImageButton mediumBrush;

  @NonNull
  public final ImageButton smallBrush;

  @NonNull
  public final ImageButton xlargeBrush;

  @NonNull
  public final ImageButton xmediumBrush;

  @NonNull
  public final ImageButton xsmallBrush;

  @NonNull
  public final ImageButton xxlargeBrush;

  @NonNull
  public final ImageButton xxmediumBrush;

  @NonNull
  public final ImageButton xxsmallBrush;

  private BrushChooserBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton largeBrush,
      @NonNull ImageButton mediumBrush, @NonNull ImageButton smallBrush,
      @NonNull ImageButton xlargeBrush, @NonNull ImageButton xmediumBrush,
      @NonNull ImageButton xsmallBrush, @NonNull ImageButton xxlargeBrush,
      @NonNull ImageButton xxmediumBrush, @NonNull ImageButton xxsmallBrush) {
    this.rootView = rootView;
    this.largeBrush = largeBrush;
    this.mediumBrush = mediumBrush;
    this.smallBrush = smallBrush;
    this.xlargeBrush = xlargeBrush;
    this.xmediumBrush = xmediumBrush;
    this.xsmallBrush = xsmallBrush;
    this.xxlargeBrush = xxlargeBrush;
    this.xxmediumBrush = xxmediumBrush;
    this.xxsmallBrush = xxsmallBrush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToRoot stays false
    // and addView attaches the root instead when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.brush_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushChooserBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so after a break it names the first
    // missing one.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error; the
    // block returns normally only when every lookup succeeded.
    missingId: {
      id = R.id.large_brush;
      ImageButton largeBrush = rootView.findViewById(id);
      if (largeBrush == null) {
        break missingId;
      }

      id = R.id.medium_brush;
      ImageButton mediumBrush = rootView.findViewById(id);
      if (mediumBrush == null) {
        break missingId;
      }

      id = R.id.small_brush;
      ImageButton smallBrush = rootView.findViewById(id);
      if (smallBrush == null) {
        break missingId;
      }

      id = R.id.xlarge_brush;
      ImageButton xlargeBrush = rootView.findViewById(id);
      if (xlargeBrush == null) {
        break missingId;
      }

      id = R.id.xmedium_brush;
      ImageButton xmediumBrush = rootView.findViewById(id);
      if (xmediumBrush == null) {
        break missingId;
      }

      id = R.id.xsmall_brush;
      ImageButton xsmallBrush = rootView.findViewById(id);
      if (xsmallBrush == null) {
        break missingId;
      }

      id = R.id.xxlarge_brush;
      ImageButton xxlargeBrush = rootView.findViewById(id);
      if (xxlargeBrush == null) {
        break missingId;
      }

      id = R.id.xxmedium_brush;
      ImageButton xxmediumBrush = rootView.findViewById(id);
      if (xxmediumBrush == null) {
        break missingId;
      }

      id = R.id.xxsmall_brush;
      ImageButton xxsmallBrush = rootView.findViewById(id);
      if (xxsmallBrush == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a different root type raises ClassCastException.
      return new BrushChooserBinding((RelativeLayout) rootView, largeBrush, mediumBrush,
          smallBrush, xlargeBrush, xmediumBrush, xsmallBrush, xxlargeBrush, xxmediumBrush,
          xxsmallBrush);
    }
    // getResourceName gives the full package:type/entry name. For example, if large_brush is found
    // but medium_brush is absent, the message ends with id/medium_brush.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
