/*
 * Exposes the home screen's views as typed fields: a top bar, share and options image buttons, a
 * RecyclerView list and a FrameLayout banner container, all under a ConstraintLayout root. inflate
 * builds R.layout.fragment_home detached, attaches it only on request, and hands it to bind. bind
 * must find all five views before it constructs the binding, and otherwise throws with the name of
 * the first one it could not find.
 */
package com.sytatix.malaysia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytatix.malaysia.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final AppCompatImageView homeOptionsButton;

  @NonNull
  public final AppCompatImageView homeShareButton;

  @NonNull
  public final ConstraintLayout homeTopBar;

  /**
   * Private; bind is the only caller, so no field can hold null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RecyclerView homeList,
      @NonNull AppCompatImageView homeOptionsButton, @NonNull AppCompatImageView homeShareButton,
      @NonNull ConstraintLayout homeTopBar) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.homeList = homeList;
    this.homeOptionsButton = homeOptionsButton;
    this.homeShareButton = homeShareButton;
    this.homeTopBar = homeTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving that decision to the attachToParent flag below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its ID.
    int id;
    // The banner container is checked first and the top bar last. If home_list and home_top_bar
    // are both missing, only home_list is reported, since the chain stops there.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.home_list;
      // The result is cast to RecyclerView on assignment, so a different view class under
      // home_list throws ClassCastException.
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.home_options_button;
      AppCompatImageView homeOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (homeOptionsButton == null) {
        break missingId;
      }

      id = R.id.home_share_button;
      AppCompatImageView homeShareButton = ViewBindings.findChildViewById(rootView, id);
      if (homeShareButton == null) {
        break missingId;
      }

      id = R.id.home_top_bar;
      ConstraintLayout homeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBar == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerContainer, homeList,
          homeOptionsButton, homeShareButton, homeTopBar);
    }
    // Produces a message such as "Missing required view with ID:
    // com.sytatix.malaysia:id/home_share_button" from the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
