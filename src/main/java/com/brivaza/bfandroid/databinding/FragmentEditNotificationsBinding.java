/*
 * Inflates or wraps the notification-editing layout and keeps typed references to six of its
 * views, including an ExpandableListView, beside the LinearLayout root. Both inflate overloads end
 * in bind, which finds each view by id and either builds the object or throws, naming the first
 * absent id. The constructor is private, so every instance has passed those checks and no field is
 * null.
 */
package com.brivaza.bfandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.bfandroid.R;

public final class FragmentEditNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as ExpandableListView, so its group and child methods are available to callers without a
   * cast.
   */
  @NonNull
  public final ExpandableListView editNotificationsExpandableListView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final View statusBar;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentEditNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull ExpandableListView editNotificationsExpandableListView,
      @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull ImageButton infoButton, @NonNull View statusBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editNotificationsExpandableListView = editNotificationsExpandableListView;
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
  public static FragmentEditNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView below does that only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and goes straight to the throw below, with id still set to the view
    // that was absent. Lookups run in this order, so an absent backButton is reported before any
    // later one.
    missingId: {
      // backButton, header and statusBar are resolved through com.brivaza.pbc.R. The other
      // ids are this module's.
      id = com.brivaza.pbc.R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.editNotificationsExpandableListView;
      ExpandableListView editNotificationsExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationsExpandableListView == null) {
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

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException even when all six views exist.
      return new FragmentEditNotificationsBinding((LinearLayout) rootView, backButton,
          editNotificationsExpandableListView, header, headerTitle, infoButton, statusBar);
    }
    // Builds the message from the resource name of the failing id, so it reads as package:id/name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
