/*
 * Puts the HomeFragment subcomponent builder into the injector-factory map under
 * HomeFragment.class. Injecting a HomeFragment then builds a subcomponent that carries
 * HomeFragmentModule's bindings.
 */
package com.pellelix.dressdesigns.ui.main.home;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentProvider_ProvideHomeFragmentFactory.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_ProvideHomeFragmentFactory {
  /**
   * The class only holds declarations for Dagger, so it is never constructed.
   */
  private HomeFragmentProvider_ProvideHomeFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = HomeFragmentModule.class)
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
