package nl.selsaria.android.presentation.view.processcall;

/**
 * Hilt calls this to inject fields into the fragment.
 */
public interface ProcessCallFragment_GeneratedInjector {
  /**
   * Hilt_ProcessCallFragment.inject casts the fragment's component to this type.
   */
  void injectProcessCallFragment(ProcessCallFragment processCallFragment);
}
