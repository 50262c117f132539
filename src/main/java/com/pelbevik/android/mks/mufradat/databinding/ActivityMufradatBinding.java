/*
 * Gives typed access to the activity_mufradat layout, whose root view is itself the
 * FragmentContainerView; inflate creates the view tree and bind wraps an existing one.
 */
package com.pelbevik.android.mks.mufradat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;

public final class ActivityMufradatBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @Nullable
  public final FragmentContainerView navMain;

  private ActivityMufradatBinding(@NonNull FragmentContainerView rootView,
      @Nullable FragmentContainerView navMain) {
    this.rootView = rootView;
    this.navMain = navMain;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMufradatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMufradatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent generate layout params for
    // the root. The root is added afterwards only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_mufradat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMufradatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    FragmentContainerView navMain = (FragmentContainerView) rootView;

    return new ActivityMufradatBinding((FragmentContainerView) rootView, navMain);
  }
}
