/*
 * Injection hook through which a component supplies dependencies to a PermissionActivity.
 */
package nl.selsaria.android.view.home;

public interface PermissionActivity_GeneratedInjector {
  void injectPermissionActivity(PermissionActivity permissionActivity);
}
