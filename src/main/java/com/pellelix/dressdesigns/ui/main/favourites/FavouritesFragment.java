/*
 * Shows the user's favourites in a two-column grid and lets the user remove one after a
 * confirmation dialog. Setup builds the adapter over a fresh list and then asks the view model to
 * load favourites. The view model calls back through FavouritesNavigator with the list, a
 * no-results signal or a removed item. Each change to the adapter's contents is followed by
 * checkFavouritesCount, which shows or hides the empty-state panel from the adapter's item count.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.databinding.FragmentFavouritesBinding;
import com.pellelix.dressdesigns.ui.base.BaseFragment;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentContract;
import com.pellelix.dressdesigns.utils.StringUtils;
import com.pellelix.dressdesigns.utils.custom.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavouritesFragment extends BaseFragment<FragmentFavouritesBinding, FavouritesViewModel> implements FavouritesNavigator, FavouritesAdapter.Contract {

    public static final String TAG = "FavouritesFragment";
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    private FavouritesViewModel favouritesViewModel;
    FragmentFavouritesBinding binding;
    ExploreFragmentContract contract;
    ArrayList<Favourite> favourites;
    private FavouritesAdapter favouritesAdapter;

    @Override
    public FavouritesViewModel getViewModel() {
        // Gets the view model scoped to this fragment through the injected factory and caches it
        // in the field that onCreate and the callbacks use.
        favouritesViewModel = ViewModelProviders.of(this, mViewModelFactory).get(FavouritesViewModel.class);
        return favouritesViewModel;
    }

    public static FavouritesFragment newInstance() {
        return new FavouritesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator is set here, before onViewCreated starts the load, so the view model's
        // callbacks have a target.
        favouritesViewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        setUp();
    }

    private void setUp() {

        // A new list is made each time the view is created, so a recreated view starts empty and
        // loads again instead of keeping old items.
        favourites = new ArrayList<>();
        favouritesAdapter = new FavouritesAdapter(getContext(), favourites);
        favouritesAdapter.setContract(this);
        binding.rvFavourites.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        binding.rvFavourites.addItemDecoration(itemDecoration);
        binding.rvFavourites.setAdapter(favouritesAdapter);

        // Loading starts only after the adapter is attached, because results are delivered
        // straight into it.
        favouritesViewModel.loadFavourites();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favourites;
    }

    @Override
    public void updateFavourites(List<Favourite> favourites) {
        // The cast relies on the view model passing an ArrayList.
        favouritesAdapter.updateFavourites((ArrayList<Favourite>) favourites);
        checkFavouritesCount();
    }

    @Override
    public void onFavouriteClick(final Favourite favourite) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.label_favourite)
                .setMessage(R.string.label_remove_favourite)
                .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        favouritesViewModel.deleteFavourite(favourite);
                    }
                })
                .setNegativeButton(R.string.label_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void removeFavourite(Favourite favourite) {
        favouritesAdapter.removeFavourite(favourite);
        checkFavouritesCount();
    }

    /**
     * Lets another screen mirror a favourite toggle: true appends the item and false removes it by
     * id. This method is not part of FavouritesNavigator.
     */
    public void updateFavourite(Favourite favourite, boolean added) {
        if (added)
            favouritesAdapter.updateFavourite(favourite);
        else
            favouritesAdapter.removeFavourite(favourite);
        checkFavouritesCount();
    }

    /**
     * Hides the empty-state panel when at least one item is shown and shows it otherwise, for
     * example after the last favourite is removed.
     */
    private void checkFavouritesCount() {
        if (favouritesAdapter.getItemCount() > 0)
            binding.contentMessageRetry.rlMessageRetry.setVisibility(View.GONE);
        else
            binding.contentMessageRetry.rlMessageRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorNoResults() {
        // Skips the update once the fragment is detached, since getString needs an attached
        // context.
        if (getActivity() == null || !isAdded())
            return;
        String message = getString(R.string.error_no_favourites_found);
        String detail = getString(R.string.error_no_result_found_detail_favourites);
        onErrorMessage(message, detail);
    }

    /**
     * Each text view is shown only when its text passes StringUtils.isValid, while the panel
     * itself is always made visible.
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
        binding.contentMessageRetry.rlMessageRetry.setVisibility(View.VISIBLE);
    }
}
