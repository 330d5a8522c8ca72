/*
 * Shows one shared list of Feed objects in a RecyclerView, with three row kinds picked by each
 * element's runtime class: a header, a trailing load-more row, and a design card. The load-more
 * row shows either a spinner or a message with a retry button. getItemViewType maps the class to a
 * type code, and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the
 * holder and the feed back to their types and fills the views. The list given to the constructor
 * is kept and changed in place by the insert, append and remove methods, each of which notifies
 * the RecyclerView. Clicks go to the Contract set through setContract and are dropped while none
 * is set.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Feed;
import com.pellelix.dressdesigns.data.model.Header;
import com.pellelix.dressdesigns.data.model.LoadMore;
import com.pellelix.dressdesigns.utils.DateTimeUtils;
import com.pellelix.dressdesigns.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdapter extends RecyclerView.Adapter {
    /**
     * Type codes returned by getItemViewType; they are package-private because FeedsFragment's
     * span lookup switches on them.
     */
    static final int ITEM_TYPE_HEADER = 0;
    static final int ITEM_TYPE_LOAD_MORE = 1;
    static final int ITEM_TYPE_DESIGN = 2;

    /**
     * Used for Glide loads and the placeholder colour in design rows; layouts are inflated from
     * the parent's context instead.
     */
    Context context;
    /**
     * Stored by reference, not copied: the caller's list and this one are the same object, so
     * changes made here show up in the caller and any outside change needs a notify call.
     */
    List<Feed> feeds;
    /**
     * Null until setContract is called; every click handler checks it before forwarding.
     */
    private Contract contract;

    public FeedsAdapter(Context context, List<Feed> feeds) {
        this.context = context;
        this.feeds = feeds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is one of the three codes from getItemViewType.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == ITEM_TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.list_item_home_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view = layoutInflater.inflate(R.layout.list_item_load_more, parent, false);
            return new LoadMoreHolder(view);
        } else if (viewType == ITEM_TYPE_DESIGN) {
            View view = layoutInflater.inflate(R.layout.list_item_feed, parent, false);
            return new DesignItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType having picked this holder from the same
        // element's class, so the list must not change between the two calls without a notify.
        Feed feed = feeds.get(position);

        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            Header header = (Header) feed;

            headerHolder.tvTitle.setText(header.getTitle());
            headerHolder.tvDescription.setText(header.getDescription());
        } else if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
            LoadMore loadMore = (LoadMore) feed;

            // 34: loading in progress
            if (loadMore.getType() == 34) {

                // Both branches set every visibility they touch, so a recycled holder never keeps
                // its previous state; any type other than 34 shows the message row.
                loadMoreHolder.pbLoadMore.setVisibility(View.VISIBLE);
                loadMoreHolder.rlMessageRetry.setVisibility(View.GONE);

            } else {

                loadMoreHolder.pbLoadMore.setVisibility(View.GONE);
                loadMoreHolder.rlMessageRetry.setVisibility(View.VISIBLE);

                // Title and description are shown only when StringUtils.isValid accepts them; the
                // failed-request row from FeedsFragment, for example, gets a title but no
                // description.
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

            // A new listener replaces the old one on every bind, in both states of the row.
            loadMoreHolder.btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contract != null)
                        contract.onRetryLoadMoreClick();
                }
            });

        } else if (holder instanceof DesignItemHolder) {
            DesignItemHolder designItemHolder = (DesignItemHolder) holder;
            DesignFeed designFeed = (DesignFeed) feed;

            // The title joins the first category's title with the event title, which stays an
            // empty string when the event or its title is null; without categories the text is set
            // to null so a recycled card drops its old title.
            if (designFeed.getDesignCategories() != null && !designFeed.getDesignCategories().isEmpty()) {
                String eventTitle = "";

                if (designFeed.getEvent() != null && designFeed.getEvent().getTitle() != null) {
                    eventTitle = designFeed.getEvent().getTitle();
                }

                String value = StringUtils.getFeedTitle(designFeed.getDesignCategories().get(0).getTitle(), eventTitle);

                designItemHolder.tvTitle.setText(StringUtils.toUpperCaseSentence(value));
            } else {
                designItemHolder.tvTitle.setText(null);
            }


            // getBrand() is used without a null check, so every DesignFeed bound here needs a
            // brand.
            designItemHolder.tvBrand.setText(StringUtils.getBrandTitle(designFeed.getBrand().getTitle()));
            designItemHolder.tvDate.setText(DateTimeUtils.formatTime(designFeed.getDate()));

            // Glide shows a light grey colour placeholder until the thumbnail is loaded into the
            // image view.
            Glide.with(context)
                    .load(designFeed.getThumbnail())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorGreyLight)))
                    .into(designItemHolder.ivThumbnail);


            // Thumbnail, title and brand all raise the same onDesignFeedClick with the bound
            // designFeed; none of them calls onBrandClick.
            designItemHolder.ivThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contract != null)
                        contract.onDesignFeedClick(designFeed);
                }
            });

            designItemHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contract != null)
                        contract.onDesignFeedClick(designFeed);
                }
            });

            designItemHolder.tvBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contract != null)
                        contract.onDesignFeedClick(designFeed);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks the runtime class in the order Header, LoadMore, DesignFeed. Any other subclass
        // falls through to the base implementation, which returns 0, the same value as
        // ITEM_TYPE_HEADER.
        Feed feed = feeds.get(position);

        if (feed instanceof Header) {
            return ITEM_TYPE_HEADER;
        } else if (feed instanceof LoadMore) {
            return ITEM_TYPE_LOAD_MORE;
        } else if (feed instanceof DesignFeed) {
            return ITEM_TYPE_DESIGN;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * Notifies a full refresh each time; calling it in a loop redraws everything per item and
     * reverses the order of the inserted batch.
     */
    public void insertFeedAtStart(Feed feed) {
        feeds.add(0, feed);
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: the given items go after those already in the list.
     */
    public void updateFeeds(ArrayList<Feed> feeds) {
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new last slot; e.g. with 10 items the new one lands at index 10, which is
     * getItemCount() - 1 after the add.
     */
    public void addLoadMoreItem(Feed feed) {
        feeds.add(feed);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Removes by index; callers pass getItemCount() - 1 to drop the trailing load-more row, so the
     * list must not be empty.
     */
    public void removeItem(int position) {
        feeds.remove(position);
        notifyDataSetChanged();
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    /**
     * Click callbacks the adapter raises; FeedsFragment implements them and passes each one up to
     * its own contract.
     */
    public interface Contract {
        void onDesignCategoryClick(DesignCategory designCategory);

        void onDesignFeedClick(DesignFeed designFeed);

        void onBrandClick(Brand brand);

        void onRetryLoadMoreClick();

    }

    /**
     * pbLoadMore and rlMessageRetry are toggled against each other by onBindViewHolder according
     * to the row's type.
     */
    private class LoadMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoadMore;
        RelativeLayout rlMessageRetry;

        TextView tvTitle;
        TextView tvDescription;
        AppCompatButton btnRetry;

        LoadMoreHolder(View view) {
            super(view);
            this.pbLoadMore = view.findViewById(R.id.pbLoadMore);
            this.rlMessageRetry = view.findViewById(R.id.rlMessageRetry);

            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvDescription = view.findViewById(R.id.tvDescription);
            this.btnRetry = view.findViewById(R.id.btnRetry);

        }
    }


    private class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDescription;

        HeaderHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvDescription = view.findViewById(R.id.tvDescription);
        }
    }

    /**
     * tvTitle is an id in all three layouts; each holder looks it up only in its own inflated
     * view, once per holder.
     */
    private class DesignItemHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvBrand;
        TextView tvDate;
        ImageView ivThumbnail;

        DesignItemHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvBrand = view.findViewById(R.id.tvBrand);
            this.tvDate = view.findViewById(R.id.tvDate);
            this.ivThumbnail = view.findViewById(R.id.ivThumbnail);
        }
    }
}
