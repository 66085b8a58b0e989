/*
 * Binds the info screen: a WebView, a top bar with a back button and a title, and loading and
 * failure views made of a spinner, a retry layout, a failure icon and text, and a MaterialButton
 * for retry. inflate expands R.layout.fragment_info detached, adds it to the parent only when
 * asked, then passes it to bind. bind resolves nine views in a fixed alphabetical order and builds
 * the binding only after all nine are found. The binding keeps no state beyond these references
 * and the private root returned by getRoot.
 */
package com.sytatix.malaysia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sytatix.malaysia.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView infoBackButton;

  @NonNull
  public final AppCompatImageView infoLoadingFailureIcon;

  @NonNull
  public final AppCompatTextView infoLoadingFailureText;

  @NonNull
  public final CircularProgressIndicator infoLoadingSpinner;

  @NonNull
  public final MaterialButton infoRetryButton;

  /**
   * Besides the root, this and infoTopBar are two more ConstraintLayouts found by ID. Only the
   * root is cast explicitly; these are typed through their lookups.
   */
  @NonNull
  public final ConstraintLayout infoRetryLayout;

  @NonNull
  public final AppCompatTextView infoTitle;

  @NonNull
  public final ConstraintLayout infoTopBar;

  @NonNull
  public final WebView infoWebViewer;

  /**
   * Private, with ten arguments in field order, so instances come only from bind after every
   * lookup has succeeded.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView infoBackButton,
      @NonNull AppCompatImageView infoLoadingFailureIcon,
      @NonNull AppCompatTextView infoLoadingFailureText,
      @NonNull CircularProgressIndicator infoLoadingSpinner,
      @NonNull MaterialButton infoRetryButton, @NonNull ConstraintLayout infoRetryLayout,
      @NonNull AppCompatTextView infoTitle, @NonNull ConstraintLayout infoTopBar,
      @NonNull WebView infoWebViewer) {
    this.rootView = rootView;
    this.infoBackButton = infoBackButton;
    this.infoLoadingFailureIcon = infoLoadingFailureIcon;
    this.infoLoadingFailureText = infoLoadingFailureText;
    this.infoLoadingSpinner = infoLoadingSpinner;
    this.infoRetryButton = infoRetryButton;
    this.infoRetryLayout = infoRetryLayout;
    this.infoTitle = infoTitle;
    this.infoTopBar = infoTopBar;
    this.infoWebViewer = infoWebViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its ID.
    int id;
    // Order is back button, failure icon, failure text, spinner, retry button, retry layout,
    // title, top bar, web viewer. The first null breaks out, so later IDs are neither searched nor
    // reported.
    missingId: {
      id = R.id.info_back_button;
      AppCompatImageView infoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (infoBackButton == null) {
        break missingId;
      }

      id = R.id.info_loading_failure_icon;
      AppCompatImageView infoLoadingFailureIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingFailureIcon == null) {
        break missingId;
      }

      id = R.id.info_loading_failure_text;
      AppCompatTextView infoLoadingFailureText = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingFailureText == null) {
        break missingId;
      }

      id = R.id.info_loading_spinner;
      CircularProgressIndicator infoLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.info_retry_button;
      // The lookup result is cast to MaterialButton on assignment. A plain button under
      // info_retry_button would throw ClassCastException here.
      MaterialButton infoRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (infoRetryButton == null) {
        break missingId;
      }

      id = R.id.info_retry_layout;
      ConstraintLayout infoRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoRetryLayout == null) {
        break missingId;
      }

      id = R.id.info_title;
      AppCompatTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_top_bar;
      ConstraintLayout infoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (infoTopBar == null) {
        break missingId;
      }

      id = R.id.info_web_viewer;
      // The web viewer is looked up last. If only info_web_viewer is missing, eight lookups
      // succeed before the break and the message names info_web_viewer.
      WebView infoWebViewer = ViewBindings.findChildViewById(rootView, id);
      if (infoWebViewer == null) {
        break missingId;
      }

      // Casts the root explicitly, so a non-ConstraintLayout root fails only after all nine views
      // were found.
      return new FragmentInfoBinding((ConstraintLayout) rootView, infoBackButton,
          infoLoadingFailureIcon, infoLoadingFailureText, infoLoadingSpinner, infoRetryButton,
          infoRetryLayout, infoTitle, infoTopBar, infoWebViewer);
    }
    // id still holds the failing lookup. getResourceName formats it as package:type/entry, for
    // example com.sytatix.malaysia:id/info_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
