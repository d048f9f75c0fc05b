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
 * The type Activity microsoft login binding.
 */
public final class ActivityMicrosoftLoginBinding implements ViewBinding {
  /**
   * The root is the FrameLayout that the container field also points to.
   */
  private final FrameLayout rootView;

  /**
   * The Container.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityMicrosoftLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity microsoft login binding.
   *
   * @param inflater the inflater
   * @return the activity microsoft login binding
   */
  @NonNull
  public static ActivityMicrosoftLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity microsoft login binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity microsoft login binding
   */
  @NonNull
  public static ActivityMicrosoftLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent alone decides whether parent.addView
    // runs; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_microsoft_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity microsoft login binding.
   *
   * @param rootView the root view
   * @return the activity microsoft login binding
   */
  @NonNull
  public static ActivityMicrosoftLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to one view.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityMicrosoftLoginBinding((FrameLayout) rootView, container);
  }
}
