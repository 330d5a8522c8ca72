// Stand-in for StfalconImageViewer: a full-screen dialog with the images side by side, without zoom or transition.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer<T> {

    private final Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        Context context = builder.context;
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // One page per image, each as wide as the screen.
        int pageWidth = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        for (T image : builder.images) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pages.addView(imageView, new LinearLayout.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            builder.imageLoader.loadImage(imageView, image);
        }

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(builder.backgroundColor);
        scrollView.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(scrollView);
    }

    public static class Builder<T> {

        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int backgroundColor = 0xFF000000;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * No opening animation here; the view is not used.
         */
        public Builder<T> withTransitionFrom(ImageView imageView) {
            // This stub ignores the view, while StfalconImageViewer opens the viewer with a
            // transition from that image.
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
