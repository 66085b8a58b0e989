/*
 * Binds the fragment_loading layout to typed view fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up the
 * five required children by ID and fails on the first one it cannot find. Callers reach the
 * spinner, the failure icon and text, the retry button and its enclosing layout through the public
 * fields, and the whole tree through getRoot.
 */
package com.sytatix.malaysia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentLoadingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loadingFailureIcon;

  @NonNull
  public final AppCompatTextView loadingFailureText;

  @NonNull
  public final MaterialButton loadingRetryButton;

  @NonNull
  public final ConstraintLayout loadingRetryLayout;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  /**
   * Private, so every instance comes from bind, after all five lookups have returned non-null
   * views.
   */
  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loadingFailureIcon, @NonNull AppCompatTextView loadingFailureText,
      @NonNull MaterialButton loadingRetryButton, @NonNull ConstraintLayout loadingRetryLayout,
      @NonNull CircularProgressIndicator loadingSpinner) {
    this.rootView = rootView;
    this.loadingFailureIcon = loadingFailureIcon;
    this.loadingFailureText = loadingFailureText;
    this.loadingRetryButton = loadingRetryButton;
    this.loadingRetryLayout = loadingRetryLayout;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to build layout params for the layout's
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to shape layout params. Attaching is left false so the
    // call returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: icon, text, button, retry layout, spinner. If both the text
      // and the spinner are absent, the error names loading_failure_text.
      id = R.id.loading_failure_icon;
      AppCompatImageView loadingFailureIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailureIcon == null) {
        break missingId;
      }

      id = R.id.loading_failure_text;
      AppCompatTextView loadingFailureText = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailureText == null) {
        break missingId;
      }

      id = R.id.loading_retry_button;
      MaterialButton loadingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingRetryButton == null) {
        break missingId;
      }

      id = R.id.loading_retry_layout;
      ConstraintLayout loadingRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingRetryLayout == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLoadingBinding((ConstraintLayout) rootView, loadingFailureIcon,
          loadingFailureText, loadingRetryButton, loadingRetryLayout, loadingSpinner);
    }
    // getResourceName turns the int ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
