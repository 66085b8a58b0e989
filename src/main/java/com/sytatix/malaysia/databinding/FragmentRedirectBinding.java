/*
 * Binds the fragment_redirect layout to typed view fields. inflate creates the view tree from the
 * layout resource, attaches it to a parent only on request, and hands the root to bind. bind
 * resolves the back button, the main button, the icon and the text by ID. A binding is returned
 * only when all four are present, and a missing one raises an exception naming its ID.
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
import com.sytatix.malaysia.R;

public final class FragmentRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView redirectBackButton;

  @NonNull
  public final MaterialButton redirectButton;

  @NonNull
  public final AppCompatImageView redirectIcon;

  @NonNull
  public final AppCompatTextView redirectText;

  /**
   * Only bind calls this, so each field holds a view already checked for null.
   */
  private FragmentRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView redirectBackButton, @NonNull MaterialButton redirectButton,
      @NonNull AppCompatImageView redirectIcon, @NonNull AppCompatTextView redirectText) {
    this.rootView = rootView;
    this.redirectBackButton = redirectBackButton;
    this.redirectButton = redirectButton;
    this.redirectIcon = redirectIcon;
    this.redirectText = redirectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_redirect, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedirectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first absent view ends the search. For example, a missing redirect_icon stops the
      // lookups before redirect_text is checked.
      id = R.id.redirect_back_button;
      AppCompatImageView redirectBackButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectBackButton == null) {
        break missingId;
      }

      id = R.id.redirect_button;
      MaterialButton redirectButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectButton == null) {
        break missingId;
      }

      id = R.id.redirect_icon;
      AppCompatImageView redirectIcon = ViewBindings.findChildViewById(rootView, id);
      if (redirectIcon == null) {
        break missingId;
      }

      id = R.id.redirect_text;
      AppCompatTextView redirectText = ViewBindings.findChildViewById(rootView, id);
      if (redirectText == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; any other type fails this cast.
      return new FragmentRedirectBinding((ConstraintLayout) rootView, redirectBackButton,
          redirectButton, redirectIcon, redirectText);
    }
    // The numeric ID is resolved to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
