/*
 * Registers a FeedsFragment subcomponent that installs FeedsFragmentModule and can inject a
 * FeedsFragment. The private constructor keeps this holder class from being instantiated.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedsFragmentProvider_ProvideFeedsFragmentFactory.FeedsFragmentSubcomponent.class)
public abstract class FeedsFragmentProvider_ProvideFeedsFragmentFactory {
  private FeedsFragmentProvider_ProvideFeedsFragmentFactory() {}

  /**
   * Puts the subcomponent builder into the injector-factory map under FeedsFragment.class, so a
   * lookup by that class finds this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = FeedsFragmentModule.class)
  public interface FeedsFragmentSubcomponent extends AndroidInjector<FeedsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedsFragment> {}
  }
}
