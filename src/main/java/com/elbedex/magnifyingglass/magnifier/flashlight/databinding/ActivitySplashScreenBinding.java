/*
 * Binds the splash screen layout: a start button, a progress bar and an included small shimmer ad
 * block, which gets its own NativeSmallShimmerBinding. bind resolves the children in order, and
 * the first one missing decides the error. The nested bind then checks the included block's own
 * children, so a fault inside it surfaces as that binding's exception. Both inflate overloads go
 * through bind.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button letStartBtn;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NativeSmallShimmerBinding nativeLayout;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button letStartBtn, @NonNull ProgressBar loading,
      @NonNull NativeSmallShimmerBinding nativeLayout) {
    this.rootView = rootView;
    this.letStartBtn = letStartBtn;
    this.loading = loading;
    this.nativeLayout = nativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The view is attached below when asked, and the
    // one-argument inflate never attaches it.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.letStartBtn;
      Button letStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (letStartBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nativeLayout;
      // Looked up as a plain View and handed to NativeSmallShimmerBinding.bind, which casts it to
      // ConstraintLayout and looks up that block's own children. If nativeLayout itself is absent,
      // id still names it in the error below.
      View nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }
      NativeSmallShimmerBinding binding_nativeLayout = NativeSmallShimmerBinding.bind(nativeLayout);

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, letStartBtn, loading,
          binding_nativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
