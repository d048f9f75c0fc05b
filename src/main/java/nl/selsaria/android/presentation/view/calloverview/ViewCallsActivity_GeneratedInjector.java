package nl.selsaria.android.presentation.view.calloverview;

/**
 * Hilt calls this to inject fields into the activity.
 */
public interface ViewCallsActivity_GeneratedInjector {
  /**
   * Implemented by the activity component; Hilt_ViewCallsActivity.inject() casts its component to
   * this.
   */
  void injectViewCallsActivity(ViewCallsActivity viewCallsActivity);
}
