/*
 * Builds the app's object graph and hands it out by level: Builder.build() creates SingletonCImpl,
 * whose retainedComponentBuilder() leads to ActivityRetainedCImpl, then ActivityCImpl and
 * FragmentCImpl, plus the view, view-model and service components. Each child builder receives its
 * parent implementations through its constructor and passes them on, so every level resolves
 * network clients, repositories, the database and preferences from one shared SingletonCImpl.
 * Activities and fragments obtain view models through the key set in ActivityCImpl and the
 * provider map in ViewModelCImpl. WorkManager workers are created by a HiltWorkerFactory that
 * SingletonCImpl injects into the application. All provider fields must be assigned by
 * initialize() before any get() call, and the constructor guarantees this order.
 */
package nl.selsaria.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import moe.banana.jsonapi2.ResourceAdapterFactory;

import nl.selsaria.android.data.api.auth.AuthRepository;
import nl.selsaria.android.data.api.auth.AuthService;
import nl.selsaria.android.data.api.build.BuildRepository;
import nl.selsaria.android.data.api.build.BuildService;
import nl.selsaria.android.data.api.log.LogRepository;
import nl.selsaria.android.data.api.log.LogService;
import nl.selsaria.android.data.api.user.UserRepository;
import nl.selsaria.android.data.api.user.UserService;
import nl.selsaria.android.data.local.CallSyncDatabase;
import nl.selsaria.android.data.local.PhoneCallDao;
import nl.selsaria.android.di.ApiServiceModule;
import nl.selsaria.android.di.AppModule;
import nl.selsaria.android.di.DatabaseModule;
import nl.selsaria.android.di.NetworkModule;
import nl.selsaria.android.job.CheckBuildVersionWorker_AssistedFactory_Impl;
import nl.selsaria.android.job.CheckBuildVersionWorker_Factory;
import nl.selsaria.android.job.SaveCallRecordsWorker_AssistedFactory_Impl;
import nl.selsaria.android.job.SaveCallRecordsWorker_Factory;
import nl.selsaria.android.job.SyncPhoneCallWorker_AssistedFactory_Impl;
import nl.selsaria.android.job.SyncPhoneCallWorker_Factory;
import nl.selsaria.android.job.ValidateAuthenticationWorker_AssistedFactory_Impl;
import nl.selsaria.android.job.ValidateAuthenticationWorker_Factory;
import nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel;
import nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel;
import nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel;
import nl.selsaria.android.presentation.viewmodel.ViewCallsViewModel;
import nl.selsaria.android.presentation.view.calloverview.ViewCallsActivity;
import nl.selsaria.android.presentation.view.google.GoogleLoginActivity;
import nl.selsaria.android.presentation.view.google.GoogleLoginFragment;
import nl.selsaria.android.presentation.view.microsoft.MicrosoftLoginActivity;
import nl.selsaria.android.presentation.view.microsoft.MicrosotLoginFragment;
import nl.selsaria.android.presentation.view.processcall.ProcessCallActivity;
import nl.selsaria.android.presentation.view.processcall.ProcessCallFragment;
import nl.selsaria.android.view.SplashScreenActivity;
import nl.selsaria.android.view.home.PermissionActivity;
import nl.selsaria.android.view.home.SettingsActivity;
import nl.selsaria.android.view.login.LoginActivity;
import nl.selsaria.android.view.login.LoginFragment;
import nl.selsaria.android.viewmodel.LoginViewModel_Factory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The root component and its subcomponents. Singleton bindings are held in DoubleCheck providers
 * on SingletonCImpl; each subcomponent reaches them through its parent.
 */
public final class DaggerSelsaRiaApplication_HiltComponents_SingletonC {
  /**
   * Private, so the graph can only be started through builder().
   */
  private DaggerSelsaRiaApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder; applicationContextModule() must be called on it before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module instances that the root component stores; AppModule, NetworkModule and
   * ApiServiceModule are reached through their INSTANCE fields and so need no setter here.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module at once, instead
      // of failing later inside a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // Passing a module here replaces the default instance that build() would otherwise create.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public SelsaRiaApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called, because
      // context() and application() both read from that module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // DatabaseModule is optional: when none was passed, a default instance is created before the
      // root component is built.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new SingletonCImpl(applicationContextModule, databaseModule);
    }
  }

  /**
   * Creates the retained component for one activity; it keeps the root component so that the new
   * ActivityRetainedCImpl can reach the singleton bindings.
   */
  private static final class ActivityRetainedCBuilder implements SelsaRiaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SelsaRiaApplication_HiltComponents.ActivityRetainedC build() {
      // build() throws IllegalStateException unless savedStateHandleHolder() was called first with
      // a non-null value.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * A new builder is made on every activityComponentBuilder() call, carrying the root and retained
   * components into the ActivityCImpl it builds.
   */
  private static final class ActivityCBuilder implements SelsaRiaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SelsaRiaApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Carries all three ancestors, so the fragment component can delegate its view-model factory to
   * the activity component that hosts it.
   */
  private static final class FragmentCBuilder implements SelsaRiaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SelsaRiaApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was not called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Takes no parent component, because the component it builds declares no members to resolve.
   */
  private static final class ViewWithFragmentCBuilder implements SelsaRiaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SelsaRiaApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements SelsaRiaApplication_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SelsaRiaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * A fresh instance is created for every factory or builder request in ActivityCImpl; both
   * savedStateHandle() and viewModelLifecycle() must be called before build().
   */
  private static final class ViewModelCBuilder implements SelsaRiaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SelsaRiaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The resulting ViewModelCImpl needs only the root component, because every view-model
      // dependency is resolved from SingletonCImpl.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCBuilder implements SelsaRiaApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SelsaRiaApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  private static final class ViewWithFragmentCImpl extends SelsaRiaApplication_HiltComponents.ViewWithFragmentC {
  }

  private static final class ViewCImpl extends SelsaRiaApplication_HiltComponents.ViewC {
  }

  private static final class ServiceCImpl extends SelsaRiaApplication_HiltComponents.ServiceC {
  }

  /**
   * Keeps only its activity component, which it needs to answer getHiltInternalFactoryFactory().
   */
  private static final class FragmentCImpl extends SelsaRiaApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectProcessCallFragment(ProcessCallFragment processCallFragment) {
    }

    @Override
    public void injectGoogleLoginFragment(GoogleLoginFragment googleLoginFragment) {
    }

    @Override
    public void injectMicrosotLoginFragment(MicrosotLoginFragment microsotLoginFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the hosting activity, so a fragment sees the same view-model keys and gets a
      // ViewModelCBuilder bound to the same root component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  /**
   * Activity-level component; it keeps both ancestors so that fragment builders it creates can be
   * handed the full chain.
   */
  private static final class ActivityCImpl extends SelsaRiaApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectViewCallsActivity(ViewCallsActivity viewCallsActivity) {
    }

    @Override
    public void injectGoogleLoginActivity(GoogleLoginActivity googleLoginActivity) {
    }

    @Override
    public void injectMicrosoftLoginActivity(MicrosoftLoginActivity microsoftLoginActivity) {
    }

    @Override
    public void injectProcessCallActivity(ProcessCallActivity processCallActivity) {
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    @Override
    public void injectPermissionActivity(PermissionActivity permissionActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on every call from the current key set and a fresh
      // ViewModelCBuilder; nothing is cached on this component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    /**
     * One key per KeyModule of ActivityRetainedC; a view model whose key is missing here comes
     * from the default factory instead.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // LinkedHashSet keeps the keys in insertion order and drops duplicates, and the set is
      // wrapped as read-only before it is returned.
      Set<String> keys = new LinkedHashSet<>();
      keys.add(nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel_HiltModules.KeyModule.provide());
      keys.add(nl.selsaria.android.viewmodel.LoginViewModel_HiltModules.KeyModule.provide());
      keys.add(nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel_HiltModules.KeyModule.provide());
      keys.add(nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel_HiltModules.KeyModule.provide());
      keys.add(nl.selsaria.android.presentation.viewmodel.ViewCallsViewModel_HiltModules.KeyModule.provide());
      return Collections.unmodifiableSet(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component as the parent activity, which FragmentCImpl relies on when it
      // delegates getHiltInternalFactoryFactory().
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  /**
   * Supplies view-model providers; it holds only the root component, from which all constructor
   * arguments come.
   */
  private static final class ViewModelCImpl extends SelsaRiaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Keyed like the BindsModules: each provider builds a fresh view model from the singleton
     * bindings.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // A new map is built on each call, and each provider creates a new view model on every
      // get(), while the repositories it receives are shared singletons. For example,
      // ProcessCallViewModel gets a fresh PhoneCallDao from phoneCallDao() but the single
      // LogRepository held by provideLogRepositoryProvider.
      Map<String, Provider<ViewModel>> map = new HashMap<>();
      map.put("nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel", () -> new GoogleLoginViewModel(singletonCImpl.provideAuthRepositoryProvider.get()));
      // Unlike the other entries, this one also receives the Application, which is read from
      // ApplicationContextModule.
      map.put("nl.selsaria.android.viewmodel.LoginViewModel", () -> LoginViewModel_Factory.newInstance(singletonCImpl.application(), singletonCImpl.provideAuthRepositoryProvider.get()));
      map.put("nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel", () -> new MicrosoftLoginViewModel(singletonCImpl.provideAuthRepositoryProvider.get()));
      map.put("nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel", () -> new ProcessCallViewModel(singletonCImpl.phoneCallDao(), singletonCImpl.provideLogRepositoryProvider.get()));
      map.put("nl.selsaria.android.presentation.viewmodel.ViewCallsViewModel", () -> new ViewCallsViewModel(singletonCImpl.phoneCallDao()));
      return Collections.unmodifiableMap(map);
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Empty, because none of the view models listed here is created through an assisted factory.
      return Collections.emptyMap();
    }
  }

  /**
   * Its lifecycle provider belongs to the instance: every getActivityRetainedLifecycle() call on
   * one component returns the same object, while a different retained component gets its own.
   */
  private static final class ActivityRetainedCImpl extends SelsaRiaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * The provider fields are not final because initialize() assigns them after the constructor has
   * stored the two modules.
   */
  private static final class SingletonCImpl extends SelsaRiaApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final DatabaseModule databaseModule;

    private Provider<SelsaRiaApplication> provideApplicationProvider;

    private Provider<CallSyncDatabase> provideCallSyncDatabaseProvider;

    private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<ResourceAdapterFactory> provideResourceAdapterFactoryProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitApiProvider;

    private Provider<Retrofit> provideRetrofitBuildProvider;

    private Provider<BuildService> provideBuildServiceProvider;

    private Provider<BuildRepository> provideBuildRepositoryProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<LogService> provideLogServiceProvider;

    private Provider<LogRepository> provideLogRepositoryProvider;

    private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.databaseModule = databaseModuleParam;
      // Must run after both modules are stored, since the provider lambdas read databaseModule and
      // applicationContextModule when they are first called; a get() before this call would find a
      // null provider field.
      initialize();
    }

    private Context context() {
      // Not cached: each call asks ApplicationContextModule again.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private Application application() {
      return dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * Not cached: every call, including each worker creation, goes back to AppModule with the
     * application context.
     */
    private SharedPreferences sharedPreferences() {
      return AppModule.INSTANCE.provideSharedPreferences(context());
    }

    private PhoneCallDao phoneCallDao() {
      // The database is a singleton, but the DAO is requested from databaseModule anew on every
      // call, so each view model or worker receives its own reference.
      return databaseModule.providePhoneCallDoa(provideCallSyncDatabaseProvider.get());
    }

    /**
     * Singleton bindings are created lazily, once, on first use.
     */
    private void initialize() {
      // The lambdas read the other provider fields only when they are called, so assignment order
      // matters only in that all fields are set before the first get(). For example, the first
      // provideAuthRepositoryProvider.get() builds AuthService, which builds the API Retrofit,
      // which in turn builds the OkHttpClient (from the logging interceptor and shared
      // preferences) and Moshi (from the resource adapter factory); later calls return those same
      // instances.
      this.provideApplicationProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideApplication(context()));
      this.provideCallSyncDatabaseProvider = DoubleCheck.provider(() -> databaseModule.provideCallSyncDatabase(provideApplicationProvider.get()));
      this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.providesHttpLoggingInterceptor());
      this.providesOkHttpClientProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.providesOkHttpClient(providesHttpLoggingInterceptorProvider.get(), sharedPreferences()));
      this.provideResourceAdapterFactoryProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideResourceAdapterFactory());
      this.provideMoshiProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideMoshi(provideResourceAdapterFactoryProvider.get()));
      this.provideRetrofitApiProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideRetrofitApi(providesOkHttpClientProvider.get(), provideMoshiProvider.get()));
      // Both Retrofit instances share one OkHttpClient and one Moshi. Only BuildService is built
      // from this one, while the auth, user and log services use the API instance.
      this.provideRetrofitBuildProvider = DoubleCheck.provider(() -> NetworkModule.INSTANCE.provideRetrofitBuild(providesOkHttpClientProvider.get(), provideMoshiProvider.get()));
      this.provideBuildServiceProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideBuildService(provideRetrofitBuildProvider.get()));
      this.provideBuildRepositoryProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideBuildRepository(provideBuildServiceProvider.get()));
      this.provideAuthServiceProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideAuthService(provideRetrofitApiProvider.get()));
      this.provideAuthRepositoryProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideAuthRepository(provideAuthServiceProvider.get()));
      this.provideUserServiceProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideUserService(provideRetrofitApiProvider.get()));
      this.provideUserRepositoryProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideUserRepository(provideUserServiceProvider.get()));
      this.provideLogServiceProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideLogService(provideRetrofitApiProvider.get()));
      this.provideLogRepositoryProvider = DoubleCheck.provider(() -> ApiServiceModule.INSTANCE.provideLogRepository(provideLogServiceProvider.get()));
      // Not wrapped in DoubleCheck, so each get() builds a new worker map and a new
      // HiltWorkerFactory; it is read only in injectSelsaRiaApplication.
      this.hiltWorkerFactoryProvider = () -> WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Keyed like the workers' HiltModules: the worker's fully qualified class name.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // The raw Provider casts let each typed assisted factory fit the wildcard value type.
      // Providers and method references are passed instead of instances, so each worker gets its
      // dependencies when it is created; for instance, SaveCallRecordsWorker receives a new DAO
      // and a new SharedPreferences every time.
      Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = new HashMap<>();
      map.put("nl.selsaria.android.job.CheckBuildVersionWorker", (Provider) CheckBuildVersionWorker_AssistedFactory_Impl.create(CheckBuildVersionWorker_Factory.create(provideBuildRepositoryProvider)));
      map.put("nl.selsaria.android.job.SaveCallRecordsWorker", (Provider) SaveCallRecordsWorker_AssistedFactory_Impl.create(SaveCallRecordsWorker_Factory.create(this::phoneCallDao, this::sharedPreferences)));
      map.put("nl.selsaria.android.job.SyncPhoneCallWorker", (Provider) SyncPhoneCallWorker_AssistedFactory_Impl.create(SyncPhoneCallWorker_Factory.create(this::phoneCallDao, provideLogRepositoryProvider, this::sharedPreferences)));
      map.put("nl.selsaria.android.job.ValidateAuthenticationWorker", (Provider) ValidateAuthenticationWorker_AssistedFactory_Impl.create(ValidateAuthenticationWorker_Factory.create(provideUserRepositoryProvider, this::sharedPreferences)));
      return Collections.unmodifiableMap(map);
    }

    @Override
    public void injectSelsaRiaApplication(SelsaRiaApplication selsaRiaApplication) {
      // Hands the application its HiltWorkerFactory through the members injector, so workers the
      // app schedules can be built with the map above.
      SelsaRiaApplication_MembersInjector.injectWorkerFactory(selsaRiaApplication, hiltWorkerFactoryProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set, so no module contributes a value for this flag.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder tied to this root component.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }
  }
}
