/*
 * Gives typed access to the feeds screen: a toolbar, a category title, a swipe-to-refresh
 * container, the category list, a progress indicator and a message-and-retry panel. bind looks
 * each view up by id under one root and builds the panel's own binding from its included view.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellelix.dressdesigns.R;

public class FragmentFeedsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvCategory;
    /**
     * Both this container and the list are looked up from the root, so bind works whatever their
     * nesting in the layout.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvCategory;
    public final ProgressBar progressBar;
    public final ContentMessageRetryBinding contentMessageRetry;

    protected FragmentFeedsBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, TextView tvCategory, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvCategory, ProgressBar progressBar, ContentMessageRetryBinding contentMessageRetry) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tvCategory = tvCategory;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvCategory = rvCategory;
        this.progressBar = progressBar;
        this.contentMessageRetry = contentMessageRetry;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentFeedsBinding bind(View root) {
        return new FragmentFeedsBinding(null, root, 0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (TextView) root.findViewById(R.id.tvCategory),
                (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout),
                (RecyclerView) root.findViewById(R.id.rvCategory),
                (ProgressBar) root.findViewById(R.id.progressBar),
                ContentMessageRetryBinding.bind(root.findViewById(R.id.contentMessageRetry)));
    }
}
