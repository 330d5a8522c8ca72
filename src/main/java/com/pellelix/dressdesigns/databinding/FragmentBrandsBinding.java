/*
 * Gives typed access to the brands screen: a list, a progress indicator and a nested
 * message-and-retry panel. bind finds each view by id in the inflated root. It builds the nested
 * panel binding from the view with id contentMessageRetry.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelix.dressdesigns.R;

public class FragmentBrandsBinding extends ViewDataBinding {
    public final RecyclerView rvBrands;
    public final ProgressBar progressBar;
    public final ContentMessageRetryBinding contentMessageRetry;

    protected FragmentBrandsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvBrands, ProgressBar progressBar, ContentMessageRetryBinding contentMessageRetry) {
        super(bindingComponent, root, localFieldCount);
        this.rvBrands = rvBrands;
        this.progressBar = progressBar;
        this.contentMessageRetry = contentMessageRetry;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentBrandsBinding bind(View root) {
        return new FragmentBrandsBinding(null, root, 0,
                (RecyclerView) root.findViewById(R.id.rvBrands),
                (ProgressBar) root.findViewById(R.id.progressBar),
                ContentMessageRetryBinding.bind(root.findViewById(R.id.contentMessageRetry)));
    }
}
