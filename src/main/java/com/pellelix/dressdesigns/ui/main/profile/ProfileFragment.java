/*
 * Shows the profile screen as a fragment that gets its view model from the injected factory
 * through ViewModelProviders and registers itself as that view model's navigator. The layout id
 * and binding variable go to BaseFragment. onViewCreated then stores the binding from
 * getViewDataBinding and calls setUp.
 */
package com.pellelix.dressdesigns.ui.main.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.databinding.FragmentProfileBinding;
import com.pellelix.dressdesigns.ui.base.BaseFragment;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding, ProfileViewModel> implements
        ProfileNavigator {

    private static final String TAG = "ProfileFragment";
    FragmentProfileBinding binding;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    private ProfileViewModel profileViewModel;

    @Override
    public ProfileViewModel getViewModel() {
        // ViewModelProviders hands back the instance already stored for this fragment when there
        // is one, so repeated calls reassign the same view model rather than building another.
        profileViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ProfileViewModel.class);
        return profileViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs profileViewModel to be assigned already, and only getViewModel assigns it;
        // registering here lets the view model report errors back through handleError.
        profileViewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        setUp();
    }

    private void setUp() {

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void handleError(Throwable throwable) {

    }
}
