/*
 * Binds a list of brands into RecyclerView cells that show the upper-cased title, the count, and a
 * thumbnail loaded with Glide. The adapter works on the list it is given, so its owner and the
 * adapter see the same items. updateBrands appends to that list and redraws every cell. A tap on a
 * cell goes to the Contract set by setContract, if there is one.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.utils.StringUtils;

import java.util.ArrayList;

public class BrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Contract contract;
    Context mContext;
    /**
     * The caller's list itself, not a copy; BrandsFragment keeps the same reference.
     */
    ArrayList<Brand> brands;

    public BrandsAdapter(Context context, ArrayList<Brand> brands) {
        this.mContext = context;
        this.brands = brands;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_brand, parent, false);
        return new BrandItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // getItem returns null for a position past the end of the list, and such a cell is left as
        // it was.
        final Brand brand = getItem(position);
        if (brand == null)
            return;

        BrandItemHolder itemHolder = (BrandItemHolder) holder;
        itemHolder.tvTitle.setText(StringUtils.toUpperCase(brand.getTitle()));
        itemHolder.tvCount.setText(String.valueOf(brand.getCount()));
        Glide.with(mContext).load(brand.getThumbnail()).into(itemHolder.ivThumbnail);

        // A new listener is set on each bind, so a recycled cell reports the brand it now shows.
        // With no contract set, the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contract != null)
                    contract.onBrandClick(brand);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    private Brand getItem(int position) {
        if (position >= brands.size())
            return null;
        else
            return brands.get(position);
    }

    /**
     * Appends rather than replaces, so passing the same brands twice shows them twice.
     * notifyDataSetChanged then rebinds all cells.
     */
    public void updateBrands(ArrayList<Brand> brands) {
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }

    /**
     * Looks up the three child views once per inflated cell, so binding does not search the layout
     * again.
     */
    public class BrandItemHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvCount;
        ImageView ivThumbnail;

        public BrandItemHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
        }
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public interface Contract {
        void onBrandClick(Brand brand);
    }
}
