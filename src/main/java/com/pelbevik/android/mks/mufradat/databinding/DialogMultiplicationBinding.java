/*
 * Gives typed access to the dialog_multiplication layout. Under a ConstraintLayout root it exposes
 * an answer EditText, a clear image, close and submit buttons, a CustomKeyboard, and title,
 * question and message texts. bind finds each of these by id in field order and creates the
 * binding only when all eight exist; inflate builds the tree from the layout first.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.util.CustomKeyboard;

public final class DialogMultiplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final Button close;

  /**
   * Declared with the app's CustomKeyboard type, so the view under R.id.keyboard must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomKeyboard keyboard;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  private DialogMultiplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answer, @NonNull ImageView clear, @NonNull Button close,
      @NonNull CustomKeyboard keyboard, @NonNull TextView message, @NonNull TextView question,
      @NonNull Button submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.answer = answer;
    this.clear = clear;
    this.close = close;
    this.keyboard = keyboard;
    this.message = message;
    this.question = question;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, and the
    // parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_multiplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiplicationBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that view's id, which the error message below turns
    // into a resource name.
    int id;
    // Lookups run in declaration order, so a layout missing both clear and title reports clear,
    // the first one checked.
    missingId: {
      id = R.id.answer;
      EditText answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.keyboard;
      CustomKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogMultiplicationBinding((ConstraintLayout) rootView, answer, clear, close,
          keyboard, message, question, submit, title);
    }
    // The error text has the form "Missing required view with ID: " followed by the
    // package:id/name string from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
