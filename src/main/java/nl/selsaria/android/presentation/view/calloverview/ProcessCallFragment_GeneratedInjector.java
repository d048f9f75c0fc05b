package nl.selsaria.android.presentation.view.calloverview;

/**
 * The process-call fragment lives in the processcall package; this name points at its injector.
 */
public interface ProcessCallFragment_GeneratedInjector extends nl.selsaria.android.presentation.view.processcall.ProcessCallFragment_GeneratedInjector {
}
