package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selsaria.android.R;

/**
 * The type Activity process call binding.
 */
public final class ActivityProcessCallBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  /**
   * The List.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  /**
   * The Swipe refresh layout.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityProcessCallBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity process call binding.
   *
   * @param inflater the inflater
   * @return the activity process call binding
   */
  @NonNull
  public static ActivityProcessCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity process call binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity process call binding
   */
  @NonNull
  public static ActivityProcessCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_process_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity process call binding.
   *
   * @param rootView the root view
   * @return the activity process call binding
   */
  @NonNull
  public static ActivityProcessCallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing child break out to a single error path that reports
    // which id was absent.
    missingId: {
      id = R.id.list;
      // Searches only the children of the root, so the list must be a descendant of it, not the
      // root itself.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root doubles as the swipe refresh layout field, and fails the cast if it is of another
      // type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityProcessCallBinding((SwipeRefreshLayout) rootView, list,
          swipeRefreshLayout);
    }
    // Turns the numeric id into its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
