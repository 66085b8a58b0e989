/*
 * Binds the list_item_card layout, a CardView root holding a logo image and a title text. inflate
 * creates the view tree and can add it to a parent. bind then checks that both children exist and
 * wraps them with the root. Callers fill the card through the cardLogo and cardTitle fields and
 * reach the card itself through getRoot.
 */
package com.sytatix.malaysia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytatix.malaysia.R;

public final class ListItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cardLogo;

  @NonNull
  public final AppCompatTextView cardTitle;

  /**
   * Private, so instances come only from bind, with both child views already found.
   */
  private ListItemCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView cardLogo,
      @NonNull AppCompatTextView cardTitle) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached, and its root layout params are not built from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params. Inflating with attach set to false returns
    // the card root itself.
    View root = inflater.inflate(R.layout.list_item_card, parent, false);
    // Passing true with a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // card_logo is checked before card_title. If both are missing, the exception names
      // card_logo.
      id = R.id.card_logo;
      AppCompatImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ListItemCardBinding((CardView) rootView, cardLogo, cardTitle);
    }
    // getResourceName gives the readable name of the first missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
