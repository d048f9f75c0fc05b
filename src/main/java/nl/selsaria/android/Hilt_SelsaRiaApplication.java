/*
 * Holds the application's root dependency container and injects the application from it. A
 * component manager wraps a supplier that builds the singleton component with this application as
 * its context module, and generatedComponent hands that component out. onCreate runs the injection
 * before delegating to Application.onCreate, and the injected flag limits injection to one pass.
 */
package nl.selsaria.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated
 * class. The root component is built on first use and the application is injected before its
 * onCreate body runs.
 */
public abstract class Hilt_SelsaRiaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so that repeated calls inject at most once.
   */
  private boolean injected = false;

  /**
   * The supplier runs only when the manager asks for the component, and it hands this application
   * to ApplicationContextModule so application-context bindings resolve to it.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSelsaRiaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SelsaRiaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Every caller goes through the same manager, so all of them share one component instance.
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so subclasses that call super first (as CallSuper
    // requires) see their injected fields already set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call made during injection skips
      // rather than injecting twice.
      injected = true;
      ((SelsaRiaApplication_GeneratedInjector) generatedComponent()).injectSelsaRiaApplication(UnsafeCasts.<SelsaRiaApplication>unsafeCast(this));
    }
  }
}
