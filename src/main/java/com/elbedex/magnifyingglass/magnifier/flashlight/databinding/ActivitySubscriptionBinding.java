/*
 * Gives typed access to the views of R.layout.activity_subscription so callers can use fourteen
 * child views through final fields instead of repeated lookups. A caller either calls inflate,
 * which builds the view tree and passes its root to bind, or calls bind directly on a root it has
 * already inflated. bind resolves every child by ID and builds the object through the private
 * constructor only when all of them are found. Otherwise it throws, so an instance that exists
 * never holds a null field.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbedex.magnifyingglass.magnifier.flashlight.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adFree;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView crossSubscription;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView tvTermsServices;

  @NonNull
  public final TextView tvUnsubscribe;

  /**
   * The constructor is private so that instances come only from bind, which passes in views it has
   * already checked for null.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adFree,
      @NonNull TextView appName, @NonNull ImageView bg, @NonNull ImageView crossSubscription,
      @NonNull LinearLayout linearLayout2, @NonNull TextView price,
      @NonNull ConstraintLayout priceLayout, @NonNull Button subscribeButton,
      @NonNull TextView subscription, @NonNull TextView subscriptionText, @NonNull TextView text,
      @NonNull ImageView tick, @NonNull TextView tvTermsServices, @NonNull TextView tvUnsubscribe) {
    this.rootView = rootView;
    this.adFree = adFree;
    this.appName = appName;
    this.bg = bg;
    this.crossSubscription = crossSubscription;
    this.linearLayout2 = linearLayout2;
    this.price = price;
    this.priceLayout = priceLayout;
    this.subscribeButton = subscribeButton;
    this.subscription = subscription;
    this.subscriptionText = subscriptionText;
    this.text = text;
    this.tick = tick;
    this.tvTermsServices = tvTermsServices;
    this.tvUnsubscribe = tvUnsubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when the caller asked to attach. The
    // parent is used only to build the root's layout params, and addView below does the attaching.
    // Because of this, bind always receives the layout root and not the parent that inflate(...,
    // true) would return.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // This block never finishes normally because it ends in a return. A break is the only way past
    // it, and it leads straight to the error path below.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was not
      // found.
      id = R.id.adFree;
      TextView adFree = ViewBindings.findChildViewById(rootView, id);
      if (adFree == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.crossSubscription;
      ImageView crossSubscription = ViewBindings.findChildViewById(rootView, id);
      if (crossSubscription == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.subscriptionText;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.tvTermsServices;
      TextView tvTermsServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsServices == null) {
        break missingId;
      }

      id = R.id.tvUnsubscribe;
      TextView tvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, adFree, appName, bg,
          crossSubscription, linearLayout2, price, priceLayout, subscribeButton, subscription,
          subscriptionText, text, tick, tvTermsServices, tvUnsubscribe);
    }
    // Suppose adFree and appName resolve but bg does not. Then id is R.id.bg, and getResourceName
    // turns it into a name of the form package:id/bg. The lookups run in a fixed order, so when
    // several views are missing, only the first one in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
