/*
 * Gives typed access to the explore screen: a search field, a list of design categories, a
 * progress indicator and a nested message-and-retry panel. bind resolves the first three by id. It
 * hands the panel to ContentMessageRetryBinding.bind on the view with id contentMessageRetry.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelix.dressdesigns.R;

public class FragmentExploreBinding extends ViewDataBinding {
    /**
     * This is the AndroidX appcompat SearchView, so the layout must use that widget and not
     * android.widget.SearchView, or the cast in bind fails.
     */
    public final SearchView searchView;
    public final RecyclerView rvDesignCategories;
    public final ProgressBar progressBar;
    public final ContentMessageRetryBinding contentMessageRetry;

    protected FragmentExploreBinding(Object bindingComponent, View root, int localFieldCount, SearchView searchView, RecyclerView rvDesignCategories, ProgressBar progressBar, ContentMessageRetryBinding contentMessageRetry) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.rvDesignCategories = rvDesignCategories;
        this.progressBar = progressBar;
        this.contentMessageRetry = contentMessageRetry;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentExploreBinding bind(View root) {
        return new FragmentExploreBinding(null, root, 0,
                (SearchView) root.findViewById(R.id.searchView),
                (RecyclerView) root.findViewById(R.id.rvDesignCategories),
                (ProgressBar) root.findViewById(R.id.progressBar),
                ContentMessageRetryBinding.bind(root.findViewById(R.id.contentMessageRetry)));
    }
}
