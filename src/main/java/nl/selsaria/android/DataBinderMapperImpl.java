/*
 * Resolves data-bound layouts in both directions: getDataBinder turns a layout resource id and its
 * inflated view into the matching binding class, getLayoutId turns a root-view tag back into the
 * layout id, and convertBrIdToString names BR field ids. Layout ids are first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to small local numbers that select a switch case, and the view's tag
 * must pass that case's check before a binding is made. Unknown layouts yield null, so a merged
 * mapper can answer instead. Adding a layout means keeping a constant, a lookup entry, a switch
 * case and a tag entry in step.
 */
package nl.selsaria.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.selsaria.android.databinding.ActivityLoginBindingImpl;
import nl.selsaria.android.databinding.ActivityLoginNavBindingImpl;
import nl.selsaria.android.databinding.ActivitySplashScreenBindingImpl;
import nl.selsaria.android.databinding.FragmentContactListBindingImpl;
import nl.selsaria.android.databinding.FragmentFactorBindingImpl;
import nl.selsaria.android.databinding.FragmentForgotPassBindingImpl;
import nl.selsaria.android.databinding.FragmentGoogleLoginBindingImpl;
import nl.selsaria.android.databinding.FragmentLoginBindingImpl;
import nl.selsaria.android.databinding.FragmentLoginMicrosoftBindingImpl;
import nl.selsaria.android.databinding.FragmentLost2FactorBindingImpl;
import nl.selsaria.android.databinding.FragmentMicrosoftLoginBindingImpl;
import nl.selsaria.android.databinding.FragmentPermissionsBindingImpl;
import nl.selsaria.android.databinding.FragmentProcessCallBindingImpl;

/**
 * Maps each data-bound layout of the app to its binding class. DataBindingUtil reaches it through
 * androidx.databinding.DataBinderMapperImpl after inflating a layout; the root view's tag
 * ("layout/<name>_0") must match before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYLOGINNAV = 2;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 3;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 4;

  private static final int LAYOUT_FRAGMENTFACTOR = 5;

  private static final int LAYOUT_FRAGMENTFORGOTPASS = 6;

  private static final int LAYOUT_FRAGMENTGOOGLELOGIN = 7;

  private static final int LAYOUT_FRAGMENTLOGIN = 8;

  private static final int LAYOUT_FRAGMENTLOGINMICROSOFT = 9;

  private static final int LAYOUT_FRAGMENTLOST2FACTOR = 10;

  private static final int LAYOUT_FRAGMENTMICROSOFTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTPERMISSIONS = 12;

  private static final int LAYOUT_FRAGMENTPROCESSCALL = 13;

  /**
   * Sized for the 13 layouts and filled once, in the static block, when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.activity_login_nav, LAYOUT_ACTIVITYLOGINNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_factor, LAYOUT_FRAGMENTFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_forgot_pass, LAYOUT_FRAGMENTFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_google_login, LAYOUT_FRAGMENTGOOGLELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_login_microsoft, LAYOUT_FRAGMENTLOGINMICROSOFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_lost2_factor, LAYOUT_FRAGMENTLOST2FACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_microsoft_login, LAYOUT_FRAGMENTMICROSOFTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_permissions, LAYOUT_FRAGMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.selsaria.android.R.layout.fragment_process_call, LAYOUT_FRAGMENTPROCESSCALL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fragment_login this gives 8 (LAYOUT_FRAGMENTLOGIN); for any id not put in the
    // static block it gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this app's data-bound layouts; another mapper may know it.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from; a missing tag on a known layout
      // throws RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNAV: {
          if ("layout/activity_login_nav_0".equals(tag)) {
            return new ActivityLoginNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACTOR: {
          if ("layout/fragment_factor_0".equals(tag)) {
            return new FragmentFactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_factor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASS: {
          if ("layout/fragment_forgot_pass_0".equals(tag)) {
            return new FragmentForgotPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLELOGIN: {
          if ("layout/fragment_google_login_0".equals(tag)) {
            return new FragmentGoogleLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          // Each case accepts only its own tag: a view reaching this case but tagged
          // "layout/activity_login_0" throws IllegalArgumentException with that tag in the
          // message.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINMICROSOFT: {
          if ("layout/fragment_login_microsoft_0".equals(tag)) {
            return new FragmentLoginMicrosoftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_microsoft is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOST2FACTOR: {
          if ("layout/fragment_lost2_factor_0".equals(tag)) {
            return new FragmentLost2FactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost2_factor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMICROSOFTLOGIN: {
          if ("layout/fragment_microsoft_login_0".equals(tag)) {
            return new FragmentMicrosoftLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_microsoft_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONS: {
          if ("layout/fragment_permissions_0".equals(tag)) {
            return new FragmentPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESSCALL: {
          if ("layout/fragment_process_call_0".equals(tag)) {
            return new FragmentProcessCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_process_call is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the lookup, since every known layout either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag there throws even though no binding would
      // follow.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the app's data-bound layouts has a <merge> root, so there is nothing to bind here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first triggers its static initialization. For
    // "layout/fragment_login_0" the result is R.layout.fragment_login; a tag absent from the table
    // gives null, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id missing from InnerBrLookup; BR._all, for example, maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The databinding-adapters library brings its own (empty) mapper; it is merged in as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so under Java's class initialization rules its table is built only on
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.AddLogContactSharedViewModel, "AddLogContactSharedViewModel");
      sKeys.put(BR.ContactListViewModel, "ContactListViewModel");
      sKeys.put(BR.GoogleLoginViewModel, "GoogleLoginViewModel");
      sKeys.put(BR.LoginViewModel, "LoginViewModel");
      sKeys.put(BR.MicrosoftViewModel, "MicrosoftViewModel");
      sKeys.put(BR.PermissionsViewModel, "PermissionsViewModel");
      sKeys.put(BR.ProcessCallViewModel, "ProcessCallViewModel");
      sKeys.put(BR.WriteViewModel, "WriteViewModel");
    }
  }

  /**
   * Its keys are the same tag strings that getDataBinder compares against, each mapped back to its
   * layout resource id; kept in a holder class so the table is filled only on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_login_0", nl.selsaria.android.R.layout.activity_login);
      sKeys.put("layout/activity_login_nav_0", nl.selsaria.android.R.layout.activity_login_nav);
      sKeys.put("layout/activity_splash_screen_0", nl.selsaria.android.R.layout.activity_splash_screen);
      sKeys.put("layout/fragment_contact_list_0", nl.selsaria.android.R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_factor_0", nl.selsaria.android.R.layout.fragment_factor);
      sKeys.put("layout/fragment_forgot_pass_0", nl.selsaria.android.R.layout.fragment_forgot_pass);
      sKeys.put("layout/fragment_google_login_0", nl.selsaria.android.R.layout.fragment_google_login);
      sKeys.put("layout/fragment_login_0", nl.selsaria.android.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_microsoft_0", nl.selsaria.android.R.layout.fragment_login_microsoft);
      sKeys.put("layout/fragment_lost2_factor_0", nl.selsaria.android.R.layout.fragment_lost2_factor);
      sKeys.put("layout/fragment_microsoft_login_0", nl.selsaria.android.R.layout.fragment_microsoft_login);
      sKeys.put("layout/fragment_permissions_0", nl.selsaria.android.R.layout.fragment_permissions);
      sKeys.put("layout/fragment_process_call_0", nl.selsaria.android.R.layout.fragment_process_call);
    }
  }
}
