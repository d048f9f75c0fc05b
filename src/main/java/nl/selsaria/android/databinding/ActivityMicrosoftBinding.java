package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.selsaria.android.R;

/**
 * The type Activity microsoft binding.
 */
public final class ActivityMicrosoftBinding implements ViewBinding {
  /**
   * This layout exposes no child views; the binding gives access only to the root.
   */
  private final ConstraintLayout rootView;

  private ActivityMicrosoftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity microsoft binding.
   *
   * @param inflater the inflater
   * @return the activity microsoft binding
   */
  @NonNull
  public static ActivityMicrosoftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity microsoft binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity microsoft binding
   */
  @NonNull
  public static ActivityMicrosoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true; in
    // that case a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_microsoft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity microsoft binding.
   *
   * @param rootView the root view
   * @return the activity microsoft binding
   */
  @NonNull
  public static ActivityMicrosoftBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear message even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a ConstraintLayout, this throws a ClassCastException.
    return new ActivityMicrosoftBinding((ConstraintLayout) rootView);
  }
}
