/*
 * Wraps a layout whose root is a single ImageView. There are no children to look up, so bind only
 * casts the root and hands it out twice, as both the root and imageCaptured, which are therefore
 * the same object.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ImageItemsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageCaptured;

  private ImageItemsBinding(@NonNull ImageView rootView, @NonNull ImageView imageCaptured) {
    this.rootView = rootView;
    this.imageCaptured = imageCaptured;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemsBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is caught here and reported as a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageCaptured = (ImageView) rootView;

    return new ImageItemsBinding((ImageView) rootView, imageCaptured);
  }
}
