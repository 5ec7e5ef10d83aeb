/*
 * Shows a zoomable image from a file path given to newInstance, with a close button. The path is
 * read from the arguments and checked with MMFile.fileExists. It is then loaded as an asset or as
 * a URI source, depending on MMIO.isAssetPath.
 */
package com.jalvovia.sytevan.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sytevan.mmlib.MMFile;
import cn.sytevan.mmlib.MMIO;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.fragment.BaseFragment;

public class PngFragment extends BaseFragment {

    private static final String ARG_FILE = "ARG_FILE";
    private String file;

    private SubsamplingScaleImageView mPngView;

    private void initArguments() {
        if (getArguments() == null) return;
        file = getArguments().getString(ARG_FILE);
    }

    private void initPngView() {
        // When MMFile.fileExists reports the path missing, the view is left without an image and
        // no scale type is set.
        if (!MMFile.fileExists(file)) return;
        mPngView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // Asset paths need ImageSource.asset; every other path is parsed as a URI.
        mPngView.setImage(MMIO.isAssetPath(file) ? ImageSource.asset(file) : ImageSource.uri(file));
    }

    public static PngFragment newInstance(String file) {
        Bundle args = new Bundle();
        args.putString(ARG_FILE, file);
        PngFragment fragment = new PngFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must come before initPngView, which reads file.
        initArguments();
        View view = inflater.inflate(R.layout.fragment_png, container, false);
        mPngView = view.findViewById(R.id.png_view);
        initPngView();
        initCloseFab(view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }

}
