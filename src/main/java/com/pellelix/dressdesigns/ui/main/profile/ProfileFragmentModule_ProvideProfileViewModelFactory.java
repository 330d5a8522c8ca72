/*
 * Yields the ViewModelProvider.Factory for the profile screen: get takes a ProfileViewModel from
 * its provider and passes it to ProfileFragmentModule.provideProfileViewModel. Nothing is cached,
 * so every get call requests the view model and builds the factory afresh.
 */
package com.pellelix.dressdesigns.ui.main.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvideProfileViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final ProfileFragmentModule module;

  private final Provider<ProfileViewModel> profileViewModelProvider;

  public ProfileFragmentModule_ProvideProfileViewModelFactory(ProfileFragmentModule module,
      Provider<ProfileViewModel> profileViewModelProvider) {
    this.module = module;
    this.profileViewModelProvider = profileViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return proxyProvideProfileViewModel(module, profileViewModelProvider.get());
  }

  public static ProfileFragmentModule_ProvideProfileViewModelFactory create(
      ProfileFragmentModule module, Provider<ProfileViewModel> profileViewModelProvider) {
    return new ProfileFragmentModule_ProvideProfileViewModelFactory(module, profileViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideProfileViewModel(
      ProfileFragmentModule instance, ProfileViewModel profileViewModel) {
    // A null factory from the module fails here with a NullPointerException instead of reaching
    // the fragment's injected field.
    return Preconditions.checkNotNull(instance.provideProfileViewModel(profileViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
