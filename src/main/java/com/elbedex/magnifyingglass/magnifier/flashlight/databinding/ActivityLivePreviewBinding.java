package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivityLivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final Slider exposureSlider;

  @NonNull
  public final ImageView flashBtn;

  @NonNull
  public final ImageView liveBackPress;

  @NonNull
  public final NativeSmallShimmerBinding liveNativeAd;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Slider zoomSlider;

  private ActivityLivePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView captureBtn, @NonNull Slider exposureSlider, @NonNull ImageView flashBtn,
      @NonNull ImageView liveBackPress, @NonNull NativeSmallShimmerBinding liveNativeAd,
      @NonNull PreviewView previewView, @NonNull Slider zoomSlider) {
    this.rootView = rootView;
    this.captureBtn = captureBtn;
    this.exposureSlider = exposureSlider;
    this.flashBtn = flashBtn;
    this.liveBackPress = liveBackPress;
    this.liveNativeAd = liveNativeAd;
    this.previewView = previewView;
    this.zoomSlider = zoomSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captureBtn;
      ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.exposureSlider;
      Slider exposureSlider = ViewBindings.findChildViewById(rootView, id);
      if (exposureSlider == null) {
        break missingId;
      }

      id = R.id.flashBtn;
      ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.liveBackPress;
      ImageView liveBackPress = ViewBindings.findChildViewById(rootView, id);
      if (liveBackPress == null) {
        break missingId;
      }

      id = R.id.liveNativeAd;
      View liveNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (liveNativeAd == null) {
        break missingId;
      }
      NativeSmallShimmerBinding binding_liveNativeAd = NativeSmallShimmerBinding.bind(liveNativeAd);

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.zoomSlider;
      Slider zoomSlider = ViewBindings.findChildViewById(rootView, id);
      if (zoomSlider == null) {
        break missingId;
      }

      return new ActivityLivePreviewBinding((ConstraintLayout) rootView, captureBtn, exposureSlider,
          flashBtn, liveBackPress, binding_liveNativeAd, previewView, zoomSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
