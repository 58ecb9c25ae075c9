/*
 * Inflates or wraps the search layout and keeps typed references to thirteen of its views beside
 * the LinearLayout root, among them buttons, a text field and a radio group with two radio
 * buttons. Both inflate overloads end in bind, which looks up each view by id in alphabetical
 * field order and throws, naming the first absent id. The constructor is private, so every
 * instance holds all thirteen views and none of its fields is null.
 */
package com.brivaza.bfandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.bfandroid.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button afterButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button beforeButton;

  /**
   * Found by its own id, independently of searchTypeRadioGroup. bind does not check that it sits
   * inside that group, and the same holds for siteRadioButton.
   */
  @NonNull
  public final RadioButton broadcastRadioButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton infoButton;

  /**
   * A Button here, while the content-container binding gives searchButton as an ImageButton, so
   * code shared across layouts cannot assume one type for this id.
   */
  @NonNull
  public final Button searchButton;

  /**
   * Held separately from its two radio buttons. This object stores no selection; the checked state
   * lives in the views themselves.
   */
  @NonNull
  public final RadioGroup searchTypeRadioGroup;

  @NonNull
  public final Button sectionButton;

  @NonNull
  public final RadioButton siteRadioButton;

  @NonNull
  public final View statusBar;

  /**
   * An EditText, so its text can be read and changed directly through this field.
   */
  @NonNull
  public final EditText titleEdit;

  /**
   * Private, so only bind creates instances, after all thirteen lookups succeed.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull Button afterButton,
      @NonNull ImageButton backButton, @NonNull Button beforeButton,
      @NonNull RadioButton broadcastRadioButton, @NonNull LinearLayout header,
      @NonNull TextView headerTitle, @NonNull ImageButton infoButton, @NonNull Button searchButton,
      @NonNull RadioGroup searchTypeRadioGroup, @NonNull Button sectionButton,
      @NonNull RadioButton siteRadioButton, @NonNull View statusBar, @NonNull EditText titleEdit) {
    this.rootView = rootView;
    this.afterButton = afterButton;
    this.backButton = backButton;
    this.beforeButton = beforeButton;
    this.broadcastRadioButton = broadcastRadioButton;
    this.header = header;
    this.headerTitle = headerTitle;
    this.infoButton = infoButton;
    this.searchButton = searchButton;
    this.searchTypeRadioGroup = searchTypeRadioGroup;
    this.sectionButton = sectionButton;
    this.siteRadioButton = siteRadioButton;
    this.statusBar = statusBar;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, and parent is passed only so the root's layout
    // params can be built. It must be non-null when attachToParent is true, because addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when a view is absent the break carries its id to the throw
    // below. With thirteen checks in order, if titleEdit and afterButton are both missing, only
    // afterButton is reported, and the titleEdit gap shows up only after the first is resolved.
    missingId: {
      id = R.id.afterButton;
      Button afterButton = ViewBindings.findChildViewById(rootView, id);
      if (afterButton == null) {
        break missingId;
      }

      // backButton, header and statusBar take ids from com.brivaza.pbc.R. The rest come from
      // this module's R.
      id = com.brivaza.pbc.R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.beforeButton;
      Button beforeButton = ViewBindings.findChildViewById(rootView, id);
      if (beforeButton == null) {
        break missingId;
      }

      id = R.id.broadcastRadioButton;
      RadioButton broadcastRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastRadioButton == null) {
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

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchTypeRadioGroup;
      RadioGroup searchTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.sectionButton;
      Button sectionButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionButton == null) {
        break missingId;
      }

      id = R.id.siteRadioButton;
      RadioButton siteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (siteRadioButton == null) {
        break missingId;
      }

      id = com.brivaza.pbc.R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      // Every argument here has been checked for null above, yet the root cast can still throw
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, afterButton, backButton, beforeButton,
          broadcastRadioButton, header, headerTitle, infoButton, searchButton, searchTypeRadioGroup,
          sectionButton, siteRadioButton, statusBar, titleEdit);
    }
    // Only reachable by a break. The resource name of the failing id gives a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
