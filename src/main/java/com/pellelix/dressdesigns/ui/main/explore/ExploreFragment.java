/*
 * Explore tab screen: lists design categories in a four-column grid with a search box and a retry
 * panel. setUp builds the adapter over the fragment's own list, starts loading, and wires the
 * search box to the adapter's filter. A load goes to ExploreViewModel only when a network is
 * connected; otherwise the no-internet message shows. The view model reports back through the
 * ExploreNavigator methods, which append results, toggle the progress bar or show the message
 * panel. A tapped category is passed on to the ExploreFragmentContract set by the host.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.databinding.FragmentExploreBinding;
import com.pellelix.dressdesigns.ui.base.BaseFragment;
import com.pellelix.dressdesigns.utils.NetworkUtils;
import com.pellelix.dressdesigns.utils.StringUtils;
import com.pellelix.dressdesigns.utils.custom.ItemOffsetDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

public class ExploreFragment extends BaseFragment<FragmentExploreBinding, ExploreViewModel> implements ExploreNavigator, ExploreAdapter.Contract {

    public static final String TAG = "ExploreFragment";
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    FragmentExploreBinding binding;
    private ExploreViewModel viewModel;
    private ExploreAdapter exploreAdapter;
    /**
     * Shared with exploreAdapter as its full list, so adapter appends also grow this list.
     */
    ArrayList<DesignCategory> designCategories;

    /**
     * Receives category clicks; taps made before setContract is called are dropped.
     */
    ExploreFragmentContract contract;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore;
    }

    /**
     * Also stores the result in viewModel, the field that onCreate and loadDesignCategories use.
     */
    @Override
    public ExploreViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this, mViewModelFactory).get(ExploreViewModel.class);
        return viewModel;
    }

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    public void setContract(ExploreFragmentContract contract) {
        this.contract = contract;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is assigned only in getViewModel, so that must have run before this line.
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        setUp();
    }

    /**
     * Runs on every onViewCreated, so a recreated view gets a new empty list and adapter and loads
     * again.
     */
    private void setUp() {
        designCategories = new ArrayList<>();
        exploreAdapter = new ExploreAdapter(getContext(), designCategories);
        exploreAdapter.setContract(this);
        binding.rvDesignCategories.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        binding.rvDesignCategories.addItemDecoration(itemOffsetDecoration);
        binding.rvDesignCategories.setAdapter(exploreAdapter);
        loadDesignCategories();
        // Each keystroke and each submit calls getFilter, which snapshots the loaded list and
        // filters it off the main thread. Returning false leaves SearchView's default handling in
        // place.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                exploreAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                exploreAdapter.getFilter().filter(newText);
                return false;
            }
        });

        // Hides the message panel, then retries the same check-and-load path.
        binding.contentMessageRetry.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.contentMessageRetry.rlMessageRetry.setVisibility(View.GONE);
                loadDesignCategories();
            }
        });
    }

    /**
     * Checks connectivity before asking the view model, so with no network the message shows
     * without a request.
     */
    private void loadDesignCategories() {

        if (!NetworkUtils.isNetworkConnected(getContext()))
            onErrorConnection();
        else
            viewModel.loadDesignCategories();
    }


    @Override
    public void updateDesignCategories(ArrayList<DesignCategory> designCategories) {
        exploreAdapter.updateDesignCategories(designCategories);
    }

    @Override
    public void showProgress(boolean visibility) {
        if (visibility)
            binding.progressBar.setVisibility(View.VISIBLE);
        else
            binding.progressBar.setVisibility(View.GONE);
    }

    public void onErrorConnection() {
        onErrorMessage(getString(R.string.error_no_internet),
                getString(R.string.error_check_your_mobile_data_or_wifi));
    }

    @Override
    public void onErrorFailed(String errorMessage) {
        // getString needs an attached fragment, so a callback that arrives after detach is
        // dropped.
        if (getActivity() == null || !isAdded())
            return;

        showProgress(false);
        onErrorMessage(getString(R.string.error_failed), errorMessage);

    }

    @Override
    public void onErrorNoResults() {
        if (getActivity() == null || !isAdded())
            return;
        onErrorMessage(getString(R.string.error_no_result_found),
                getString(R.string.error_no_result_found_detail));
    }

    /**
     * Shows the retry panel with the given texts; a text that StringUtils.isValid rejects hides
     * its view instead. The progress bar is hidden in every case.
     */
    private void onErrorMessage(String title, String description) {
        if (StringUtils.isValid(title)) {
            binding.contentMessageRetry.tvTitle.setText(title);
            binding.contentMessageRetry.tvTitle.setVisibility(View.VISIBLE);
        } else
            binding.contentMessageRetry.tvTitle.setVisibility(View.GONE);

        if (StringUtils.isValid(description)) {
            binding.contentMessageRetry.tvDescription.setText(description);
            binding.contentMessageRetry.tvDescription.setVisibility(View.VISIBLE);
        } else
            binding.contentMessageRetry.tvDescription.setVisibility(View.GONE);

        showProgress(false);
        binding.contentMessageRetry.rlMessageRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDesignCategoryClick(DesignCategory designCategory) {
        if (contract != null)
            contract.onDesignCategoryClick(designCategory);
    }


}
