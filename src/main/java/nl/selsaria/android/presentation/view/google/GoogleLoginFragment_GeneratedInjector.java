package nl.selsaria.android.presentation.view.google;

/**
 * Hilt calls this to inject fields into the fragment.
 */
public interface GoogleLoginFragment_GeneratedInjector {
  /**
   * Implemented by the fragment component; Hilt_GoogleLoginFragment.inject() casts its component
   * to this.
   */
  void injectGoogleLoginFragment(GoogleLoginFragment googleLoginFragment);
}
