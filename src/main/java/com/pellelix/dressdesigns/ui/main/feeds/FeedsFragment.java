/*
 * Shows a paged two-column grid of design feeds, filtered by one category, brand, event,
 * decoration or fabric named in the fragment's arguments. setUp wires the adapter, grid spans,
 * endless scrolling, a full-screen retry message and swipe-to-refresh, then starts the first load
 * through the view model. The view model answers through the FeedsNavigator methods here, which
 * append pages, prepend refreshed items or show errors. The adapter and this fragment share the
 * feeds list. The trailing LoadMore row and the view model's loading-more and error flags decide
 * when another page may be requested.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pellelix.dressdesigns.databinding.FragmentFeedsBinding;
import com.pellelix.dressdesigns.ui.base.BaseFragment;
import com.pellelix.dressdesigns.utils.NetworkUtils;
import com.pellelix.dressdesigns.utils.StringUtils;
import com.pellelix.dressdesigns.utils.custom.EndlessRecyclerViewScrollListener;
import com.pellelix.dressdesigns.utils.custom.GridSpacingItemDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeedsFragment extends BaseFragment<FragmentFeedsBinding, FeedsViewModel>
        implements FeedsNavigator, FeedsAdapter.Contract {

    public static final String TAG = "FeedsFragment";

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    FragmentFeedsBinding binding;
    /**
     * Parent callback for back navigation and clicks; null until setContract, and every use checks
     * for null.
     */
    FeedsFragmentContract contract;
    private FeedsViewModel viewModel;

    private FeedsAdapter feedsAdapter;

    /**
     * The same list object the adapter holds, so changes the adapter makes show up here.
     */
    ArrayList<Feed> feeds;

    @Override
    public FeedsViewModel getViewModel() {
        // The only place viewModel is assigned; ViewModelProviders returns the instance already
        // stored for this fragment if there is one.
        viewModel = ViewModelProviders.of(this, mViewModelFactory).get(FeedsViewModel.class);
        return viewModel;
    }

    public static FeedsFragment newInstance() {
        return new FeedsFragment();
    }

    public void setContract(FeedsFragmentContract contract) {
        this.contract = contract;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is assigned only in getViewModel, so that must already have run by this point
        // or this line throws.
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUp needs the binding and the views, so it runs only once the view exists.
        binding = getViewDataBinding();
        setUp();
    }

    private void setUp() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contract != null)
                    contract.onFragmentBackPress(TAG);
            }
        });

        feeds = new ArrayList<>();
        // Passing the fragment's own list makes it the adapter's backing list.
        feedsAdapter = new FeedsAdapter(getContext(), feeds);
        feedsAdapter.setContract(this);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvCategory.setLayoutManager(gridLayoutManager);

        final int itemOffset = getResources().getDimensionPixelSize(R.dimen.item_offset);
        // The column count matches the layout manager's 2, so the spacing fits the grid.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, itemOffset, true);
        binding.rvCategory.addItemDecoration(itemDecoration);

        binding.rvCategory.setAdapter(feedsAdapter);
        binding.rvCategory.setHasFixedSize(true);

        // getArguments() and this key must be present, since feedType is dereferenced at once. The
        // type also names the argument key holding the filter object, e.g. BUNDLE_KEY_BRAND reads
        // a Brand from key BUNDLE_KEY_BRAND. An unmatched type sets no filter and no heading.
        String feedType = getArguments().getString("BUNDLE_KEY_FEED_TYPE");
        viewModel.setFeedType(feedType);

        if (feedType.equalsIgnoreCase("BUNDLE_KEY_CATEGORY")) {
            DesignCategory category = (DesignCategory) getArguments().getSerializable("BUNDLE_KEY_CATEGORY");
            viewModel.setDesignCategory(category);
            binding.tvCategory.setText(StringUtils.toUpperCase(category.getTitle()));
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_BRAND")) {
            Brand brand = (Brand) getArguments().getSerializable("BUNDLE_KEY_BRAND");
            viewModel.setBrand(brand);
            binding.tvCategory.setText(StringUtils.toUpperCase(brand.getTitle()));
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_EVENT")) {
            Event event = (Event) getArguments().getSerializable("BUNDLE_KEY_EVENT");
            viewModel.setEvent(event);
            binding.tvCategory.setText(StringUtils.toUpperCase(event.getTitle()));
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_DECORATION")) {
            Decoration decoration = (Decoration) getArguments().getSerializable("BUNDLE_KEY_DECORATION");
            viewModel.setDecoration(decoration);
            binding.tvCategory.setText(StringUtils.toUpperCase(decoration.getTitle()));
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_FABRIC")) {
            Fabric fabric = (Fabric) getArguments().getSerializable("BUNDLE_KEY_FABRIC");
            viewModel.setFabric(fabric);
            binding.tvCategory.setText(StringUtils.toUpperCase(fabric.getTitle()));
        }

        // Runs after the feed type and filter have been given to the view model, so the first
        // request can use them.
        loadFeeds();

        // Header and load-more rows span both columns; each design card takes one of the two
        // cells.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (feedsAdapter.getItemViewType(position)) {
                    case FeedsAdapter.ITEM_TYPE_HEADER:
                        return gridLayoutManager.getSpanCount();
                    case FeedsAdapter.ITEM_TYPE_LOAD_MORE:
                        return gridLayoutManager.getSpanCount();
                    case FeedsAdapter.ITEM_TYPE_DESIGN:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        // onLoadMore fires while scrolling; posting defers loadFeeds to a later message so the
        // adapter isn't changed inside RecyclerView's scroll callback.
        binding.rvCategory.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                binding.rvCategory.post(new Runnable() {
                    @Override
                    public void run() {
                        loadFeeds();
                    }
                });
            }
        });

        // Hides the full-screen message; while the list is still empty, loadFeeds takes the
        // first-page path again, including its network check.
        binding.contentMessageRetry.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.contentMessageRetry.rlMessageRetry.setVisibility(View.GONE);
                loadFeeds();
            }
        });

        // Pull-to-refresh asks the view model for newer items; updateNewFeeds prepends them and
        // onSwipeRefreshEnded stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadNewFeeds();
            }
        });

    }

    /**
     * Takes one of two paths depending on whether the adapter is empty. When it is empty, it
     * checks the network, then loads the first page or shows the full-screen no-internet message.
     * When it is not, it pages only if no page load is running, no load-more error is pending and
     * there are more than 5 rows. It then appends a no-internet row, or a loading row (type 34)
     * and requests the next page. For example, with 8 rows, connected and idle, a loading row goes
     * in at index 8 and loadMoreFeeds runs.
     */
    private void loadFeeds() {

        if (feedsAdapter.getItemCount() <= 0) {

            if (!NetworkUtils.isNetworkConnected(getContext())) {
                onErrorConnection(false);
                return;
            }

            viewModel.loadFeeds();

        } else {

            if (viewModel.isLoadingMore()) return;
            if (viewModel.isLoadMoreError()) return;
            if (feedsAdapter.getItemCount() <= 5) return;

            if (!NetworkUtils.isNetworkConnected(getContext())) {

                // No loading row was added on this path, so the error row is appended directly
                // with nothing to remove.
                onErrorConnection(true);

            } else {

                // 34: loading in progress
                LoadMore loadMore = new LoadMore();
                loadMore.setType(34);
                feedsAdapter.addLoadMoreItem(loadMore);

                viewModel.loadMoreFeeds();
            }
        }
    }


    @Override
    public void updateFeeds(ArrayList<Feed> feeds) {
        // Appends the first page after whatever the list already holds.
        feedsAdapter.updateFeeds(feeds);
    }

    @Override
    public void updateMoreFeeds(ArrayList<Feed> feeds) {

        // The last row is the loading row added by loadFeeds; removing it before appending keeps
        // it from ending up mid-list, and clearing the error flag lets paging continue.
        feedsAdapter.removeItem(feedsAdapter.getItemCount() - 1);
        viewModel.setLoadMoreError(false);
        feedsAdapter.updateFeeds(feeds);
    }

    @Override
    public void updateNewFeeds(ArrayList<Feed> newFeeds) {
        // Inserting each item at index 0 in turn reverses the batch: new items [A, B, C] end up as
        // C, B, A ahead of the old rows.
        for (Feed feed : newFeeds) {
            feedsAdapter.insertFeedAtStart(feed);
        }
    }

    @Override
    public void onSwipeRefreshEnded() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetryLoadMoreClick() {
        // Drops the error row whose retry button was tapped and clears the error flag, so the
        // guard in loadFeeds lets paging run again.
        feedsAdapter.removeItem(feedsAdapter.getItemCount() - 1);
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
     * With isLoadMore false, shows the full-screen message. With true, sets the load-more error
     * flag, which blocks further paging, and appends an error row with a retry button.
     */
    public void onErrorConnection(boolean isLoadMore) {
        if (!isLoadMore) {
            onErrorMessage(getString(R.string.error_no_internet),
                    getString(R.string.error_check_your_mobile_data_or_wifi));
        } else {
            viewModel.setLoadMoreError(true);

            // 35: connection error
            LoadMore loadMore = new LoadMore();
            loadMore.setType(35);
            loadMore.setTitle(getString(R.string.error_no_internet));
            loadMore.setDescription(getString(R.string.error_check_your_mobile_data_or_wifi));

            feedsAdapter.addLoadMoreItem(loadMore);
        }
    }

    @Override
    public void onErrorFailed(String message, boolean isLoadMore) {

        // Returns when detached, since getString and the views need an attached fragment.
        if (getActivity() == null || !isAdded()) return;

        showProgress(false);

        if (!isLoadMore) {

            onErrorMessage(getString(R.string.error_failed), message);

        } else {
            // Replaces the loading row with a failure row that carries only a title, and sets the
            // error flag so scrolling won't request again until retry.
            feedsAdapter.removeItem(feedsAdapter.getItemCount() - 1);
            viewModel.setLoadMoreError(true);

            // 37: request failed
            LoadMore loadMore = new LoadMore();
            loadMore.setType(37);
            loadMore.setTitle(getString(R.string.error_failed));

            feedsAdapter.addLoadMoreItem(loadMore);
        }

    }

    @Override
    public void onErrorNoResults(boolean isLoadMore) {

        if (getActivity() == null || !isAdded()) return;

        if (!isLoadMore) {

            onErrorMessage(getString(R.string.error_no_result_found),
                    getString(R.string.error_no_result_found_detail));

        } else {

            // On an empty page while paging, only the loading row is removed; no error row or
            // error flag is added.
            feedsAdapter.removeItem(feedsAdapter.getItemCount() - 1);
        }
    }

    /**
     * Full-screen message for first-page problems: a title or description that StringUtils.isValid
     * rejects hides its view, and the progress bar is hidden before the message appears.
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
    public void onDesignCategoryClick(DesignCategory designCategory) {
        if (contract != null)
            contract.onDesignCategoryClick(designCategory);
    }

    @Override
    public void onDesignFeedClick(DesignFeed designFeed) {
        if (contract != null)
            contract.onDesignFeedClick(designFeed);
    }

    @Override
    public void onBrandClick(Brand brand) {
        if (contract != null)
            contract.onBrandClick(brand);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feeds;
    }
}
