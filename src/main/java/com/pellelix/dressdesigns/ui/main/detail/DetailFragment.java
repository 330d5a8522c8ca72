/*
 * Shows one design taken from the fragment arguments. It fills the brand, date, caption, shop
 * link, price, image and tag chips from a DesignFeed, and lets the user favourite, download, share
 * or view the image full screen. Favourite and ad checks go through DetailViewModel, which calls
 * back through the DetailNavigator methods this fragment implements. Back presses, favourite sync
 * and full-screen ads go to an optional DetailFragmentContract and are skipped while none is set.
 * The loaded bitmap is kept so that download and share can write it to storage, and the saved path
 * is reused by later shares.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.databinding.FragmentDetailBinding;
import com.pellelix.dressdesigns.ui.base.BaseFragment;
import com.pellelix.dressdesigns.ui.main.MainActivity;
import com.pellelix.dressdesigns.utils.DateTimeUtils;
import com.pellelix.dressdesigns.utils.SavePhotoUtils;
import com.pellelix.dressdesigns.utils.StringUtils;
import com.google.android.gms.ads.AdRequest;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailFragment extends BaseFragment<FragmentDetailBinding, DetailViewModel> implements DetailNavigator {

    public static final String TAG = "DetailFragment";

    /**
     * Injected before use; getViewModel passes it to ViewModelProviders to build or retrieve the
     * DetailViewModel.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    private DetailViewModel detailViewModel;

    FragmentDetailBinding binding;
    DetailFragmentContract contract;

    /**
     * Holds the path returned by saveDesign. A download always overwrites it, while shareDesign
     * saves only when it is not yet valid and otherwise reuses it.
     */
    String savedDesignPath;
    /**
     * Stays null until Glide delivers the image in showFeedImage, and saveDesign returns null
     * while it is null.
     */
    Bitmap bitmapDesign;

    @Override
    public DetailViewModel getViewModel() {
        // ViewModelProviders keeps one DetailViewModel per fragment store, so repeated calls
        // return the same instance and also refresh the detailViewModel field.
        detailViewModel = ViewModelProviders.of(this, mViewModelFactory).get(DetailViewModel.class);
        return detailViewModel;
    }

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    public void setContract(DetailFragmentContract contract) {
        this.contract = contract;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // detailViewModel is assigned only in getViewModel, so that method must already have run
        // when onCreate reaches this line. Registering as navigator lets the view model's
        // favourite and ad callbacks reach this fragment.
        detailViewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setUp and every later callback read binding, so it must be assigned before setUp runs.
        binding = getViewDataBinding();
        setUp();

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // The view model checks the full-screen ad limit; showFullScreenAd further below is the
        // navigator callback that forwards ad display to the contract.
        detailViewModel.checkFullScreenAdLimitReached();
    }

    private void setUp() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contract != null) {
                    contract.onFragmentBackPress(TAG);
                }
            }
        });

        binding.ibFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailViewModel.setFavourite();
            }
        });

        binding.ibDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without saving when the host MainActivity's checkPermissions reports
                // false.
                if (!((MainActivity) getActivity()).checkPermissions()) {
                    return;
                }

                // Passing false makes a successful save show the "Saved" toast, and keeping the
                // path lets a later share reuse this copy instead of writing another.
                savedDesignPath = saveDesign(false);
            }
        });

        binding.ibShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDesign();
            }
        });

        Bundle bundle = getArguments();
        // The design arrives as a Serializable under "BUNDLE_KEY_DESIGN", and all of the view
        // filling below runs only when it is present.
        DesignFeed designFeed = (DesignFeed) bundle.getSerializable("BUNDLE_KEY_DESIGN");

        if (designFeed != null) {
            // The view model receives the feed here, before checkFavourite runs against it a few
            // lines later.
            detailViewModel.setDesignFeed(designFeed);

            binding.tvBrand.setText(StringUtils.getBrandTitle(designFeed.getBrand().getTitle()));
            binding.tvDate.setText(DateTimeUtils.formatTime(designFeed.getDate()));

            detailViewModel.checkFavourite();
            // An invalid title hides the caption view; a valid one is shown in sentence case.
            if (!StringUtils.isValid(designFeed.getTitle())) {
                binding.tvCaption.setVisibility(View.GONE);
            } else {
                binding.tvCaption.setVisibility(View.VISIBLE);
                binding.tvCaption.setText(StringUtils.toUpperCaseSentence(designFeed.getTitle()));
            }

            if (!StringUtils.isValid(designFeed.getShopLink())) {
                binding.tvShop.setVisibility(View.GONE);
            } else {
                binding.tvShop.setVisibility(View.VISIBLE);
                binding.tvShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contract != null) {
                            // The shop link opens through a generic ACTION_VIEW intent, and only
                            // while a contract is set.
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(designFeed.getShopLink()));
                            startActivity(intent);
                        }
                    }
                });
            }

            if (StringUtils.isValid(designFeed.getPrice())) {
                binding.tvPrice.setVisibility(View.VISIBLE);
                // The price string is parsed as an integer and formatted with locale grouping, so
                // "2500" becomes "Price 2,500 PKR" in a comma-grouping locale.
                binding.tvPrice.setText("Price " + String.format("%,d", Integer.parseInt(designFeed.getPrice())) + " PKR");
            } else {
                binding.tvPrice.setVisibility(View.GONE);
            }

            Glide.with(getContext()).load(designFeed.getBrand().getThumbnail()).into(binding.ivBrand);

            showFeedImage(designFeed);

            // Tapping the thumbnail and tapping the full-screen button open the same single-image
            // viewer.
            binding.ivThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFullScreen(designFeed.getThumbnail());
                }
            });

            binding.ibFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFullScreen(designFeed.getThumbnail());
                }
            });

            // Clearing the container first means it holds only this design's tags, even when setUp
            // runs again for a new view.
            binding.fblTags.removeAllViews();

            if (designFeed.getDesignCategories() != null
                    && !designFeed.getDesignCategories().isEmpty()) {
                // Category tags come first, then the optional decoration, event and fabric tags,
                // in that order. Each tag view is inflated without a parent, so the container's
                // default layout params apply once it is added.
                for (DesignCategory item : designFeed.getDesignCategories()) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tag_view, null);
                    TextView textView = view.findViewById(R.id.textView);
                    textView.setText(StringUtils.toUpperCase(item.getTitle()));
                    binding.fblTags.addView(view);
                }
            }

            if (designFeed.getDecoration() != null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tag_view, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(StringUtils.toUpperCase(designFeed.getDecoration().getTitle()));
                binding.fblTags.addView(view);
            }

            if (designFeed.getEvent() != null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tag_view, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(StringUtils.toUpperCase(designFeed.getEvent().getTitle()));
                binding.fblTags.addView(view);
            }

            if (designFeed.getFabric() != null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tag_view, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(StringUtils.toUpperCase(designFeed.getFabric().getTitle()));
                binding.fblTags.addView(view);
            }
        }
    }

    /**
     * The viewer receives a one-item list, loads each URL with Glide, uses a white background and
     * animates out of ivThumbnail.
     */
    private void showFullScreen(String designThumb) {
        final List<String> images = new ArrayList<>();
        images.add(designThumb);

        new StfalconImageViewer.Builder<>(getContext(), images, new ImageLoader<String>() {
            @Override
            public void loadImage(ImageView imageView, String photoUrl) {
                Glide.with(getContext()).load(photoUrl).into(imageView);
            }
        })
                .withBackgroundColor(Color.WHITE)
                .withTransitionFrom(binding.ivThumbnail)
                .show();
    }

    /**
     * Forwards the changed favourite to the host when a contract is set, then refreshes the icon;
     * updateFavouriteUI alone changes only the icon.
     */
    @Override
    public void updateFavourite(Favourite item, boolean isFavourite) {
        if (contract != null) {
            contract.updateFavourite(item, isFavourite);
        }

        updateFavouriteUI(isFavourite);
    }

    @Override
    public void updateFavouriteUI(boolean isFavourite) {
        if (isFavourite) {
            // Favourite state is shown by swapping the button's background drawable between the
            // filled and normal icons.
            binding.ibFavourite.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_favourite_filled));
        } else {
            binding.ibFavourite.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_favourite_normal));
        }
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    /**
     * Returns null while the bitmap has not loaded. Otherwise it returns whatever
     * SavePhotoUtils.insertImage produces for an image titled "DD_" plus the current timestamp.
     */
    public String saveDesign(boolean shareIt) {
        String designUrl = null;

        if (bitmapDesign != null) {
            designUrl = SavePhotoUtils.insertImage(getContext().getContentResolver(), bitmapDesign, "DD_" + DateTimeUtils.getCurrentTimeStamp(), "DressDesigns");
            // The toast appears only for a valid result from a download; shareDesign passes true,
            // so a share saves silently.
            if (StringUtils.isValid(designUrl) && !shareIt) {
                Toast.makeText(getContext(), "Saved", Toast.LENGTH_SHORT).show();
            }
        }

        return designUrl;
    }

    /**
     * Runs the same permission check as download, saves the image only when no valid saved path
     * exists, then sends the stored path as an image/png stream.
     */
    public void shareDesign() {
        if (!((MainActivity) getActivity()).checkPermissions()) {
            return;
        }

        if (!StringUtils.isValid(savedDesignPath)) {
            savedDesignPath = saveDesign(true);
        }

        // Nothing to share until the image has been loaded and saved
        if (savedDesignPath == null) {
            return;
        }

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK starts the chooser target in its own task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(savedDesignPath));
        shareIntent.setType("image/png");
        startActivity(shareIntent);
    }

    /**
     * The image is loaded as a Bitmap through a custom target rather than straight into the
     * ImageView. This lets one callback both display it and keep it for saveDesign.
     */
    private void showFeedImage(DesignFeed designFeed) {

        Glide.with(getContext())
                .asBitmap()
                .load(designFeed.getThumbnail())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        binding.ivThumbnail.setImageBitmap(bitmap);
                        bitmapDesign = bitmap;
                    }
                });
    }

    @Override
    public void showFullScreenAd() {
        if (contract != null) {
            contract.showFullScreenAd();
        }
    }
}
