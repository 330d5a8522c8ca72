/*
 * Produces a ProfileViewModel by taking a DataManager and a SchedulerProvider from their providers
 * and passing them to ProfileFragmentModule.profileViewModel. The constructor and create only
 * store the module and providers. Each get call queries both providers and calls the module method
 * again, so nothing is cached here.
 */
package com.pellelix.dressdesigns.ui.main.profile;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final ProfileFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfileFragmentModule_ProfileViewModelFactory(ProfileFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileViewModel get() {
    return proxyProfileViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static ProfileFragmentModule_ProfileViewModelFactory create(
      ProfileFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProfileFragmentModule_ProfileViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static ProfileViewModel proxyProfileViewModel(ProfileFragmentModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    // A null result from the module method is rejected with a NullPointerException carrying this
    // message, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.profileViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
