/*
 * Defines the subcomponent that injects ProfileFragment with ProfileFragmentModule's bindings. Its
 * builder is bound into the multibound map of injector factories, keyed by ProfileFragment.class,
 * so a lookup by that class finds the injector.
 */
package com.pellelix.dressdesigns.ui.main.profile;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProfileFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.class
)
public abstract class ProfileFragmentProvider_ProvideProfileFragmentFactory {
  private ProfileFragmentProvider_ProvideProfileFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = ProfileFragmentModule.class
  )
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
  }
}
