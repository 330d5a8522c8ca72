/*
 * Shows the home feed list and drives its loading through HomeViewModel, which reports back
 * through the HomeNavigator methods here. setUp builds the adapter over an empty list, starts the
 * first load, and sends endless scrolling and the retry button to loadFeeds and pull-to-refresh to
 * loadNewFeeds. loadFeeds does a full load when the adapter is empty; otherwise it appends a
 * LoadMore row and requests the next page. The navigator callbacks later remove that trailing row
 * and append results, or swap it for an error row. Item clicks from HomeAdapter are forwarded to
 * an optional HomeFragmentContract, and shop links open through an ACTION_VIEW intent.
 */
package com.pellelix.dressdesigns.ui.main.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.Decoration;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Event;
import com.pellelix.dressdesigns.data.model.Fabric;
import com.pellelix.dressdesigns.data.model.Feed;
import com.pellelix.dressdesigns.data.model.LoadMore;
import com.pellelix.dressdesigns.databinding.FragmentHomeBinding;
import com.pellelix.dressdesigns.ui.base.BaseFragment;
import com.pellelix.dressdesigns.utils.AppLogger;
import com.pellelix.dressdesigns.utils.NetworkUtils;
import com.pellelix.dressdesigns.utils.StringUtils;
import com.pellelix.dressdesigns.utils.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements HomeNavigator, HomeAdapter.Contract {
    public static final String TAG = "HomeFragment";

    /**
     * Set in onViewCreated; every view access below goes through it.
     */
    FragmentHomeBinding binding;
    /**
     * Filled by HomeFragment_MembersInjector and must be set before getViewModel passes it to
     * ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    /**
     * Assigned only in getViewModel, and onCreate dereferences it, so getViewModel must already
     * have run by then.
     */
    private HomeViewModel viewModel;
    private ArrayList<Feed> feeds;
    private HomeAdapter homeAdapter;

    /**
     * Stays null until setContract is called, and until then the click handlers below drop their
     * clicks.
     */
    HomeFragmentContract contract;

    @Override
    public HomeViewModel getViewModel() {
        // ViewModelProviders returns the instance already stored for this fragment if there is
        // one, so the factory's HomeViewModel is used only on the first request.
        viewModel = ViewModelProviders.of(this, mViewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    public void setContract(HomeFragmentContract contract) {
        this.contract = contract;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every HomeViewModel callback goes through getNavigator(), so this must happen before any
        // load starts.
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        setUp();
    }

    private void setUp() {
        feeds = new ArrayList<>();
        homeAdapter = new HomeAdapter(getContext(), feeds);
        homeAdapter.setContract(this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvHome.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.rvHome.getContext(),
                DividerItemDecoration.VERTICAL);

        int paddingHorizontalPx = getResources().getDimensionPixelSize(R.dimen.margin_horizontal_list_item);
        int paddingVerticalPx = getResources().getDimensionPixelSize(R.dimen.margin_vertical_list_item);

        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);

        // The InsetDrawable indents the divider by the list item margins on all four sides.
        dividerItemDecoration.setDrawable(
                new InsetDrawable(dividerDrawable,
                        paddingHorizontalPx, paddingVerticalPx, paddingHorizontalPx, paddingVerticalPx));

        binding.rvHome.addItemDecoration(dividerItemDecoration);

        binding.rvHome.setAdapter(homeAdapter);

        // Runs before the scroll listener is attached, and with the adapter still empty it takes
        // the full-load branch.
        loadFeeds();

        binding.rvHome.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                AppLogger.i(TAG + ":: onsLoadMore: " + page);

                // Posting runs loadFeeds on a later message, outside the scroll callback, because
                // RecyclerView does not allow adapter changes during one and loadFeeds may add a
                // row.
                binding.rvHome.post(new Runnable() {
                    @Override
                    public void run() {
                        loadFeeds();
                    }
                });
            }
        });

        binding.contentMessageRetry.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.contentMessageRetry.rlMessageRetry.setVisibility(View.GONE);
                loadFeeds();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh depends on recentTimeStamp from a first load that succeeded, so while the
                // list is empty it only stops the spinner.
                if (homeAdapter.getItemCount() > 0) {
                    viewModel.loadNewFeeds();
                } else {
                    onSwipeRefreshEnded();
                }
            }
        });
    }

    /**
     * A paged load needs all of these: no page in flight, no load-more error row showing, more
     * than five rows, and a connection. Offline, the empty list shows the retry panel and a
     * non-empty list gets an error row.
     */
    private void loadFeeds() {
        if (homeAdapter.getItemCount() <= 0) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                onErrorConnection(false);
            } else {
                viewModel.loadFeeds();
            }
        } else {
            if (!viewModel.isLoadingMore() && !viewModel.isLoadMoreError()) {
                // For example, three rows load nothing more, while six rows with a connection
                // become seven (the LoadMore row) until the page arrives.
                if (homeAdapter.getItemCount() > 5) { //limit more feeds load
                    if (!NetworkUtils.isNetworkConnected(getContext())) {
                        onErrorConnection(true);
                    } else {
                        // Type 34 marks this placeholder. updateMoreFeeds, onErrorFailed and
                        // onErrorNoResults each remove the last adapter item on the premise that
                        // it is this row.
                        final LoadMore item = new LoadMore();
                        item.setType(34);
                        homeAdapter.addLoadMoreItem(item);

                        viewModel.loadMoreFeeds();
                    }
                }
            }
        }
    }

    @Override
    public void updateFeeds(ArrayList<Feed> feeds) {
        homeAdapter.updateFeeds(feeds);
    }

    @Override
    public void updateMoreFeeds(ArrayList<Feed> feeds) {
        // Removes the trailing LoadMore row before appending, and clears the error flag so paging
        // can continue.
        homeAdapter.removeItem(homeAdapter.getItemCount() - 1);
        viewModel.setLoadMoreError(false);
        homeAdapter.updateFeeds(feeds);
    }

    @Override
    public void updateNewFeeds(ArrayList<Feed> feeds) {
        // Items are passed to insertFeedAtStart one at a time, in the order the server returned
        // them.
        for (Feed item : feeds) {
            homeAdapter.insertFeedAtStart(item);
        }
    }

    @Override
    public void onSwipeRefreshEnded() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetryLoadMoreClick() {
        // The trailing error row is removed and the flag cleared, so the guard in loadFeeds lets a
        // new page request through.
        homeAdapter.removeItem(homeAdapter.getItemCount() - 1);
        viewModel.setLoadMoreError(false);
        loadFeeds();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * With false the list is empty, so the full retry panel is shown. With true the error flag is
     * set and a type 35 row with the no-internet text is appended. Nothing is removed first,
     * because loadFeeds added no LoadMore row on this path.
     */
    public void onErrorConnection(boolean isHandlingItem) {
        if (!isHandlingItem) {
            onErrorMessage(getString(R.string.error_no_internet)
                    , getString(R.string.error_check_your_mobile_data_or_wifi));
        } else {
            viewModel.setLoadMoreError(true);

            final LoadMore item = new LoadMore();
            item.setType(35);
            item.setTitle(getString(R.string.error_no_internet));
            item.setDescription(getString(R.string.error_check_your_mobile_data_or_wifi));

            homeAdapter.addLoadMoreItem(item);
        }
    }

    @Override
    public void onErrorFailed(String message, boolean isHandlingItem) {
        // Network callbacks may arrive after the fragment is detached, when getString cannot be
        // used.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        showProgress(false);

        if (!isHandlingItem) {
            onErrorMessage(getString(R.string.error_failed)
                    , message);
        } else {
            // Replaces the trailing LoadMore row with a type 37 error row; the flag set here
            // blocks paging until onRetryLoadMoreClick.
            homeAdapter.removeItem(homeAdapter.getItemCount() - 1);
            viewModel.setLoadMoreError(true);

            final LoadMore item = new LoadMore();
            item.setType(37);
            item.setTitle(getString(R.string.error_failed));

            homeAdapter.addLoadMoreItem(item);
        }
    }

    @Override
    public void onErrorNoResults(boolean isHandlingItem) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (!isHandlingItem) {
            onErrorMessage(getString(R.string.error_no_result_found)
                    , getString(R.string.error_no_result_found_detail));
        } else {
            // An empty page only removes the LoadMore row and leaves both flags unchanged, so a
            // later loadFeeds call can ask for the page again.
            homeAdapter.removeItem(homeAdapter.getItemCount() - 1);
        }
    }

    /**
     * Each TextView is shown only when StringUtils.isValid accepts its text; otherwise it is
     * hidden.
     */
    private void onErrorMessage(String title, String description) {
        if (StringUtils.isValid(title)) {
            binding.contentMessageRetry.tvTitle.setText(title);
            binding.contentMessageRetry.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.contentMessageRetry.tvTitle.setVisibility(View.GONE);
        }

        if (StringUtils.isValid(description)) {
            binding.contentMessageRetry.tvDescription.setText(description);
            binding.contentMessageRetry.tvDescription.setVisibility(View.VISIBLE);
        } else {
            binding.contentMessageRetry.tvDescription.setVisibility(View.GONE);
        }

        showProgress(false);
        binding.contentMessageRetry.rlMessageRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDesignCategoryClick(DesignCategory item) {
        if (contract != null) {
            contract.onDesignCategoryClick(item);
        }
    }

    @Override
    public void onDesignFeedClick(DesignFeed item) {
        if (contract != null) {
            contract.onDesignFeedClick(item);
        }
    }

    @Override
    public void onBrandClick(Brand item) {
        if (contract != null) {
            contract.onBrandClick(item);
        }
    }

    @Override
    public void onEventClick(Event item) {
        if (contract != null) {
            contract.onEventClick(item);
        }
    }

    @Override
    public void onDecorationClick(Decoration item) {
        if (contract != null) {
            contract.onDecorationClick(item);
        }
    }

    @Override
    public void onFabricClick(Fabric item) {
        if (contract != null) {
            contract.onFabricClick(item);
        }
    }

    @Override
    public void onOpenShopLink(String url) {
        // Hands the parsed URL to whatever app handles ACTION_VIEW for it.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
