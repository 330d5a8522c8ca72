/*
 * Registers a MainActivity subcomponent and maps MainActivity.class to that subcomponent's
 * builder. Android injection can then look up the right injector factory by the activity's class.
 * The subcomponent uses the same eight modules as the @ContributesAndroidInjector method in
 * ActivityBuilder, so the two lists match.
 */
package com.pellelix.dressdesigns.di.builder;

import com.pellelix.dressdesigns.ui.main.MainActivity;
import com.pellelix.dressdesigns.ui.main.MainActivityModule;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragmentProvider;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragmentProvider;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentProvider;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragmentProvider;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragmentProvider;
import com.pellelix.dressdesigns.ui.main.home.HomeFragmentProvider;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * The private constructor blocks outside instantiation; the class is used only for its
   * annotations and abstract bindings.
   */
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Binding the builder into the map under its class key is what lets a lookup by
   * MainActivity.class find this injector factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      MainActivityModule.class,
      HomeFragmentProvider.class,
      ExploreFragmentProvider.class,
      BrandsFragmentProvider.class,
      FeedsFragmentProvider.class,
      FavouritesFragmentProvider.class,
      DetailFragmentProvider.class,
      ProfileFragmentProvider.class
    }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // The builder adds nothing to AndroidInjector.Builder; it receives the MainActivity instance
    // being injected.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
