/*
 * Shows one remote image with a title in the toolbar, both taken from the arguments set by
 * newInstance. Glide decodes the URL to a bitmap and hands it to a zoomable
 * SubsamplingScaleImageView once it is ready.
 */
package com.jalvovia.sytevan.fragment.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.fragment.BaseFragment;

public class ImageFragment extends BaseFragment {

    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_URL = "PARAM_URL";

    private String imageTitle;
    private String imageUrl;

    private SubsamplingScaleImageView imageView;

    /**
     * Static accessor the Glide target uses to reach the view of the fragment instance that
     * started the load.
     */
    public static SubsamplingScaleImageView getImageView(ImageFragment fragment) {
        return fragment.imageView;
    }

    private void initArguments() {
        // Without arguments, both the title and the URL stay null.
        if (getArguments() == null) return;
        imageTitle = getArguments().getString(PARAM_TITLE);
        imageUrl = getArguments().getString(PARAM_URL);
    }

    public static ImageFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_URL, url);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must be read before the toolbar title and the Glide load use them.
        initArguments();
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        imageView = view.findViewById(R.id.image_image);
        initToolbarTitle(view, true, imageTitle);

        // Center-crop as the minimum scale makes the image fill the view at its smallest zoom,
        // trimming whatever overflows.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // Glide.with(this) ties the request to this fragment's lifecycle; the bitmap reaches the
        // view only through onResourceReady.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        getImageView(ImageFragment.this).setImage(ImageSource.bitmap(resource));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }

}
