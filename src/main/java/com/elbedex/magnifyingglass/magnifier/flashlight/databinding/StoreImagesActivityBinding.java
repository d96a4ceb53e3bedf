/*
 * Gives the saved-images screen typed access to its list, delete-all and back buttons, empty-state
 * image and texts, selection banner and a small ad placeholder. inflate builds the
 * store_images_activity tree and passes its root to bind. bind checks eight ids in a fixed order
 * and stops at the first absent one, throwing a NullPointerException with that id's resource name.
 * The ad slot is not kept as a plain view but wrapped in a NativeSmallShimmerBinding, so its own
 * children are reached through that nested binding.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class StoreImagesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final ImageView noImageFound;

  @NonNull
  public final TextView savedTextNotFound;

  @NonNull
  public final ConstraintLayout selectImageText;

  @NonNull
  public final ImageView storeBackpressBtn;

  /**
   * Nested binding whose root is the view found under the storeImgNativeAd id, not a direct view
   * reference.
   */
  @NonNull
  public final NativeSmallShimmerBinding storeImgNativeAd;

  @NonNull
  public final TextView textView4;

  private StoreImagesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageRecyclerView, @NonNull ImageView ivDeleteAll,
      @NonNull ImageView noImageFound, @NonNull TextView savedTextNotFound,
      @NonNull ConstraintLayout selectImageText, @NonNull ImageView storeBackpressBtn,
      @NonNull NativeSmallShimmerBinding storeImgNativeAd, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.ivDeleteAll = ivDeleteAll;
    this.noImageFound = noImageFound;
    this.savedTextNotFound = savedTextNotFound;
    this.selectImageText = selectImageText;
    this.storeBackpressBtn = storeBackpressBtn;
    this.storeImgNativeAd = storeImgNativeAd;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreImagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.store_images_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreImagesActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view; for example,
    // if ivDeleteAll is absent the exception names that id and no later lookup runs.
    missingId: {
      id = R.id.image_recyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivDeleteAll;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.no_image_found;
      ImageView noImageFound = ViewBindings.findChildViewById(rootView, id);
      if (noImageFound == null) {
        break missingId;
      }

      id = R.id.savedTextNotFound;
      TextView savedTextNotFound = ViewBindings.findChildViewById(rootView, id);
      if (savedTextNotFound == null) {
        break missingId;
      }

      id = R.id.select_image_text;
      ConstraintLayout selectImageText = ViewBindings.findChildViewById(rootView, id);
      if (selectImageText == null) {
        break missingId;
      }

      id = R.id.store_backpress_btn;
      ImageView storeBackpressBtn = ViewBindings.findChildViewById(rootView, id);
      if (storeBackpressBtn == null) {
        break missingId;
      }

      id = R.id.storeImgNativeAd;
      View storeImgNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (storeImgNativeAd == null) {
        break missingId;
      }
      // The nested bind runs before textView4 is looked up, so anything it throws comes ahead of a
      // missing-textView4 error.
      NativeSmallShimmerBinding binding_storeImgNativeAd = NativeSmallShimmerBinding.bind(storeImgNativeAd);

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails here with a
      // ClassCastException even when all ids are present.
      return new StoreImagesActivityBinding((ConstraintLayout) rootView, imageRecyclerView,
          ivDeleteAll, noImageFound, savedTextNotFound, selectImageText, storeBackpressBtn,
          binding_storeImgNativeAd, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
