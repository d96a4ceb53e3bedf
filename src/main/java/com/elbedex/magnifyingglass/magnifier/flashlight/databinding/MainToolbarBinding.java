/*
 * Binds the toolbar layout's three ImageViews, languages, menuBtn and subscribe, under a
 * ConstraintLayout root. Lookups run in that order inside the labelled block, and id is reassigned
 * before each one, so the exception names exactly the first id not found. Callers reach the views
 * through the public fields; the root is exposed only through getRoot.
 */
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

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView languages;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView subscribe;

  private MainToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView languages,
      @NonNull ImageView menuBtn, @NonNull ImageView subscribe) {
    this.rootView = rootView;
    this.languages = languages;
    this.menuBtn = menuBtn;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Example: if menuBtn is absent from the layout, languages is found, id becomes R.id.menuBtn
    // and the null check breaks out. The message then ends in menuBtn's resource name, and
    // subscribe is never looked up.
    missingId: {
      id = R.id.languages;
      ImageView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      return new MainToolbarBinding((ConstraintLayout) rootView, languages, menuBtn, subscribe);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, using
    // the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
