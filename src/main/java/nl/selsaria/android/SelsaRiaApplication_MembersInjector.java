/*
 * Sets the workerFactory field of a SelsaRiaApplication from a HiltWorkerFactory provider. create
 * wraps the provider, and injectMembers pulls one value from it and passes it to the static
 * injectWorkerFactory.
 */
package nl.selsaria.android;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelsaRiaApplication_MembersInjector implements MembersInjector<SelsaRiaApplication> {
  // Queried once per injectMembers call, not at construction, so the factory is resolved only when
  // injection runs.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public SelsaRiaApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  // Static factory equivalent to the constructor.
  public static MembersInjector<SelsaRiaApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new SelsaRiaApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(SelsaRiaApplication instance) {
    SelsaRiaApplication_MembersInjector.injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // Writes straight to the field, so workerFactory must not be private in SelsaRiaApplication.
  public static void injectWorkerFactory(SelsaRiaApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
