/*
 * Wraps the recycler_view_contact layout, which bind expects to have a RelativeLayout root. The
 * holder exposes two ImageButtons, an empty-state TextView, a status view, a row TextView, a
 * LinearLayout row and the root again as recyclerTop. inflate builds the tree, attaches it only
 * when asked and passes it to bind. bind looks up each child by id in a fixed order and returns a
 * holder whose fields are all non-null; the first child it cannot find ends binding with an
 * exception naming that id.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selsaria.android.R;

public final class RecyclerViewContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton recyclerButton;

  @NonNull
  public final ImageButton recyclerButton2;

  @NonNull
  public final TextView recyclerDisplayEmpty;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View recyclerDisplayStatus;

  @NonNull
  public final TextView recyclerRow1;

  /**
   * The same object as the root, exposed under its layout id.
   */
  @NonNull
  public final RelativeLayout recyclerTop;

  @NonNull
  public final LinearLayout row1;

  private RecyclerViewContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton recyclerButton, @NonNull ImageButton recyclerButton2,
      @NonNull TextView recyclerDisplayEmpty, @NonNull View recyclerDisplayStatus,
      @NonNull TextView recyclerRow1, @NonNull RelativeLayout recyclerTop,
      @NonNull LinearLayout row1) {
    this.rootView = rootView;
    this.recyclerButton = recyclerButton;
    this.recyclerButton2 = recyclerButton2;
    this.recyclerDisplayEmpty = recyclerDisplayEmpty;
    this.recyclerDisplayStatus = recyclerDisplayStatus;
    this.recyclerRow1 = recyclerRow1;
    this.recyclerTop = recyclerTop;
    this.row1 = row1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done by addView when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewContactBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order; the first failure breaks out with id naming that view, so
    // only one absent view is reported even if several are missing.
    missingId: {
      id = R.id.recycler_button;
      ImageButton recyclerButton = ViewBindings.findChildViewById(rootView, id);
      if (recyclerButton == null) {
        break missingId;
      }

      id = R.id.recycler_button2;
      ImageButton recyclerButton2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerButton2 == null) {
        break missingId;
      }

      id = R.id.recycler_display_empty;
      TextView recyclerDisplayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDisplayEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_display_status;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View recyclerDisplayStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDisplayStatus == null) {
        break missingId;
      }

      id = R.id.recycler_row1;
      TextView recyclerRow1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRow1 == null) {
        break missingId;
      }

      // recyclerTop is the root itself rather than a looked-up child, so it needs no null check
      // and can never reach the error path.
      RelativeLayout recyclerTop = (RelativeLayout) rootView;

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      // rootView and recyclerTop are the same object, passed twice.
      return new RecyclerViewContactBinding((RelativeLayout) rootView, recyclerButton,
          recyclerButton2, recyclerDisplayEmpty, recyclerDisplayStatus, recyclerRow1, recyclerTop,
          row1);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
