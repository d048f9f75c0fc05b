/*
 * Gives typed access to the two views of fragment_contact_list and to its ContactListViewModel
 * variable. The static inflate and bind overloads all resolve to ViewDataBinding with the
 * fragment_contact_list layout id, and the ones without a component argument take
 * DataBindingUtil's default. The constructor only stores the view references it is given.
 * setContactListViewModel is abstract, so the subclass decides what storing a model triggers.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.selsaria.android.R;
import nl.selsaria.android.viewmodel.ContactListViewModel;

/**
 * Binding for the fragment_contact_list layout: the contact list and the pull-to-refresh container
 * around it, plus the ContactListViewModel variable.
 */
public abstract class FragmentContactListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Backing field for the bindable variable, written by the subclass's setContactListViewModel.
   */
  @Bindable
  protected ContactListViewModel mContactListViewModel;

  protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is passed unchanged to ViewDataBinding as the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Null is accepted, and the getter returns the last value stored.
   */
  public abstract void setContactListViewModel(@Nullable ContactListViewModel ContactListViewModel);

  @Nullable
  public ContactListViewModel getContactListViewModel() {
    // Returns null until a model has been set.
    return mContactListViewModel;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root can provide layout params to the inflated view even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_contact_list and returns the binding the library registers
    // for that layout id.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached and without parent layout params, so the caller must add it.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_contact_list layout.
   */
  @NonNull
  @Deprecated
  public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's binding for this layout id extends
    // FragmentContactListBinding.
    return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
  }
}
