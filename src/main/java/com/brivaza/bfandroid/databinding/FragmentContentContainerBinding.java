/*
 * Inflates or wraps the content-container layout and holds typed references to ten of its views
 * beside the LinearLayout root, so callers reach them as fields instead of repeated lookups. Both
 * inflate overloads funnel into bind, which looks each view up by id in a fixed order and either
 * builds the object or throws, naming the first id it could not find. Instances are immutable
 * after construction: every field is set once and none is ever null.
 */
package com.brivaza.bfandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.bfandroid.R;

/**
 * Each public field refers to a view inside the root returned by getRoot, so they share the root's
 * lifetime, and holding this object keeps that whole view tree reachable.
 */
public final class FragmentContentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RadioGroup footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FragmentContainerView playerFragment;

  @NonNull
  public final FrameLayout rowContainer;

  @NonNull
  public final ImageButton searchButton;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentContentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RadioGroup footer, @NonNull LinearLayout header,
      @NonNull TextView headerTitle, @NonNull ImageButton menuButton,
      @NonNull FrameLayout playerContainer, @NonNull FragmentContainerView playerFragment,
      @NonNull FrameLayout rowContainer, @NonNull ImageButton searchButton,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.footer = footer;
    this.header = header;
    this.headerTitle = headerTitle;
    this.menuButton = menuButton;
    this.playerContainer = playerContainer;
    this.playerFragment = playerFragment;
    this.rowContainer = rowContainer;
    this.searchButton = searchButton;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is inflated without layout params
    // from any parent and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but the parent is still passed so the root's
    // layout params can be built for it. Attaching is then done by hand, so bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.fragment_content_container, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, otherwise this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding exactly the view
    // that was absent, and the first absent id in this order wins. For example, if both footer and
    // menuButton are missing, the exception names footer.
    missingId: {
      // backButton, header and statusBar use ids from com.brivaza.pbc.R, not this module's
      // R.
      id = com.brivaza.pbc.R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.footer;
      RadioGroup footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_fragment;
      FragmentContainerView playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.rowContainer;
      FrameLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = com.brivaza.pbc.R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here even when all ten ids are found.
      return new FragmentContentContainerBinding((LinearLayout) rootView, backButton, footer,
          header, headerTitle, menuButton, playerContainer, playerFragment, rowContainer,
          searchButton, statusBar);
    }
    // Reached only through a break, this turns the stored id back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
