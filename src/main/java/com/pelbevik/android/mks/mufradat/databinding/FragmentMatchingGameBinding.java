/*
 * Binds the fragment_matching_game layout to typed view references for a matching screen. The
 * screen has five numbered rows each of correct-mark images, flybird images, image buttons and
 * text buttons, plus a custom MatchDrawView, a refresh button and a back button. inflate builds
 * the tree and passes the root to bind, which checks every ID in field-name order and throws on
 * the first one missing. container is filled with the root itself rather than a looked-up child,
 * so container and getRoot share one view.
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
import androidx.viewbinding.ViewBinding;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.view.MatchDrawView;

public final class FragmentMatchingGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Not found by ID: bind assigns the cast root here, so container and rootView are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * correctImage1 to correctImage5 are each required ImageViews. bind checks them in numeric order
   * after backButton and reports the lowest-numbered one missing.
   */
  @NonNull
  public final ImageView correctImage1;

  @NonNull
  public final ImageView correctImage2;

  @NonNull
  public final ImageView correctImage3;

  @NonNull
  public final ImageView correctImage4;

  @NonNull
  public final ImageView correctImage5;

  /**
   * Typed as the app's MatchDrawView, so the view under R.id.drawView must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MatchDrawView drawView;

  /**
   * flybird1 to flybird5 are required ImageViews, looked up right after drawView in numeric order.
   */
  @NonNull
  public final ImageView flybird1;

  @NonNull
  public final ImageView flybird2;

  @NonNull
  public final ImageView flybird3;

  @NonNull
  public final ImageView flybird4;

  @NonNull
  public final ImageView flybird5;

  /**
   * image1 to image5 are ImageButtons; bind checks all five before refreshImage.
   */
  @NonNull
  public final ImageButton image1;

  @NonNull
  public final ImageButton image2;

  @NonNull
  public final ImageButton image3;

  @NonNull
  public final ImageButton image4;

  @NonNull
  public final ImageButton image5;

  /**
   * Looked up between image5 and text1, following field-name order, so a missing refreshImage is
   * reported before any text button is checked.
   */
  @NonNull
  public final ImageButton refreshImage;

  /**
   * text1 to text5 are ImageButtons, not text views, and are the last five lookups in bind.
   */
  @NonNull
  public final ImageButton text1;

  @NonNull
  public final ImageButton text2;

  @NonNull
  public final ImageButton text3;

  @NonNull
  public final ImageButton text4;

  @NonNull
  public final ImageButton text5;

  private FragmentMatchingGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout container,
      @NonNull ImageView correctImage1, @NonNull ImageView correctImage2,
      @NonNull ImageView correctImage3, @NonNull ImageView correctImage4,
      @NonNull ImageView correctImage5, @NonNull MatchDrawView drawView,
      @NonNull ImageView flybird1, @NonNull ImageView flybird2, @NonNull ImageView flybird3,
      @NonNull ImageView flybird4, @NonNull ImageView flybird5, @NonNull ImageButton image1,
      @NonNull ImageButton image2, @NonNull ImageButton image3, @NonNull ImageButton image4,
      @NonNull ImageButton image5, @NonNull ImageButton refreshImage, @NonNull ImageButton text1,
      @NonNull ImageButton text2, @NonNull ImageButton text3, @NonNull ImageButton text4,
      @NonNull ImageButton text5) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.correctImage1 = correctImage1;
    this.correctImage2 = correctImage2;
    this.correctImage3 = correctImage3;
    this.correctImage4 = correctImage4;
    this.correctImage5 = correctImage5;
    this.drawView = drawView;
    this.flybird1 = flybird1;
    this.flybird2 = flybird2;
    this.flybird3 = flybird3;
    this.flybird4 = flybird4;
    this.flybird5 = flybird5;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.refreshImage = refreshImage;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchingGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; the parent only supplies layout params, and attaching is
    // done by hand below so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_matching_game, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchingGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Every step writes its ID into id first, so a break leaves id naming the exact view that
      // was missing.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // Needs no null check because the root is the container. A root that is not a
      // ConstraintLayout throws ClassCastException here, after backButton but before correctImage1
      // is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.correctImage1;
      ImageView correctImage1 = rootView.findViewById(id);
      if (correctImage1 == null) {
        break missingId;
      }

      id = R.id.correctImage2;
      ImageView correctImage2 = rootView.findViewById(id);
      if (correctImage2 == null) {
        break missingId;
      }

      id = R.id.correctImage3;
      ImageView correctImage3 = rootView.findViewById(id);
      if (correctImage3 == null) {
        break missingId;
      }

      id = R.id.correctImage4;
      ImageView correctImage4 = rootView.findViewById(id);
      if (correctImage4 == null) {
        break missingId;
      }

      id = R.id.correctImage5;
      ImageView correctImage5 = rootView.findViewById(id);
      if (correctImage5 == null) {
        break missingId;
      }

      id = R.id.drawView;
      // The generic lookup is cast to MatchDrawView on assignment; another view class under this
      // ID fails with ClassCastException rather than as missing.
      MatchDrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.flybird1;
      ImageView flybird1 = rootView.findViewById(id);
      if (flybird1 == null) {
        break missingId;
      }

      id = R.id.flybird2;
      ImageView flybird2 = rootView.findViewById(id);
      if (flybird2 == null) {
        break missingId;
      }

      id = R.id.flybird3;
      ImageView flybird3 = rootView.findViewById(id);
      if (flybird3 == null) {
        break missingId;
      }

      id = R.id.flybird4;
      ImageView flybird4 = rootView.findViewById(id);
      if (flybird4 == null) {
        break missingId;
      }

      id = R.id.flybird5;
      ImageView flybird5 = rootView.findViewById(id);
      if (flybird5 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageButton image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageButton image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageButton image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageButton image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageButton image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.refreshImage;
      ImageButton refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.text1;
      ImageButton text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      ImageButton text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      ImageButton text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      ImageButton text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      ImageButton text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      // Reached only after all twenty-three child lookups succeed. rootView and container receive
      // the same cast root, so there are twenty-four distinct views in all.
      return new FragmentMatchingGameBinding((ConstraintLayout) rootView, backButton, container,
          correctImage1, correctImage2, correctImage3, correctImage4, correctImage5, drawView,
          flybird1, flybird2, flybird3, flybird4, flybird5, image1, image2, image3, image4, image5,
          refreshImage, text1, text2, text3, text4, text5);
    }
    // For example, if every lookup through image5 succeeds but refreshImage is absent, id is
    // R.id.refreshImage, and getResourceName turns it into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
