/*
 * Gives typed access to the fragment_view_calls layout, whose ConstraintLayout root is the only
 * view it exposes. Both inflate overloads inflate without attaching, add the view to the parent
 * only when asked, and finish in bind, which wraps the root.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.selsaria.android.R;

public final class FragmentViewCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentViewCallsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent; addView
    // then attaches it. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_view_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCallsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new FragmentViewCallsBinding((ConstraintLayout) rootView);
  }
}
