/*
 * Injection hook through which a component supplies dependencies to a SettingsActivity.
 */
package nl.selsaria.android.view.home;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
