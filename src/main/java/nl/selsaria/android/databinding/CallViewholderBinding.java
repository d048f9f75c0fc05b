/*
 * Binds one call-list row from call_viewholder by finding its five required children by id.
 * inflate always inflates without attaching and then adds the root itself when asked. bind looks
 * up each child in a fixed order and fails at the first one that is missing, naming its resource.
 * The binding holds no variables and never rebinds.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selsaria.android.R;

/**
 * View binding for call_viewholder, one row of the call list: the direction icon and four texts,
 * all required.
 */
public final class CallViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callType;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  private CallViewholderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callType,
      @NonNull TextView contactName, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView duration) {
    this.rootView = rootView;
    this.callType = callType;
    this.contactName = contactName;
    this.date = date;
    this.description = description;
    this.duration = duration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the attach is left to
    // addView below.
    View root = inflater.inflate(R.layout.call_viewholder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewholderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, so the error names the first missing view; if date and
    // duration are both absent, the message names date.
    missingId: {
      id = R.id.callType;
      ImageView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new CallViewholderBinding((ConstraintLayout) rootView, callType, contactName, date,
          description, duration);
    }
    // getResourceName returns the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails immediately instead of leaving a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
