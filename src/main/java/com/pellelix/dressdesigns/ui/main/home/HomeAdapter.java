/*
 * Feeds a RecyclerView from one mutable list of Feed objects and draws each entry as a header, a
 * load-more or retry row, or a design card. getItemViewType maps each entry's runtime class to a
 * view-type constant, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the entry back to that same class, so the class checks in these three
 * methods must stay in step. Every tap is forwarded to an optional Contract set through
 * setContract, and taps do nothing until one is set. The list is shared with the caller, and the
 * mutator methods change it and then notify the RecyclerView.
 */
package com.pellelix.dressdesigns.ui.main.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.Decoration;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Event;
import com.pellelix.dressdesigns.data.model.Fabric;
import com.pellelix.dressdesigns.data.model.Feed;
import com.pellelix.dressdesigns.data.model.Header;
import com.pellelix.dressdesigns.data.model.LoadMore;
import com.pellelix.dressdesigns.utils.DateTimeUtils;
import com.pellelix.dressdesigns.utils.StringUtils;
import com.pellelix.dressdesigns.utils.custom.glide.GlideImageLoader;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; the three
     * values only need to differ from each other.
     */
    static final int ITEM_TYPE_HEADER = 0;
    static final int ITEM_TYPE_LOAD_MORE = 1;
    static final int ITEM_TYPE_DESIGN = 2;
    Context context;
    /**
     * Held by reference and not copied, so the caller's list and this field are the same object
     * and every mutator below changes both.
     */
    List<Feed> feeds;
    /**
     * Receiver of all click events; it may stay null, and each listener checks it at click time
     * and skips the call when it is.
     */
    private Contract contract;

    public HomeAdapter(Context context, List<Feed> feeds) {
        this.context = context;
        this.feeds = feeds;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each inflate passes parent with attachToRoot false, so the row gets the parent's layout
        // params while the RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ITEM_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.list_item_home_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == ITEM_TYPE_LOAD_MORE) {

            View view = inflater.inflate(R.layout.list_item_load_more, parent, false);
            return new LoadMoreHolder(view);
        } else if (viewType == ITEM_TYPE_DESIGN) {

            View view = inflater.inflate(R.layout.list_item_feed_home, parent, false);
            return new DesignItemHolder(view);
        }

        // Reached only for a code other than the three constants; the getItemViewType fallback
        // returns the superclass default of 0, which is the same value as ITEM_TYPE_HEADER.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType chose the holder type from the class of the entry at this same position,
        // so the casts below match as long as the list is not changed without a notify in between.
        Feed feed = feeds.get(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            Header header = (Header) feed;
            headerHolder.tvTitle.setText(header.getTitle());
            headerHolder.tvDescription.setText(header.getDescription());
        } else if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
            LoadMore loadMore = (LoadMore) feed;

            // type 34 shows the progress bar, any other type the retry message
            if (loadMore.getType() == 34) {
                loadMoreHolder.pbLoadMore.setVisibility(View.VISIBLE);
                loadMoreHolder.rlMessageRetry.setVisibility(View.GONE);
            } else {
                loadMoreHolder.pbLoadMore.setVisibility(View.GONE);
                loadMoreHolder.rlMessageRetry.setVisibility(View.VISIBLE);

                // Title and description are hidden rather than left blank when StringUtils.isValid
                // rejects them, so a recycled row does not keep text from an earlier item.
                if (StringUtils.isValid(loadMore.getTitle())) {
                    loadMoreHolder.tvTitle.setText(loadMore.getTitle());
                    loadMoreHolder.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.tvTitle.setVisibility(View.GONE);
                }

                if (StringUtils.isValid(loadMore.getDescription())) {
                    loadMoreHolder.tvDescription.setText(loadMore.getDescription());
                    loadMoreHolder.tvDescription.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.tvDescription.setVisibility(View.GONE);
                }
            }

            // The listener is set again on every bind and takes no position, so every load-more
            // row fires the same onRetryLoadMoreClick callback.
            loadMoreHolder.btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contract != null) {
                        contract.onRetryLoadMoreClick();
                    }
                }
            });

        } else if (holder instanceof DesignItemHolder) {
            DesignItemHolder designHolder = (DesignItemHolder) holder;
            DesignFeed designFeed = (DesignFeed) feed;

            // getBrand() must return a non-null Brand here, because its title and thumbnail are
            // read with no null check.
            designHolder.tvBrand.setText(StringUtils.toUpperCaseSentence(designFeed.getBrand().getTitle()));
            designHolder.tvDate.setText(DateTimeUtils.formatTime(designFeed.getDate()));

            // A grey ColorDrawable is shown in the brand icon until Glide finishes loading the
            // thumbnail.
            Glide.with(context).load(designFeed.getBrand().getThumbnail())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorGreyLight)))
                    .into(designHolder.ivBrand);

            // The brand icon and the brand name both report the same Brand. Each listener captures
            // this bind's designFeed, and binding a recycled holder again replaces the listener.
            designHolder.ivBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contract != null) {
                        contract.onBrandClick(designFeed.getBrand());
                    }
                }
            });

            designHolder.tvBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contract != null) {
                        contract.onBrandClick(designFeed.getBrand());
                    }
                }
            });

            // A caption that fails StringUtils.isValid is hidden rather than shown empty.
            if (!StringUtils.isValid(designFeed.getTitle())) {
                designHolder.tvCaption.setVisibility(View.GONE);
            } else {
                designHolder.tvCaption.setVisibility(View.VISIBLE);
                designHolder.tvCaption.setText(StringUtils.toUpperCaseSentence(designFeed.getTitle()));
            }

            showFeedImage(designFeed, designHolder.ivThumbnail, designHolder.pbThumbnail);
            showFeedTags(designFeed, designHolder);

            // With no valid link only the visibility changes; a listener from an earlier bind can
            // remain on the hidden view.
            if (!StringUtils.isValid(designFeed.getShopLink())) {
                designHolder.tvShop.setVisibility(View.GONE);
            } else {
                designHolder.tvShop.setVisibility(View.VISIBLE);
                designHolder.tvShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (contract != null) {
                            contract.onOpenShopLink(designFeed.getShopLink());
                        }
                    }
                });
            }

            if (StringUtils.isValid(designFeed.getPrice())) {
                designHolder.tvPrice.setVisibility(View.VISIBLE);

                // The price string must hold a plain integer within int range; any other text
                // makes parseInt throw NumberFormatException during the bind.
                int priceInt = Integer.parseInt(designFeed.getPrice());

                // %,d groups thousands by the default locale; for example, "25000" becomes "Price
                // 25,000 PKR" in an English locale.
                designHolder.tvPrice.setText("Price " + String.format("%,d", priceInt) + " PKR");
            } else {
                designHolder.tvPrice.setVisibility(View.GONE);
            }

            // A thumbnail tap passes the whole DesignFeed instead of a single field.
            designHolder.ivThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contract != null) {
                        contract.onDesignFeedClick(designFeed);
                    }
                }
            });
        }
    }

    /**
     * Gives the thumbnail URL to GlideImageLoader along with the image view and its progress bar;
     * the options add a grey placeholder and ask for HIGH load priority.
     */
    private void showFeedImage(DesignFeed designFeed, ImageView ivThumbnail, ProgressBar pbThumbnail) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorGreyLight)))
                .priority(Priority.HIGH);

        GlideImageLoader glideImageLoader = new GlideImageLoader(ivThumbnail, pbThumbnail);
        glideImageLoader.load(designFeed.getThumbnail(), requestOptions);
    }

    /**
     * Rebuilds the tag row from scratch. Clearing it first matters because holders are recycled,
     * and without the clear the tags of earlier items would pile up. Tags are added in a fixed
     * order: all categories first, then decoration, event and fabric, each only when it is
     * present.
     */
    private void showFeedTags(DesignFeed designFeed, DesignItemHolder holder) {
        holder.fblTags.removeAllViews();
        if (designFeed.getDesignCategories() != null && !designFeed.getDesignCategories().isEmpty()) {
            for (DesignCategory category : designFeed.getDesignCategories()) {
                // init tag
                View tagView = LayoutInflater.from(context).inflate(R.layout.item_tag_view, null);
                final TextView tvTagCategory = tagView.findViewById(R.id.textView);
                String title = StringUtils.toUpperCase(category.getTitle());
                tvTagCategory.setText(title);
                tvTagCategory.setTag(category);
                holder.fblTags.addView(tagView);
                tvTagCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTagClick(tvTagCategory.getTag());
                    }
                });
            }
        }
        // The decoration, event and fabric blocks repeat the category steps for a single object
        // each and differ only in the model stored as the tag.
        if (designFeed.getDecoration() != null) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_tag_view, null);
            final TextView tvTagDecoration = tagView.findViewById(R.id.textView);
            String title = StringUtils.toUpperCase(designFeed.getDecoration().getTitle());
            tvTagDecoration.setText(title);
            tvTagDecoration.setTag(designFeed.getDecoration());
            holder.fblTags.addView(tagView);

            tvTagDecoration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTagClick(tvTagDecoration.getTag());
                }
            });
        }
        if (designFeed.getEvent() != null) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_tag_view, null);
            final TextView tvTagEvent = tagView.findViewById(R.id.textView);
            String title = StringUtils.toUpperCase(designFeed.getEvent().getTitle());
            tvTagEvent.setText(title);
            tvTagEvent.setTag(designFeed.getEvent());
            holder.fblTags.addView(tagView);

            tvTagEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTagClick(tvTagEvent.getTag());
                }
            });
        }
        if (designFeed.getFabric() != null) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_tag_view, null);
            final TextView tvTagFabric = tagView.findViewById(R.id.textView);
            String title = StringUtils.toUpperCase(designFeed.getFabric().getTitle());
            tvTagFabric.setText(title);
            tvTagFabric.setTag(designFeed.getFabric());
            holder.fblTags.addView(tagView);

            tvTagFabric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTagClick(tvTagFabric.getTag());
                }
            });
        }
    }

    /**
     * Dispatches on the runtime class of the object stored by showFeedTags. Null or an object of
     * any other class is ignored, and so is any tap while contract is null.
     */
    private void onTagClick(Object object) {
        if (object instanceof DesignCategory) {
            DesignCategory category = (DesignCategory) object;
            if (contract != null) {
                contract.onDesignCategoryClick(category);
            }
        } else if (object instanceof Event) {
            Event event = (Event) object;
            if (contract != null) {
                contract.onEventClick(event);
            }
        } else if (object instanceof Decoration) {
            Decoration decoration = (Decoration) object;
            if (contract != null) {
                contract.onDecorationClick(decoration);
            }
        } else if (object instanceof Fabric) {
            Fabric fabric = (Fabric) object;
            if (contract != null) {
                contract.onFabricClick(fabric);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the instanceof checks decides the type only if one Feed object is an
        // instance of more than one of these classes.
        Feed feed = feeds.get(position);
        if (feed instanceof Header) {
            return ITEM_TYPE_HEADER;
        } else if (feed instanceof LoadMore) {
            return ITEM_TYPE_LOAD_MORE;
        } else if (feed instanceof DesignFeed) {
            return ITEM_TYPE_DESIGN;
        }
        // Any other Feed class falls through to the superclass default of 0.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * Inserting at index 0 shifts every existing position by one; notifyDataSetChanged rebinds all
     * rows so the shifted items are redrawn.
     */
    public void insertFeedAtStart(Feed feed) {
        feeds.add(0, feed);
        notifyDataSetChanged();
    }

    /**
     * Appends after whatever is already in the list, so a load-more row at the end stays in front
     * of the new items unless it is removed first.
     */
    public void updateFeeds(ArrayList<Feed> feeds) {
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    /**
     * The notify position is the new last index; for example, with 10 items the append makes the
     * count 11 and position 10 is reported as inserted.
     */
    public void addLoadMoreItem(Feed feed) {
        feeds.add(feed);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * List.remove(int) removes by index and throws IndexOutOfBoundsException when position is
     * outside 0 to size minus 1.
     */
    public void removeItem(int position) {
        feeds.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Listeners read the field when tapped, not when bound, so a contract set here also takes
     * effect for rows already on screen.
     */
    public void setContract(Contract contract) {
        this.contract = contract;
    }

    // VIEW HOLDERS
    private class HeaderHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDescription;

        /**
         * Both text views are looked up once per holder, so each bind only sets text.
         */
        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }

    private class LoadMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoadMore;
        RelativeLayout rlMessageRetry;
        TextView tvTitle, tvDescription;
        AppCompatButton btnRetry;

        /**
         * The ids must exist in list_item_load_more, because onBindViewHolder uses every field
         * without a null check.
         */
        LoadMoreHolder(@NonNull View itemView) {
            super(itemView);
            pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
            rlMessageRetry = itemView.findViewById(R.id.rlMessageRetry);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            btnRetry = itemView.findViewById(R.id.btnRetry);
        }
    }

    private class DesignItemHolder extends RecyclerView.ViewHolder {

        ImageView ivBrand;
        TextView tvBrand;
        TextView tvDate;
        TextView tvCaption, tvShop;
        ImageView ivThumbnail;
        FlexboxLayout fblTags;
        TextView tvPrice;
        ProgressBar pbThumbnail;

        /**
         * All nine views are looked up once here and reused on every bind of this recycled holder.
         */
        DesignItemHolder(@NonNull View itemView) {
            super(itemView);

            ivBrand = itemView.findViewById(R.id.ivBrand);
            tvBrand = itemView.findViewById(R.id.tvBrand);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvCaption = itemView.findViewById(R.id.tvCaption);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            fblTags = itemView.findViewById(R.id.fblTags);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvShop = itemView.findViewById(R.id.tvShop);
            pbThumbnail = itemView.findViewById(R.id.pbThumbnail);
        }
    }

    /**
     * Callbacks the host implements to react to taps. Each receives the model object captured when
     * its view was bound, and onRetryLoadMoreClick takes no argument.
     */
    public interface Contract {
        void onBrandClick(Brand brand);

        void onDesignCategoryClick(DesignCategory designCategory);

        void onEventClick(Event event);

        void onDecorationClick(Decoration decoration);

        void onFabricClick(Fabric fabric);

        void onOpenShopLink(String link);

        void onDesignFeedClick(DesignFeed designFeed);

        void onRetryLoadMoreClick();
    }
}
