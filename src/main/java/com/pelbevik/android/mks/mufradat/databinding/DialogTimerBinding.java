/*
 * Gives typed access to the dialog_timer layout: a ConstraintLayout root with decrease and
 * increase images, negative and positive buttons, a SeekBar, and title, message, textTimer and
 * textView texts. bind looks up the nine views by id in a fixed order and fails fast on the first
 * absent one. inflate inflates the layout and passes the result to bind.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

/**
 * Every view field is final and non-null once constructed, because the private constructor is
 * reached only from bind after all lookups succeed.
 */
public final class DialogTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  private DialogTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView decrease,
      @NonNull ImageView increase, @NonNull TextView message, @NonNull Button negative,
      @NonNull Button positive, @NonNull SeekBar seekBar, @NonNull TextView textTimer,
      @NonNull TextView textView, @NonNull TextView title) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.seekBar = seekBar;
    this.textTimer = textTimer;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; the root is added to it by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this block, with id left on the missing view's
    // id.
    missingId: {
      id = R.id.decrease;
      ImageView decrease = rootView.findViewById(id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = rootView.findViewById(id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      // Each lookup's declared type must match the view in the layout; a different class makes the
      // assignment throw ClassCastException rather than breaking out.
      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = rootView.findViewById(id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine views were found.
      return new DialogTimerBinding((ConstraintLayout) rootView, decrease, increase, message,
          negative, positive, seekBar, textTimer, textView, title);
    }
    // For example, if textTimer were missing, the exception reads "Missing required view with ID:
    // " plus the package-qualified name ending in id/textTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
