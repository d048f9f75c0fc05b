package nl.selsaria.android.presentation.view.microsoft;

/**
 * Hilt calls this to inject fields into the activity.
 */
public interface MicrosoftLoginActivity_GeneratedInjector {
  /**
   * Implemented by the activity component; Hilt_MicrosoftLoginActivity.inject() casts its
   * component to this.
   */
  void injectMicrosoftLoginActivity(MicrosoftLoginActivity microsoftLoginActivity);
}
