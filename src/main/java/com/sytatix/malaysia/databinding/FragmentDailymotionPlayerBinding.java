/*
 * Holds typed references to the Dailymotion player screen: a CircularProgressIndicator spinner and
 * a PlayerWebView under a ConstraintLayout root. inflate expands
 * R.layout.fragment_dailymotion_player without attaching it, adds it to the parent only when
 * asked, then passes the root to bind. bind resolves the two views in order and throws before
 * building anything if either is absent.
 */
package com.sytatix.malaysia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sytatix.malaysia.R;

public final class FragmentDailymotionPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator dailymotionLoadingSpinner;

  @NonNull
  public final PlayerWebView dailymotionPlayer;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private FragmentDailymotionPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator dailymotionLoadingSpinner,
      @NonNull PlayerWebView dailymotionPlayer) {
    this.rootView = rootView;
    this.dailymotionLoadingSpinner = dailymotionLoadingSpinner;
    this.dailymotionPlayer = dailymotionPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailymotionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailymotionPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the attachToParent check below is the only place
    // the root is added.
    View root = inflater.inflate(R.layout.fragment_dailymotion_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailymotionPlayerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its ID.
    int id;
    // The spinner is checked before the player. If both IDs are missing, the exception names
    // dailymotion_loading_spinner and never reaches the player lookup.
    missingId: {
      id = R.id.dailymotion_loading_spinner;
      CircularProgressIndicator dailymotionLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dailymotionLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.dailymotion_player;
      // The lookup's result is cast to PlayerWebView on assignment, so a view of another class
      // under this ID throws ClassCastException.
      PlayerWebView dailymotionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dailymotionPlayer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new FragmentDailymotionPlayerBinding((ConstraintLayout) rootView,
          dailymotionLoadingSpinner, dailymotionPlayer);
    }
    // Builds a message such as "Missing required view with ID:
    // com.sytatix.malaysia:id/dailymotion_player" from the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
