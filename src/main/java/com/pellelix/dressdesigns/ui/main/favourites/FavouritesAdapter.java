/*
 * Binds a list of saved favourites to grid cards that show title, brand, date and thumbnail, each
 * with a visible favourite button whose taps go to a Contract listener. The list passed in is kept
 * by reference, so the owning fragment and this adapter share it. The add and remove methods
 * change that list and then redraw everything with notifyDataSetChanged. Removal matches items by
 * id, not by object identity.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.utils.DateTimeUtils;
import com.pellelix.dressdesigns.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter {

    Context context;
    List<Favourite> favourites;
    private Contract contract;

    public FavouritesAdapter(Context context, List<Favourite> favourites) {
        this.context = context;
        this.favourites = favourites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed, parent, false);
        return new FavouritesAdapter.FavouriteItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The final local is captured by the click listener, and rebinding a recycled holder
        // replaces that listener, so a tap reports the item currently shown.
        final Favourite favourite = favourites.get(position);
        FavouriteItemHolder itemHolder = (FavouriteItemHolder) holder;
        String feedTitle = StringUtils.getFeedTitle(favourite.getCatTitle(), favourite.getEventTitle());
        itemHolder.tvTitle.setText(StringUtils.toUpperCaseSentence(feedTitle));
        itemHolder.tvBrand.setText(StringUtils.getBrandTitle(favourite.getBrandTitle()));
        itemHolder.tvDate.setText(DateTimeUtils.formatTime(favourite.getDate()));
        Glide.with(context).load(favourite.getThumbnail()).into(itemHolder.ivThumbnail);

        itemHolder.ibFavourite.setVisibility(View.VISIBLE);
        itemHolder.ibFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setContract is called are ignored.
                if (contract != null) {
                    contract.onFavouriteClick(favourite);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public void updateFavourite(Favourite favourite) {
        favourites.add(favourite);
        notifyDataSetChanged();
    }

    /**
     * This appends instead of replacing, so calling it twice with the same data shows each item
     * twice.
     */
    public void updateFavourites(ArrayList<Favourite> favourites) {
        this.favourites.addAll(favourites);
        notifyDataSetChanged();
    }

    public void removeFavourite(Favourite favourite) {
        int index = findFavouriteIndex(favourite);
        // Favourite may already be gone from the list
        if (index < 0) {
            return;
        }
        favourites.remove(index);
        notifyDataSetChanged();
    }

    /**
     * A linear scan that compares ids with == and returns -1 when nothing matches. With duplicate
     * ids the last match wins; for example, ids [4, 7, 4] searched for id 4 give index 2.
     */
    private int findFavouriteIndex(Favourite currFavourite) {

        int index = -1;
        for (int i = 0; i < favourites.size(); i++) {
            if (favourites.get(i).getId() == currFavourite.getId()) {
                index = i;
            }
        }
        return index;
    }

    public void setContract(FavouritesAdapter.Contract contract) {
        this.contract = contract;
    }

    /**
     * Looks up the card's child views once per holder, so binding does not repeat findViewById.
     */
    private class FavouriteItemHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvBrand, tvDate;
        ImageView ivThumbnail;
        ImageButton ibFavourite;

        FavouriteItemHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBrand = itemView.findViewById(R.id.tvBrand);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            ibFavourite = itemView.findViewById(R.id.ibFavourite);
        }
    }

    /**
     * Implemented by the owner to react to a favourite button tap; here the fragment asks for
     * confirmation before deleting.
     */
    public interface Contract {
        void onFavouriteClick(Favourite favourite);
    }

}
