/*
 * Dagger wiring behind ExploreFragmentProvider. A subcomponent injects ExploreFragment using
 * ExploreFragmentModule, and a binding puts its builder into the injector-factory map under the
 * ExploreFragment.class key, where dagger.android looks it up when the fragment is injected. The
 * private constructor stops the class from being instantiated.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExploreFragmentProvider_ProvideExploreFragmentFactory.ExploreFragmentSubcomponent.class)
public abstract class ExploreFragmentProvider_ProvideExploreFragmentFactory {
  private ExploreFragmentProvider_ProvideExploreFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(ExploreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExploreFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ExploreFragmentModule.class)
  public interface ExploreFragmentSubcomponent extends AndroidInjector<ExploreFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExploreFragment> {}
  }
}
