/*
 * Declares the subcomponent that injects DetailFragment using DetailFragmentModule. It also binds
 * that subcomponent's builder into Dagger's map of injector factories under DetailFragment.class,
 * so a fragment's injector can be looked up by its class.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DetailFragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.class)
public abstract class DetailFragmentProvider_ProvideDetailFragmentFactory {
  /**
   * The class only carries binding declarations, so it is never instantiated.
   */
  private DetailFragmentProvider_ProvideDetailFragmentFactory() {
  }

  @Binds
  @IntoMap
  @ClassKey(DetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = DetailFragmentModule.class
  )
  public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DetailFragment> {
    }
  }
}
