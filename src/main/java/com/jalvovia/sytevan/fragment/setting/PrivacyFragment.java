/*
 * Shows the privacy description with two inline links and lets the user agree or decline.
 * createSpan marks each bracketed title found in the description as a bold link that opens its
 * page through ACTION_VIEW. Agreeing stores privacy state 2 at once. The disagree button instead
 * opens a non-cancelable dialog whose positive button still agrees and whose negative button
 * stores 3. Every path ends with a message that a restart is needed.
 */
package com.jalvovia.sytevan.fragment.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.fragment.BaseFragment;

public class PrivacyFragment extends BaseFragment {

    private SpannableStringBuilder createSpan() {
        String description = getString(R.string.privacy_description);
        SpannableStringBuilder span = new SpannableStringBuilder(description);
        // Each title is looked up in the resource text; a title absent from that text simply gets
        // no link.
        setSpan(span, description, "《隐私政策》", "https://www.app.example/privacy");
        setSpan(span, description, "《服务条款》", "https://www.app.example/terms");
        return span;
    }

    private void handleAgree() {
        AppConfig.setAppPrivacy(2);
        showNeedRestart();
    }

    private void handleDisagree() {
        AppConfig.setAppPrivacy(3);
        showNeedRestart();
    }

    private void initAgree(View view) {
        Button btn = view.findViewById(R.id.privacy_fragment_agree);
        btn.setOnClickListener(this::onAgreeButton);
    }

    private void initDescription(View view) {
        TextView desc = view.findViewById(R.id.privacy_fragment_description);
        desc.setText(createSpan());
        // LinkMovementMethod routes taps to the ClickableSpan; without it the links would render
        // but not respond.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initDisagree(View view) {
        Button btn = view.findViewById(R.id.privacy_fragment_disagree);
        btn.setOnClickListener(this::onDisagreeButton);
    }

    private void onAgreeButton(View view) {
        handleAgree();
    }
    private void onDisagreeButton(View view) {
        // Declining goes through the dialog first, which still offers agreement as its positive
        // button.
        showRestrictedModeDialog();
    }

    private void onAgreeDialogButton(DialogInterface dialog, int which) {
        handleAgree();
    }

    private void onDisagreeDialogButton(DialogInterface dialog, int which) {
        handleDisagree();
    }

    public static PrivacyFragment newInstance() {
        Bundle args = new Bundle();
        PrivacyFragment fragment = new PrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setSpan(SpannableStringBuilder span, String description, String gotoText, String url) {
        // Only the first occurrence is linked. E.g. a 6-character title found at index 10 gets
        // spans over 10 to 16, end exclusive; the exclusive flags keep text inserted at either
        // edge out of the span.
        int gotoTextIndex = description.indexOf(gotoText);
        if (gotoTextIndex != -1) {
            int gotoTextEndIndex = gotoTextIndex + gotoText.length();
            span.setSpan(new CustomClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    PrivacyFragment.this.startActivity(intent);
                }
            }, gotoTextIndex, gotoTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), gotoTextIndex, gotoTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void showNeedRestart() {
        showMsg(getString(R.string.privacy_need_restart));
    }

    private void showRestrictedModeDialog() {
        // With setCancelable(false), back presses and outside taps do not dismiss the dialog, so
        // one of the two buttons must be chosen.
        new MaterialAlertDialogBuilder(_mActivity)
                .setTitle(R.string.privacy_exit_dialog_title)
                .setMessage(R.string.privacy_exit_dialog_message)
                .setPositiveButton(R.string.privacy_exit_dialog_positive_button, this::onAgreeDialogButton)
                .setNegativeButton(R.string.privacy_exit_dialog_negative_button, this::onDisagreeDialogButton)
                .setCancelable(false)
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);

        initToolbarTitle(view, true, MetroData.getText("Privacy"));

        initDescription(view);

        initDisagree(view);
        initAgree(view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }

    /**
     * A non-static inner class, so it can read _mActivity for the link color; it draws links in
     * that color with no underline in place of the default look.
     */
    public abstract class CustomClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(_mActivity, R.color.ai_link_blue));
            ds.setUnderlineText(false);
        }
    }
}
