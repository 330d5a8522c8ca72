/*
 * Shows design categories as a grid of circle-cropped thumbnails with upper-cased titles and
 * counts, and narrows them with a title search. It keeps two lists: the full loaded list, which
 * grows through updateDesignCategories, and the shown list, which starts as the same object and is
 * replaced only when a filter result is published. Binding, getItemCount and getItem all read the
 * shown list. Clicks are forwarded to a Contract set after construction.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.utils.StringUtils;

import java.util.ArrayList;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    Context mContext;
    /**
     * Full loaded list. The constructor keeps the caller's list object, so the caller and this
     * adapter see the same additions.
     */
    ArrayList<DesignCategory> designCategories;
    /**
     * List the grid shows; it is the same object as designCategories until a non-empty query
     * publishes a separate result list.
     */
    ArrayList<DesignCategory> designCategoriesFiltered;
    private Contract contract;

    public ExploreAdapter(Context context, ArrayList<DesignCategory> designCategories) {
        this.mContext = context;
        this.designCategories = designCategories;
        this.designCategoriesFiltered = designCategories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_design, parent, false);
        // This is the only holder type created, which the cast in onBindViewHolder relies on.
        return new DesignCategoryItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItem returns null past the end of the shown list, and the row is then left unbound.
        final DesignCategory designCategory = getItem(position);
        if (designCategory == null)
            return;

        DesignCategoryItemHolder designCategoryItemHolder = (DesignCategoryItemHolder) holder;
        designCategoryItemHolder.tvTitle.setText(StringUtils.toUpperCase(designCategory.getTitle()));
        designCategoryItemHolder.tvCount.setText(String.valueOf(designCategory.getCount()));


        Glide.with(mContext)
                .load(designCategory.getThumbnail())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(new ColorDrawable(ContextCompat.getColor(mContext, R.color.colorGreyLight)))
                .into(designCategoryItemHolder.ivThumbnail);

        // The listener is set on each bind and reads contract at click time, so setContract may be
        // called after rows exist.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contract != null)
                    contract.onDesignCategoryClick(designCategory);

            }
        });


    }

    @Override
    public int getItemCount() {
        return designCategoriesFiltered.size();
    }


    private DesignCategory getItem(int position) {
        if (position >= designCategoriesFiltered.size())
            return null;

        return designCategoriesFiltered.get(position);
    }


    /**
     * Appends to the full list and redraws. The new items show at once only while the shown list
     * is the same object; after a non-empty query they appear when the next filter result is
     * published.
     */
    public void updateDesignCategories(ArrayList<DesignCategory> newDesignCategories) {
        this.designCategories.addAll(newDesignCategories);
        notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        // The worker thread filters this copy, taken on the main thread where loads add items.
        final ArrayList<DesignCategory> loaded = new ArrayList<>(designCategories);
        return new Filter() {
            // An empty query restores the full list object. Otherwise a title matches on a
            // case-insensitive substring, e.g. "dr" matches "Dresses", and titles must be
            // non-null. The shown list changes only in publishResults, with the notify.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<DesignCategory> filtered;
                if (charString.isEmpty()) {
                    filtered = designCategories;
                } else {
                    ArrayList<DesignCategory> filteredList = new ArrayList<>();
                    for (DesignCategory category : loaded) {
                        if (category.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(category);
                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                designCategoriesFiltered = (ArrayList<DesignCategory>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Looks the three views up once per inflated row, so binding only sets them.
     */
    public class DesignCategoryItemHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvCount;
        ImageView ivThumbnail;

        public DesignCategoryItemHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);

        }
    }


    public void setContract(Contract contract) {
        this.contract = contract;
    }

    /**
     * Receives the category of a tapped row.
     */
    public interface Contract {
        void onDesignCategoryClick(DesignCategory designCategory);
    }

}
