package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeSmallShimmerBinding imagePickerNativeAd;

  @NonNull
  public final ImageView pickedImage;

  @NonNull
  public final ImageView pickerBackPress;

  @NonNull
  public final Slider zoomSlider;

  private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeSmallShimmerBinding imagePickerNativeAd, @NonNull ImageView pickedImage,
      @NonNull ImageView pickerBackPress, @NonNull Slider zoomSlider) {
    this.rootView = rootView;
    this.imagePickerNativeAd = imagePickerNativeAd;
    this.pickedImage = pickedImage;
    this.pickerBackPress = pickerBackPress;
    this.zoomSlider = zoomSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePickerNativeAd;
      View imagePickerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerNativeAd == null) {
        break missingId;
      }
      NativeSmallShimmerBinding binding_imagePickerNativeAd = NativeSmallShimmerBinding.bind(imagePickerNativeAd);

      id = R.id.pickedImage;
      ImageView pickedImage = ViewBindings.findChildViewById(rootView, id);
      if (pickedImage == null) {
        break missingId;
      }

      id = R.id.pickerBackPress;
      ImageView pickerBackPress = ViewBindings.findChildViewById(rootView, id);
      if (pickerBackPress == null) {
        break missingId;
      }

      id = R.id.zoomSlider;
      Slider zoomSlider = ViewBindings.findChildViewById(rootView, id);
      if (zoomSlider == null) {
        break missingId;
      }

      return new ActivityImagePickerBinding((ConstraintLayout) rootView,
          binding_imagePickerNativeAd, pickedImage, pickerBackPress, zoomSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
