/*
 * Binds the two buttons and the text view of R.layout.exit_dialoge to typed fields. inflate builds
 * the tree and calls bind on its root. bind checks the IDs in order and throws at the first
 * missing one, so every field of a returned instance is set.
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

public final class ExitDialogeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitNoBtn;

  @NonNull
  public final Button exitYesBtn;

  @NonNull
  public final TextView text;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * each view exists.
   */
  private ExitDialogeBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitNoBtn,
      @NonNull Button exitYesBtn, @NonNull TextView text) {
    this.rootView = rootView;
    this.exitNoBtn = exitNoBtn;
    this.exitYesBtn = exitYesBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, and attachment is done separately by
    // addView. This way bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.exit_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ExitDialogeBinding((ConstraintLayout) rootView, exitNoBtn, exitYesBtn, text);
    }
    // Suppose exitNoBtn resolves but exitYesBtn does not. Then the loop stops with id equal to
    // R.id.exitYesBtn, and the message names it in the form package:id/exitYesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
