package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ImageView languagesBackPress;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneBtn,
      @NonNull ImageView languagesBackPress, @NonNull RecyclerView languagesRecyclerView) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.languagesBackPress = languagesBackPress;
    this.languagesRecyclerView = languagesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.languagesBackPress;
      ImageView languagesBackPress = ViewBindings.findChildViewById(rootView, id);
      if (languagesBackPress == null) {
        break missingId;
      }

      id = R.id.languagesRecyclerView;
      RecyclerView languagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      return new ActivityLanguagesBinding((ConstraintLayout) rootView, doneBtn, languagesBackPress,
          languagesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
