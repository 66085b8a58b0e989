/*
 * Gives a fragment typed access to the HLS playback screen: a SurfaceView for video, a loading
 * spinner, a title text, a controls layout, and back, play/pause and rotate image buttons. inflate
 * expands R.layout.fragment_hls_player, optionally attaches it, and passes the root to bind. bind
 * resolves seven views in a fixed order and constructs the binding only when every one is found.
 * The binding keeps no other state; each field points at a view inside the inflated tree.
 */
package com.sytatix.malaysia.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sytatix.malaysia.R;

public final class FragmentHlsPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView playerBackButton;

  /**
   * A nested ConstraintLayout distinct from the root, which stays private and is reached only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout playerControlsLayout;

  @NonNull
  public final CircularProgressIndicator playerLoadingSpinner;

  @NonNull
  public final AppCompatImageView playerPlayPauseButton;

  @NonNull
  public final AppCompatImageView playerRotateButton;

  @NonNull
  public final AppCompatTextView playerTitleText;

  @NonNull
  public final SurfaceView playerVideoSurface;

  /**
   * Private, so the seven view arguments always come from bind's checked lookups, in the same
   * order as the fields.
   */
  private FragmentHlsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView playerBackButton,
      @NonNull ConstraintLayout playerControlsLayout,
      @NonNull CircularProgressIndicator playerLoadingSpinner,
      @NonNull AppCompatImageView playerPlayPauseButton,
      @NonNull AppCompatImageView playerRotateButton, @NonNull AppCompatTextView playerTitleText,
      @NonNull SurfaceView playerVideoSurface) {
    this.rootView = rootView;
    this.playerBackButton = playerBackButton;
    this.playerControlsLayout = playerControlsLayout;
    this.playerLoadingSpinner = playerLoadingSpinner;
    this.playerPlayPauseButton = playerPlayPauseButton;
    this.playerRotateButton = playerRotateButton;
    this.playerTitleText = playerTitleText;
    this.playerVideoSurface = playerVideoSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHlsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHlsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. A non-null parent is still used to create the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_hls_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHlsPlayerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its ID.
    int id;
    // Lookups run alphabetically by ID name: back button, controls layout, spinner, play/pause,
    // rotate, title, surface. The first null ends the chain, so later views are never searched and
    // at most one missing ID is reported.
    missingId: {
      id = R.id.player_back_button;
      AppCompatImageView playerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (playerBackButton == null) {
        break missingId;
      }

      id = R.id.player_controls_layout;
      // Each found view is cast to its declared type on assignment. A view of another class under
      // this ID throws ClassCastException rather than reaching the break.
      ConstraintLayout playerControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsLayout == null) {
        break missingId;
      }

      id = R.id.player_loading_spinner;
      CircularProgressIndicator playerLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (playerLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.player_play_pause_button;
      AppCompatImageView playerPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.player_rotate_button;
      AppCompatImageView playerRotateButton = ViewBindings.findChildViewById(rootView, id);
      if (playerRotateButton == null) {
        break missingId;
      }

      id = R.id.player_title_text;
      AppCompatTextView playerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (playerTitleText == null) {
        break missingId;
      }

      id = R.id.player_video_surface;
      // The surface is looked up last. If only player_video_surface is missing, the six earlier
      // lookups succeed before the break.
      SurfaceView playerVideoSurface = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoSurface == null) {
        break missingId;
      }

      // Casts the root explicitly. A layout whose top view is not a ConstraintLayout fails here
      // after all seven views were found.
      return new FragmentHlsPlayerBinding((ConstraintLayout) rootView, playerBackButton,
          playerControlsLayout, playerLoadingSpinner, playerPlayPauseButton, playerRotateButton,
          playerTitleText, playerVideoSurface);
    }
    // id holds the failed lookup. For a missing rotate button the message ends in
    // com.sytatix.malaysia:id/player_rotate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
