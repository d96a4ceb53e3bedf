/*
 * Inflates or wraps the permission screen's layout and hands out typed references to its button
 * and text view, checked once at bind time. Both inflate methods lead into bind, which looks up
 * each required child by id and fails fast if one is absent, so code holding a binding can use its
 * public fields without null checks. The root must be a ConstraintLayout, or the cast in bind
 * throws ClassCastException.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowBtn;

  @NonNull
  public final TextView permissionText;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button allowBtn,
      @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build layout params; attaching, when
    // asked, happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id always holds
    // the id being looked up, so if permissionText is missing the message names that resource, not
    // allowBtn.
    missingId: {
      id = R.id.allowBtn;
      Button allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.permissionText;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((ConstraintLayout) rootView, allowBtn, permissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
