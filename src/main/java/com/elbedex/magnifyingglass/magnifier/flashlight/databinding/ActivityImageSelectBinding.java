package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageBackPress;

  @NonNull
  public final NativeMediumShimmerBinding selectImageNativeAd;

  @NonNull
  public final Button seletImageBtn;

  private ActivityImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImageBackPress, @NonNull NativeMediumShimmerBinding selectImageNativeAd,
      @NonNull Button seletImageBtn) {
    this.rootView = rootView;
    this.addImageBackPress = addImageBackPress;
    this.selectImageNativeAd = selectImageNativeAd;
    this.seletImageBtn = seletImageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addImageBackPress;
      ImageView addImageBackPress = ViewBindings.findChildViewById(rootView, id);
      if (addImageBackPress == null) {
        break missingId;
      }

      id = R.id.selectImageNativeAd;
      View selectImageNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (selectImageNativeAd == null) {
        break missingId;
      }
      NativeMediumShimmerBinding binding_selectImageNativeAd = NativeMediumShimmerBinding.bind(selectImageNativeAd);

      id = R.id.seletImageBtn;
      Button seletImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (seletImageBtn == null) {
        break missingId;
      }

      return new ActivityImageSelectBinding((ConstraintLayout) rootView, addImageBackPress,
          binding_selectImageNativeAd, seletImageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
