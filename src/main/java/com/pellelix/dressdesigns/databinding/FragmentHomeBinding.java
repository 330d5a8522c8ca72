/*
 * Gives typed access to the home screen: a swipe-to-refresh container, the home list, a progress
 * indicator and a message-and-retry panel. bind resolves each field by id from the inflated root.
 * Only the panel goes through another binding's bind method, on the view with id
 * contentMessageRetry.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellelix.dressdesigns.R;

public class FragmentHomeBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvHome;
    public final ProgressBar progressBar;
    public final ContentMessageRetryBinding contentMessageRetry;

    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvHome, ProgressBar progressBar, ContentMessageRetryBinding contentMessageRetry) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvHome = rvHome;
        this.progressBar = progressBar;
        this.contentMessageRetry = contentMessageRetry;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentHomeBinding bind(View root) {
        // The id lookups return null rather than throw for absent views. So only a missing panel
        // id fails here; other missing ids show up later as null fields.
        return new FragmentHomeBinding(null, root, 0,
                (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout),
                (RecyclerView) root.findViewById(R.id.rvHome),
                (ProgressBar) root.findViewById(R.id.progressBar),
                ContentMessageRetryBinding.bind(root.findViewById(R.id.contentMessageRetry)));
    }
}
