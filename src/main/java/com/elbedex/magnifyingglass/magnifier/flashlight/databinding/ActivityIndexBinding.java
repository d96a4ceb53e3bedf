package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppContentBinding appContent;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navigation;

  private ActivityIndexBinding(@NonNull DrawerLayout rootView,
      @NonNull AppContentBinding appContent, @NonNull DrawerLayout drawer,
      @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.appContent = appContent;
    this.drawer = drawer;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appContent;
      View appContent = ViewBindings.findChildViewById(rootView, id);
      if (appContent == null) {
        break missingId;
      }
      AppContentBinding binding_appContent = AppContentBinding.bind(appContent);

      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityIndexBinding((DrawerLayout) rootView, binding_appContent, drawer,
          navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
