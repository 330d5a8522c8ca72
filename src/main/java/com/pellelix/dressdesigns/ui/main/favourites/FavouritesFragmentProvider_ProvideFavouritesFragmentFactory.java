/*
 * Declares a subcomponent for FavouritesFragment that uses FavouritesFragmentModule, and binds its
 * builder into the injector map under the FavouritesFragment class key. When a FavouritesFragment
 * is injected, the map entry for its class yields this builder, which creates the subcomponent
 * that fills the fragment's fields.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FavouritesFragmentProvider_ProvideFavouritesFragmentFactory.FavouritesFragmentSubcomponent.class
)
public abstract class FavouritesFragmentProvider_ProvideFavouritesFragmentFactory {
  private FavouritesFragmentProvider_ProvideFavouritesFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(FavouritesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavouritesFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = FavouritesFragmentModule.class
  )
  public interface FavouritesFragmentSubcomponent extends AndroidInjector<FavouritesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavouritesFragment> {}
  }
}
