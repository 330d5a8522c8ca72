/*
 * Gives typed access to every view on the detail screen: toolbar, brand icon and name, date,
 * thumbnail, favourite, download, share and full-screen controls, caption, price, shop, a flexbox
 * for tags and a banner ad view. bind fills all fourteen fields from one root with findViewById,
 * in the same order as the constructor parameters. Any id missing from the layout leaves its field
 * null rather than failing.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdView;
import com.pellelix.dressdesigns.R;

public class FragmentDetailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView ivBrand;
    public final TextView tvBrand;
    public final TextView tvDate;
    public final ImageView ivThumbnail;
    /**
     * ibFavourite is an ImageButton, while the download, share and full-screen controls are
     * AppCompatButtons despite the ib prefix. A layout change to either type must be matched here,
     * or the casts in bind throw ClassCastException.
     */
    public final ImageButton ibFavourite;
    public final AppCompatButton ibDownload;
    public final AppCompatButton ibShare;
    public final AppCompatButton ibFullScreen;
    public final TextView tvCaption;
    public final TextView tvPrice;
    public final TextView tvShop;
    public final FlexboxLayout fblTags;
    /**
     * The AdView comes from the Google Mobile Ads library; this binding only holds the reference
     * and does not load an ad.
     */
    public final AdView adView;

    protected FragmentDetailBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, ImageView ivBrand, TextView tvBrand, TextView tvDate, ImageView ivThumbnail, ImageButton ibFavourite, AppCompatButton ibDownload, AppCompatButton ibShare, AppCompatButton ibFullScreen, TextView tvCaption, TextView tvPrice, TextView tvShop, FlexboxLayout fblTags, AdView adView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.ivBrand = ivBrand;
        this.tvBrand = tvBrand;
        this.tvDate = tvDate;
        this.ivThumbnail = ivThumbnail;
        this.ibFavourite = ibFavourite;
        this.ibDownload = ibDownload;
        this.ibShare = ibShare;
        this.ibFullScreen = ibFullScreen;
        this.tvCaption = tvCaption;
        this.tvPrice = tvPrice;
        this.tvShop = tvShop;
        this.fblTags = fblTags;
        this.adView = adView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentDetailBinding bind(View root) {
        // The arguments are positional, so swapping two of the same type, such as two TextViews,
        // still compiles but binds the wrong views.
        return new FragmentDetailBinding(null, root, 0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (ImageView) root.findViewById(R.id.ivBrand),
                (TextView) root.findViewById(R.id.tvBrand),
                (TextView) root.findViewById(R.id.tvDate),
                (ImageView) root.findViewById(R.id.ivThumbnail),
                (ImageButton) root.findViewById(R.id.ibFavourite),
                (AppCompatButton) root.findViewById(R.id.ibDownload),
                (AppCompatButton) root.findViewById(R.id.ibShare),
                (AppCompatButton) root.findViewById(R.id.ibFullScreen),
                (TextView) root.findViewById(R.id.tvCaption),
                (TextView) root.findViewById(R.id.tvPrice),
                (TextView) root.findViewById(R.id.tvShop),
                (FlexboxLayout) root.findViewById(R.id.fblTags),
                (AdView) root.findViewById(R.id.adView));
    }
}
