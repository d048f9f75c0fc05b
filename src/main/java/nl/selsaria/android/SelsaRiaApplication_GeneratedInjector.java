/*
 * Interface whose one method receives a SelsaRiaApplication instance for member injection.
 */
package nl.selsaria.android;

public interface SelsaRiaApplication_GeneratedInjector {
  void injectSelsaRiaApplication(SelsaRiaApplication selsaRiaApplication);
}
