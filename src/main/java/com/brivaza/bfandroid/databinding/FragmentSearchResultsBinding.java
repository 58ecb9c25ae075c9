/*
 * Inflates or wraps the search-results layout and keeps typed references to five of its views
 * beside the LinearLayout root, including rowContainer as a FrameLayout. Both inflate overloads
 * pass their root to bind, which checks each id in turn and throws, naming the first absent one.
 * Instances are immutable and hold no field that is null.
 */
package com.brivaza.bfandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.bfandroid.R;

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  /**
   * A FrameLayout, the same type the content-container binding uses for its rowContainer.
   */
  @NonNull
  public final FrameLayout rowContainer;

  @NonNull
  public final View statusBar;

  /**
   * Private, so bind is the only way to create one.
   */
  private FragmentSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull FrameLayout rowContainer, @NonNull View statusBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.headerTitle = headerTitle;
    this.rowContainer = rowContainer;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the absent view and jumps past the return to the throw. Checks stop
    // at the first absence, so later gaps stay unreported.
    missingId: {
      // This id and those for header and statusBar come from com.brivaza.pbc.R.
      id = com.brivaza.pbc.R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.brivaza.pbc.R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rowContainer;
      FrameLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = com.brivaza.pbc.R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even with all five
      // views found.
      return new FragmentSearchResultsBinding((LinearLayout) rootView, backButton, header,
          headerTitle, rowContainer, statusBar);
    }
    // Converts the failing id to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
