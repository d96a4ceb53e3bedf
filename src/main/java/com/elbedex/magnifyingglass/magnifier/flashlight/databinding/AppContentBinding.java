/*
 * Binds R.layout.app_content to typed fields. Nine of the child views are direct fields, and two
 * included layouts are wrapped as nested NativeMediumShimmerBinding and MainToolbarBinding
 * objects. inflate builds the tree and passes its root to bind. bind walks the IDs in a fixed
 * order and builds each nested binding as soon as its include is found. The instance is created
 * only after every lookup succeeds, and the first missing ID raises an exception instead.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class AppContentBinding implements ViewBinding {
  /**
   * This is the root that bind received, cast to ConstraintLayout. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeMediumShimmerBinding homeNativeAd;

  @NonNull
  public final MaterialCardView imageMagnifierCard;

  @NonNull
  public final MainToolbarBinding include;

  @NonNull
  public final MaterialCardView liveImageCard;

  @NonNull
  public final ImageView loginCam;

  @NonNull
  public final ImageView loginImagePreview;

  @NonNull
  public final MaterialCardView saveFileCard;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * The constructor is private, so instances come only from bind with all arguments already
   * checked for null.
   */
  private AppContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeMediumShimmerBinding homeNativeAd,
      @NonNull MaterialCardView imageMagnifierCard, @NonNull MainToolbarBinding include,
      @NonNull MaterialCardView liveImageCard, @NonNull ImageView loginCam,
      @NonNull ImageView loginImagePreview, @NonNull MaterialCardView saveFileCard,
      @NonNull ImageView storeImage, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.homeNativeAd = homeNativeAd;
    this.imageMagnifierCard = imageMagnifierCard;
    this.include = include;
    this.liveImageCard = liveImageCard;
    this.loginCam = loginCam;
    this.loginImagePreview = loginImagePreview;
    this.saveFileCard = saveFileCard;
    this.storeImage = storeImage;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached on purpose, and addView below attaches it if asked. This
    // keeps bind working on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.app_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeNativeAd;
      // The included layout is fetched as a plain View and only then wrapped in its own binding.
      View homeNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (homeNativeAd == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining IDs are checked. A failure inside
      // the included layout therefore surfaces before any missing view further down is detected.
      NativeMediumShimmerBinding binding_homeNativeAd = NativeMediumShimmerBinding.bind(homeNativeAd);

      id = R.id.image_magnifier_card;
      MaterialCardView imageMagnifierCard = ViewBindings.findChildViewById(rootView, id);
      if (imageMagnifierCard == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Like homeNativeAd, the toolbar include is wrapped as soon as it is found. This happens
      // only after the null check, so MainToolbarBinding.bind never receives null.
      MainToolbarBinding binding_include = MainToolbarBinding.bind(include);

      id = R.id.live_image_card;
      MaterialCardView liveImageCard = ViewBindings.findChildViewById(rootView, id);
      if (liveImageCard == null) {
        break missingId;
      }

      id = R.id.login_cam;
      ImageView loginCam = ViewBindings.findChildViewById(rootView, id);
      if (loginCam == null) {
        break missingId;
      }

      id = R.id.login_Image_preview;
      ImageView loginImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (loginImagePreview == null) {
        break missingId;
      }

      id = R.id.save_file_card;
      MaterialCardView saveFileCard = ViewBindings.findChildViewById(rootView, id);
      if (saveFileCard == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other type throws
      // ClassCastException here.
      return new AppContentBinding((ConstraintLayout) rootView, binding_homeNativeAd,
          imageMagnifierCard, binding_include, liveImageCard, loginCam, loginImagePreview,
          saveFileCard, storeImage, textView, textView2, textView3);
    }
    // Suppose both includes and image_magnifier_card resolve but live_image_card does not. Then id
    // is R.id.live_image_card, and the message reports its full name, in the form
    // package:id/live_image_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
