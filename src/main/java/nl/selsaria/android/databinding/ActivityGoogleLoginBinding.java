package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.selsaria.android.R;

/**
 * The type Activity google login binding.
 */
public final class ActivityGoogleLoginBinding implements ViewBinding {
  /**
   * Holds the inflated layout's root, which is also the only view this binding exposes.
   */
  private final FrameLayout rootView;

  /**
   * The Container.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityGoogleLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity google login binding.
   *
   * @param inflater the inflater
   * @return the activity google login binding
   */
  @NonNull
  public static ActivityGoogleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity google login binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity google login binding
   */
  @NonNull
  public static ActivityGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that the binding is built before it joins a
    // parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_google_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity google login binding.
   *
   * @param rootView the root view
   * @return the activity google login binding
   */
  @NonNull
  public static ActivityGoogleLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so container and rootView are one and the same
    // FrameLayout; a root of another type fails this cast.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityGoogleLoginBinding((FrameLayout) rootView, container);
  }
}
