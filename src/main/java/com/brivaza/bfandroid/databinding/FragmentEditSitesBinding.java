/*
 * Inflates or wraps the site-editing layout and keeps typed references to six of its views, one of
 * them a ListView, beside the LinearLayout root. Either inflate overload hands its root to bind,
 * which checks the views by id in a fixed order and throws, naming the first one absent. Instances
 * are immutable, and every field refers to a view inside the same root.
 */
package com.brivaza.bfandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.bfandroid.R;

public final class FragmentEditSitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ListView editSitesListView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final View statusBar;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private FragmentEditSitesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ListView editSitesListView,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull ImageButton infoButton,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editSitesListView = editSitesListView;
    this.header = header;
    this.headerTitle = headerTitle;
    this.infoButton = infoButton;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is deferred. With attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_sites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSitesBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control leaves this block with id still naming the view that was not found.
    // Lookups stop there, so only the first gap in this order is reported.
    missingId: {
      // This is a shared id from com.brivaza.pbc.R, as are header and statusBar. The layout
      // has to declare these exact ids.
      id = com.brivaza.pbc.R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.editSitesListView;
      ListView editSitesListView = ViewBindings.findChildViewById(rootView, id);
      if (editSitesListView == null) {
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

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = com.brivaza.pbc.R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root throws
      // ClassCastException rather than the missing-view error.
      return new FragmentEditSitesBinding((LinearLayout) rootView, backButton, editSitesListView,
          header, headerTitle, infoButton, statusBar);
    }
    // Reached only by a break; the failing id becomes its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
