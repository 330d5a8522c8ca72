/*
 * Registers BrandsFragment in Dagger's injector map. The subcomponent builder is bound as the
 * AndroidInjector.Factory under the BrandsFragment class key. The subcomponent installs
 * BrandsFragmentModule, so it can supply the fragment's view model factory. The private
 * constructor prevents instances of this module.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BrandsFragmentProvider_ProvideBrandsFragmentFactory.BrandsFragmentSubcomponent.class)
public abstract class BrandsFragmentProvider_ProvideBrandsFragmentFactory {
  private BrandsFragmentProvider_ProvideBrandsFragmentFactory() {}

  @Binds
  @ClassKey(BrandsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrandsFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = BrandsFragmentModule.class
  )
  public interface BrandsFragmentSubcomponent extends AndroidInjector<BrandsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BrandsFragment> {
    }
  }
}
