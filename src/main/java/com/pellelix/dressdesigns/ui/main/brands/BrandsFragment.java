/*
 * Shows brands in a three-column grid, loaded through BrandsViewModel, which gets this fragment as
 * its navigator. When the view is created, it builds the adapter over a fresh list and starts a
 * load. With no network, the no-internet message appears at once; otherwise the view model
 * fetches. The view model can then call updateBrands, showProgress or the error callbacks. A retry
 * button hides the message panel and loads again. Brand taps pass from the adapter through this
 * fragment to the BrandsFragmentContract set by the host.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.databinding.FragmentBrandsBinding;
import com.pellelix.dressdesigns.ui.base.BaseFragment;
import com.pellelix.dressdesigns.utils.NetworkUtils;
import com.pellelix.dressdesigns.utils.StringUtils;
import com.pellelix.dressdesigns.utils.custom.ItemOffsetDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

public class BrandsFragment extends BaseFragment<FragmentBrandsBinding, BrandsViewModel> implements BrandsNavigator, BrandsAdapter.Contract {

    public static final String TAG = "BrandsFragment";

    FragmentBrandsBinding binding;
    ArrayList<Brand> brands;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    private BrandsViewModel viewModel;
    private BrandsAdapter brandsAdapter;

    BrandsFragmentContract contract;

    @Override
    public BrandsViewModel getViewModel() {
        // Gets or reuses the view model from the injected factory and caches it in viewModel.
        // onCreate uses that cached field, so this must have run before onCreate, and
        // mViewModelFactory must already be injected.
        viewModel = ViewModelProviders.of(this, mViewModelFactory).get(BrandsViewModel.class);
        return viewModel;
    }

    public static BrandsFragment newInstance() {
        return new BrandsFragment();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brands;
    }

    public void setContract(BrandsFragmentContract contract) {
        this.contract = contract;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        setUp();
    }

    private void setUp() {
        // A new list each time the view is created, so brands from an earlier view are not carried
        // over. The adapter holds this same list.
        brands = new ArrayList<>();
        brandsAdapter = new BrandsAdapter(getContext(), brands);
        brandsAdapter.setContract(this);
        // Three columns, with ItemOffsetDecoration adding the item_offset spacing around each
        // cell.
        binding.rvBrands.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        binding.rvBrands.addItemDecoration(decoration);
        binding.rvBrands.setAdapter(brandsAdapter);

        loadBrands();
        binding.contentMessageRetry.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.contentMessageRetry.rlMessageRetry.setVisibility(View.GONE);
                loadBrands();
            }
        });
    }

    /**
     * Checks the network before each load, so the no-internet message replaces a request that
     * could not succeed.
     */
    private void loadBrands() {
        if (!NetworkUtils.isNetworkConnected(getContext()))
            onErrorConnection();
        else
            viewModel.loadBrands();
    }

    @Override
    public void updateBrands(ArrayList<Brand> brands) {
        brandsAdapter.updateBrands(brands);
    }

    @Override
    public void showProgress(boolean show) {
        if (show)
            binding.progressBar.setVisibility(View.VISIBLE);
        else
            binding.progressBar.setVisibility(View.GONE);
    }

    public void onErrorConnection() {
        onErrorMessage(getString(R.string.error_no_internet), getString(R.string.error_check_your_mobile_data_or_wifi));
    }

    @Override
    public void onErrorFailed(String message) {
        // Returns when the fragment is no longer attached, because getString and the binding need
        // an attached fragment.
        if (getActivity() == null || !isAdded())
            return;
        showProgress(false);
        onErrorMessage(getString(R.string.error_failed), message);
    }

    @Override
    public void onErrorNoResults() {
        if (getActivity() == null || !isAdded())
            return;
        onErrorMessage(getString(R.string.error_no_result_found), getString(R.string.error_no_result_found_detail));
    }

    /**
     * A title or description that StringUtils.isValid rejects is hidden rather than shown blank.
     * The progress bar is then stopped and the message-and-retry panel is shown.
     */
    private void onErrorMessage(String title, String detail) {
        if (StringUtils.isValid(title)) {
            binding.contentMessageRetry.tvTitle.setText(title);
            binding.contentMessageRetry.tvTitle.setVisibility(View.VISIBLE);
        } else
            binding.contentMessageRetry.tvTitle.setVisibility(View.GONE);

        if (StringUtils.isValid(detail)) {
            binding.contentMessageRetry.tvDescription.setText(detail);
            binding.contentMessageRetry.tvDescription.setVisibility(View.VISIBLE);
        } else
            binding.contentMessageRetry.tvDescription.setVisibility(View.GONE);

        showProgress(false);
        binding.contentMessageRetry.rlMessageRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBrandClick(Brand brand) {
        if (contract != null)
            contract.onBrandClick(brand);
    }
}
