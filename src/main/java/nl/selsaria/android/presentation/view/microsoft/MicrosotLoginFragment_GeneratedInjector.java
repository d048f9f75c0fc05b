package nl.selsaria.android.presentation.view.microsoft;

/**
 * Hilt calls this to inject fields into the fragment.
 */
public interface MicrosotLoginFragment_GeneratedInjector {
  /**
   * Implemented by the fragment component; Hilt_MicrosotLoginFragment.inject() casts its component
   * to this.
   */
  void injectMicrosotLoginFragment(MicrosotLoginFragment microsotLoginFragment);
}
