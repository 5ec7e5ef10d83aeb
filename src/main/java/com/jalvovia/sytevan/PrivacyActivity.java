/*
 * Shows the privacy notice with two tappable links and records the user's choice. Agreeing stores
 * 2, configures the app and opens MainActivity. Declining opens a dialog that cannot be dismissed:
 * one button takes the same agree path, the other stores 3 and opens RestrictedActivity. onCreate
 * enables edge-to-edge, pads the content view by the system-bar insets, then wires the description
 * and both buttons. Every exit finishes this screen, and the stored value is what EntryActivity
 * reads on the next launch.
 */
package com.jalvovia.sytevan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppState;

/**
 * 隐私协议确认界面。
 *
 * 在进入 MainActivity 之前展示：
 * - 全屏显示，与系统导航栏和状态栏间的边距由应用处理；
 * - 说明文字与隐私政策/服务条款链接；
 * - “同意” 立即进入 MainActivity；
 * - “不同意” 弹出对话框，可选择同意或进入受限模式。
 *
 * 使用富文本 span（ClickableSpan），点击后通过浏览器在外部打开链接。
 */
public class PrivacyActivity extends AppCompatActivity {

    /**
     * Base class for the link spans. It keeps the default link drawing, then replaces the color
     * with the link color resource and removes the underline, so subclasses only supply onClick.
     */
    public abstract class CustomClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            super.updateDrawState(paint);
            paint.setColor(ContextCompat.getColor(PrivacyActivity.this, R.color.ai_link_blue));
            paint.setUnderlineText(false);
        }
    }

    /**
     * Each link is found by its literal bracketed title in the description resource; if the text
     * lacks a title, that link is simply not added.
     */
    private SpannableStringBuilder createSpan() {
        String description = getString(R.string.privacy_description);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(description);
        setSpan(spannableStringBuilder, description, "《隐私政策》", "https://www.app-vendor.example/privacy");
        setSpan(spannableStringBuilder, description, "《服务条款》", "https://www.app-vendor.example/terms");
        return spannableStringBuilder;
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void goRestricted() {
        startActivity(new Intent(this, RestrictedActivity.class));
        finish();
    }

    /**
     * Stores 2 rather than 1 to mark consent given on this page.
     */
    private void handleAgree() {
        AppConfig.setAppPrivacy(2);
        AppState.configApp();
        goMain();
    }

    /**
     * Unlike the agree path, this does not call configApp.
     */
    private void handleDisagree() {
        AppConfig.setAppPrivacy(3);
        goRestricted();
    }

    private void initAgree() {
        Button agree = findViewById(R.id.privacy_agree);
        agree.setOnClickListener(this::onAgreeClicked);
    }

    private void initDescription() {
        TextView description = findViewById(R.id.privacy_description);
        description.setText(createSpan());
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initDisagree() {
        Button disagree = findViewById(R.id.privacy_disagree);
        disagree.setOnClickListener(this::onDisagreeClicked);
    }

    private void onAgreeClicked(View view) {
        handleAgree();
    }

    private void onDisagreeClicked(View view) {
        showRestrictedModeDialog();
    }

    /**
     * Turns each system-bar inset into padding so content is not drawn under the status or
     * navigation bar; the insets are returned unconsumed.
     */
    private static WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat i) {
        Insets bars = i.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return i;
    }

    private void onRestrictedDialogAgree(DialogInterface dialog, int which) {
        handleAgree();
    }

    private void onRestrictedDialogDisagree(DialogInterface dialog, int which) {
        handleDisagree();
    }

    private void setSpan(SpannableStringBuilder stringBuilder, String fullText, String targetText, String url) {
        // Only the first occurrence is linked. For example, a six-character title found at index
        // 10 gives a span from 10 to 16, end exclusive.
        int start = fullText.indexOf(targetText);
        if (start != -1) {
            int end = start + targetText.length();
            stringBuilder.setSpan(new CustomClickableSpan() { // 小蓝字
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The bold span covers the same range as the clickable span; EXCLUSIVE_EXCLUSIVE keeps
            // both from growing when text is inserted at their edges.
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void showRestrictedModeDialog() {
        // Because the dialog is not cancelable, Back and outside taps do nothing; it closes only
        // through its two buttons, and both leave this screen.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.privacy_exit_dialog_title)
                .setMessage(R.string.privacy_exit_dialog_message)
                .setPositiveButton(R.string.privacy_exit_dialog_positive_button, this::onRestrictedDialogAgree)
                .setNegativeButton(R.string.privacy_exit_dialog_negative_button, this::onRestrictedDialogDisagree)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_privacy);
        View content = findViewById(android.R.id.content);
        // The listener goes on the content view after setContentView, because edge-to-edge lets
        // content draw behind the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(content, PrivacyActivity::applySystemBarInsets);

        initDescription();
        initDisagree();
        initAgree();
    }
}
