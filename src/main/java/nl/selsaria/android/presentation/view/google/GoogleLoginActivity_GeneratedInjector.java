package nl.selsaria.android.presentation.view.google;

/**
 * Hilt calls this to inject fields into the activity.
 */
public interface GoogleLoginActivity_GeneratedInjector {
  /**
   * Implemented by the activity component; Hilt_GoogleLoginActivity.inject() casts its component
   * to this.
   */
  void injectGoogleLoginActivity(GoogleLoginActivity googleLoginActivity);
}
