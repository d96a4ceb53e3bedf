/*
 * Binds R.layout.exit_ad_dialoge, which has two buttons, a title and an inner ConstraintLayout, to
 * typed fields. inflate creates the tree and hands its root to bind. bind resolves each ID in turn
 * and throws on the first one it cannot find, so a returned instance has no null fields.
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

public final class ExitAdDialogeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This inner layout is separate from rootView. Both are ConstraintLayouts, but this one is a
   * descendant found under R.id.constraintLayout8.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final Button exitNoBtn;

  @NonNull
  public final Button exitYesBtn;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so construction goes through bind and receives only views that
   * have already been checked.
   */
  private ExitAdDialogeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull Button exitNoBtn,
      @NonNull Button exitYesBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.exitNoBtn = exitNoBtn;
    this.exitYesBtn = exitYesBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAdDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAdDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and addView attaches it afterwards when requested.
    // This keeps the value passed to bind equal to the layout root.
    View root = inflater.inflate(R.layout.exit_ad_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAdDialogeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.exitNoBtn;
      Button exitNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitNoBtn == null) {
        break missingId;
      }

      id = R.id.exitYesBtn;
      Button exitYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitYesBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other type throws
      // ClassCastException here.
      return new ExitAdDialogeBinding((ConstraintLayout) rootView, constraintLayout8, exitNoBtn,
          exitYesBtn, title);
    }
    // Suppose constraintLayout8 and exitNoBtn resolve but exitYesBtn does not. Then id is
    // R.id.exitYesBtn, and the message names it in the form package:id/exitYesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
