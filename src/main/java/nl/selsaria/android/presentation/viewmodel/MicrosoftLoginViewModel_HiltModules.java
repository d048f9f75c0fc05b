/*
 * Registers MicrosoftLoginViewModel with Hilt: BindsModule maps its class name to the ViewModel
 * instance, and KeyModule adds the same name to a string set.
 */
package nl.selsaria.android.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MicrosoftLoginViewModel_HiltModules {
  private MicrosoftLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel")
    public abstract ViewModel binds(MicrosoftLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Renaming or moving MicrosoftLoginViewModel requires changing this string and the map key together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      // The view-model factory uses this set to tell which class names Hilt supplies.
      return "nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel";
    }
  }
}
