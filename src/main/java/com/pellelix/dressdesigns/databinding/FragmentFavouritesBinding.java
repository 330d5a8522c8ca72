/*
 * Gives typed access to the favourites screen, which has a list and a message-and-retry panel but
 * no progress indicator. bind finds the list by id and binds the panel from its included view.
 * That view must exist for the nested bind to succeed.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelix.dressdesigns.R;

public class FragmentFavouritesBinding extends ViewDataBinding {
    public final RecyclerView rvFavourites;
    public final ContentMessageRetryBinding contentMessageRetry;

    protected FragmentFavouritesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvFavourites, ContentMessageRetryBinding contentMessageRetry) {
        super(bindingComponent, root, localFieldCount);
        this.rvFavourites = rvFavourites;
        this.contentMessageRetry = contentMessageRetry;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentFavouritesBinding bind(View root) {
        // Passing 0 as the observed field count means no data-bound expressions are tracked.
        return new FragmentFavouritesBinding(null, root, 0,
                (RecyclerView) root.findViewById(R.id.rvFavourites),
                ContentMessageRetryBinding.bind(root.findViewById(R.id.contentMessageRetry)));
    }
}
