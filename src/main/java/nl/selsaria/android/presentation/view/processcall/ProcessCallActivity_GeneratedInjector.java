package nl.selsaria.android.presentation.view.processcall;

/**
 * Hilt calls this to inject fields into the activity.
 */
public interface ProcessCallActivity_GeneratedInjector {
  /**
   * The activity's component implements this; the base class casts the component to it.
   */
  void injectProcessCallActivity(ProcessCallActivity processCallActivity);
}
