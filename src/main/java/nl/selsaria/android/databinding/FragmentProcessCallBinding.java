/*
 * Declares the data-binding contract for the fragment_process_call layout. It holds typed
 * references to the layout's save button, progress spinner, scroll-view root, contact row and
 * description field, plus the bindable ProcessCallViewModel variable. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_process_call,
 * so the returned object is the concrete subclass the data binding library picks for that layout.
 * Callers inflate or bind first, then call setProcessCallViewModel so the subclass can push the
 * view model's values into the views.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import nl.selsaria.android.R;
import nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel;

public abstract class FragmentProcessCallBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton fragmentProcessCallSave;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout writeContactRl;

  @NonNull
  public final EditText writeDescription;

  @Bindable
  protected ProcessCallViewModel mProcessCallViewModel;

  /**
   * Receives child views already located by the subclass; _localFieldCount is the number of
   * observable fields the subclass tracks and is handed unchanged to ViewDataBinding.
   */
  protected FragmentProcessCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton fragmentProcessCallSave, ProgressBar progressCircular, ScrollView rootView,
      RelativeLayout writeContactRl, EditText writeDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentProcessCallSave = fragmentProcessCallSave;
    this.progressCircular = progressCircular;
    this.rootView = rootView;
    this.writeContactRl = writeContactRl;
    this.writeDescription = writeDescription;
  }

  /**
   * The subclass stores the model here and schedules a rebind, so views update on the next frame
   * rather than at once.
   */
  public abstract void setProcessCallViewModel(@Nullable ProcessCallViewModel processCallViewModel);

  @Nullable
  public ProcessCallViewModel getProcessCallViewModel() {
    // Returns whatever was last set, or null before any model has been supplied.
    return mProcessCallViewModel;
  }

  @NonNull
  public static FragmentProcessCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; when attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProcessCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessCallBinding>inflateInternal(inflater, R.layout.fragment_process_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProcessCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProcessCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessCallBinding>inflateInternal(inflater, R.layout.fragment_process_call, null, false, component);
  }

  public static FragmentProcessCallBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_process_call, because that layout id is what
    // the lookup is keyed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProcessCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProcessCallBinding)bind(component, view, R.layout.fragment_process_call);
  }
}
