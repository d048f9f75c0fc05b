/*
 * Declares the application's dependency-injection component tree as nested Dagger types.
 * SingletonC is the root @Component, and every other type is a @Subcomponent. Each Builder is made
 * reachable from its parent by a small module that names the child in subcomponents and uses
 * @Binds to map it to the matching library builder interface. The tree runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to ViewC and FragmentC, and from FragmentC to ViewWithFragmentC. Each component also
 * implements entry-point and injector interfaces, whose methods are how callers fetch child
 * builders or inject members.
 */
package nl.selsaria.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import nl.selsaria.android.di.ApiServiceModule;
import nl.selsaria.android.di.AppModule;
import nl.selsaria.android.di.DatabaseModule;
import nl.selsaria.android.di.NetworkModule;
import nl.selsaria.android.job.CheckBuildVersionWorker_HiltModule;
import nl.selsaria.android.job.SaveCallRecordsWorker_HiltModule;
import nl.selsaria.android.job.SyncPhoneCallWorker_HiltModule;
import nl.selsaria.android.job.ValidateAuthenticationWorker_HiltModule;
import nl.selsaria.android.presentation.view.calloverview.ProcessCallFragment_GeneratedInjector;
import nl.selsaria.android.presentation.view.calloverview.ViewCallsActivity_GeneratedInjector;
import nl.selsaria.android.presentation.view.google.GoogleLoginActivity_GeneratedInjector;
import nl.selsaria.android.presentation.view.google.GoogleLoginFragment_GeneratedInjector;
import nl.selsaria.android.presentation.view.microsoft.MicrosoftLoginActivity_GeneratedInjector;
import nl.selsaria.android.presentation.view.microsoft.MicrosotLoginFragment_GeneratedInjector;
import nl.selsaria.android.presentation.view.processcall.ProcessCallActivity_GeneratedInjector;
import nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel_HiltModules;
import nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel_HiltModules;
import nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel_HiltModules;
import nl.selsaria.android.presentation.viewmodel.ViewCallsViewModel_HiltModules;
import nl.selsaria.android.view.SplashScreenActivity_GeneratedInjector;
import nl.selsaria.android.view.home.PermissionActivity_GeneratedInjector;
import nl.selsaria.android.view.home.SettingsActivity_GeneratedInjector;
import nl.selsaria.android.view.login.LoginActivity_GeneratedInjector;
import nl.selsaria.android.view.login.LoginFragment_GeneratedInjector;
import nl.selsaria.android.viewmodel.LoginViewModel_HiltModules;

/**
 * Holder for the nested types only; the private constructor keeps it from being instantiated.
 */
public final class SelsaRiaApplication_HiltComponents {
  private SelsaRiaApplication_HiltComponents() {
  }

  /**
   * Leaf of the fragment branch: it lists no modules, so it sees only what it inherits from
   * FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder that ViewWithFragmentCBuilderModule binds to ViewWithFragmentComponentBuilder, which
     * is how FragmentC hands out new instances.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC; installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its
   * child. The two ProcessCallFragment injector interfaces come from different packages, so the
   * processcall one is written fully qualified to avoid clashing with the imported calloverview
   * one, and both fragments get their injection methods from this component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
  })
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ProcessCallFragment_GeneratedInjector, GoogleLoginFragment_GeneratedInjector, MicrosotLoginFragment_GeneratedInjector, nl.selsaria.android.presentation.view.processcall.ProcessCallFragment_GeneratedInjector, LoginFragment_GeneratedInjector {
    // Bound by FragmentCBuilderModule to FragmentComponentBuilder, so code holding ActivityC can
    // start a FragmentC through the library builder type.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC holding each view model's BindsModule plus the library view-model
   * module, and exposing the entry point HiltViewModelFactory uses. Every view model listed here
   * also has its KeyModule in ActivityRetainedC, so adding or removing one means editing both
   * lists.
   */
  @Subcomponent(
      modules = {
          GoogleLoginViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MicrosoftLoginViewModel_HiltModules.BindsModule.class,
          ProcessCallViewModel_HiltModules.BindsModule.class,
          ViewCallsViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which lives in
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC; its builder modules make ViewC and FragmentC its children, and the
   * builder entry points expose those builders to the view and fragment component managers. It
   * implements one injector interface per activity, so an activity left off this list gets no
   * injection method.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ViewCallsActivity_GeneratedInjector, GoogleLoginActivity_GeneratedInjector, MicrosoftLoginActivity_GeneratedInjector, ProcessCallActivity_GeneratedInjector, SplashScreenActivity_GeneratedInjector, PermissionActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, LoginActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule; ActivityRetainedC exposes it
    // through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that sits above both ActivityC and ViewModelC, so anything bound here is
   * visible to an activity's component and to its view models' component. It installs the
   * lifecycle module and every view model's KeyModule.
   */
  @Subcomponent(
      modules = {
          GoogleLoginViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MicrosoftLoginViewModel_HiltModules.KeyModule.class,
          ProcessCallViewModel_HiltModules.KeyModule.class,
          ViewCallsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule in SingletonC, and reached through the
    // retained-component builder entry point that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service branch off SingletonC with no modules of its own, so services draw on the bindings it
   * inherits from the root.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component. It installs the network, app, database and API-service modules, one HiltModule
   * per worker together with the worker factory module, the application context module, and the
   * builder modules for its two children.
   */
  @Component(
      modules = {
          NetworkModule.class,
          AppModule.class,
          DatabaseModule.class,
          ApiServiceModule.class,
          CheckBuildVersionWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          SaveCallRecordsWorker_HiltModule.class,
          SyncPhoneCallWorker_HiltModule.class,
          ApplicationContextModule.class,
          ValidateAuthenticationWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
  })
  @Singleton
  public abstract static class SingletonC implements SelsaRiaApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder onto the FragmentComponentBuilder type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a sibling of FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC cannot see activity-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside ActivityRetainedCBuilderModule.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Child of ActivityC with no modules, in contrast to ViewWithFragmentC, which hangs under
   * FragmentC and so also sees fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
