/*
 * Binds the views of R.layout.activity_view_image to typed fields, including an included layout
 * that is exposed as a nested NativeSmallShimmerBinding. inflate creates the tree and hands its
 * root to bind. bind resolves the eight direct children by ID, then finds the included view and
 * wraps it in its own binding. It throws on the first ID it cannot find, so a returned instance
 * has every field set.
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

public final class ActivityViewImageBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and it is returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView capturedImageView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView deleteCapturedImage;

  @NonNull
  public final TextView empty;

  @NonNull
  public final MaterialCardView imageLayout;

  @NonNull
  public final ImageView shareFileBtn;

  @NonNull
  public final TextView textViewCapturedImage;

  @NonNull
  public final ImageView viewImageBackpress;

  /**
   * This field holds a binding over the included layout, not a View. The views inside the include
   * are reached through its fields, and the include's own root through its getRoot.
   */
  @NonNull
  public final NativeSmallShimmerBinding viewImageNativeAd;

  /**
   * The constructor is private so that construction goes through bind, which guarantees that none
   * of these arguments is null.
   */
  private ActivityViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView capturedImageView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView deleteCapturedImage, @NonNull TextView empty,
      @NonNull MaterialCardView imageLayout, @NonNull ImageView shareFileBtn,
      @NonNull TextView textViewCapturedImage, @NonNull ImageView viewImageBackpress,
      @NonNull NativeSmallShimmerBinding viewImageNativeAd) {
    this.rootView = rootView;
    this.capturedImageView = capturedImageView;
    this.constraintLayout3 = constraintLayout3;
    this.deleteCapturedImage = deleteCapturedImage;
    this.empty = empty;
    this.imageLayout = imageLayout;
    this.shareFileBtn = shareFileBtn;
    this.textViewCapturedImage = textViewCapturedImage;
    this.viewImageBackpress = viewImageBackpress;
    this.viewImageNativeAd = viewImageNativeAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachment, when requested, is done by addView
    // afterwards. This way the value passed on to bind is the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captured_image_view;
      ImageView capturedImageView = ViewBindings.findChildViewById(rootView, id);
      if (capturedImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.delete_captured_image;
      ImageView deleteCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteCapturedImage == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.image_layout;
      MaterialCardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.share_file_btn;
      ImageView shareFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFileBtn == null) {
        break missingId;
      }

      id = R.id.textView_captured_image;
      TextView textViewCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCapturedImage == null) {
        break missingId;
      }

      id = R.id.view_image_backpress;
      ImageView viewImageBackpress = ViewBindings.findChildViewById(rootView, id);
      if (viewImageBackpress == null) {
        break missingId;
      }

      id = R.id.viewImageNativeAd;
      // The include is fetched as a plain View because this class does not use its concrete type.
      // It is then handed to NativeSmallShimmerBinding.bind to get the nested binding.
      View viewImageNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (viewImageNativeAd == null) {
        break missingId;
      }
      // This call runs only after the null check, so the nested bind never receives null. Any
      // exception it throws comes out of this call directly rather than through the missingId path
      // below.
      NativeSmallShimmerBinding binding_viewImageNativeAd = NativeSmallShimmerBinding.bind(viewImageNativeAd);

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityViewImageBinding((ConstraintLayout) rootView, capturedImageView,
          constraintLayout3, deleteCapturedImage, empty, imageLayout, shareFileBtn,
          textViewCapturedImage, viewImageBackpress, binding_viewImageNativeAd);
    }
    // Suppose captured_image_view, constraintLayout3 and delete_captured_image resolve but
    // R.id.empty does not. Then id is R.id.empty, and the exception message ends with its full
    // resource name, in the form package:id/empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
