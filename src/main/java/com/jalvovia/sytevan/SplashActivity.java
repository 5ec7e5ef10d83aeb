/*
 * Decides whether the app may start, based on the consent value AppConfig.cAppPrivacy. When it is
 * 1 or 2, onCreate shows the splash layout and onResume forwards straight to MainActivity.
 * Otherwise a policy page is built from MetroData texts, with two tappable links and accept and
 * decline buttons. Accepting stores consent, bumps the use counter and saves before forwarding;
 * declining only finishes. Forwarding reports privacy shown and agreed to the AMap map and search
 * SDKs, then starts MainActivity.
 */
package com.jalvovia.sytevan;

import cn.sytevan.mmlib.MMCode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;

import com.jalvovia.engine.MetroData;

import com.jalvovia.sytevan.app.AppConfig;

public class SplashActivity extends Activity implements View.OnClickListener
{
    /**
     * The privacy calls run before MainActivity starts; finish() takes this activity off the back
     * stack, so pressing back in MainActivity does not return here.
     */
    private void enterMainActivity() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * These views are only assigned by showPolicyPage, so they stay null while the splash layout
     * is shown.
     */
    private TextView title1View;
    private TextView title2View;
    private TextView feature1MainView;
    private TextView feature1SubView;
    private TextView feature2MainView;
    private TextView feature2SubView;
    private TextView feature3MainView;
    private TextView feature3SubView;
    private TextView commentView;
    private RelativeLayout okLayout;
    private TextView okLabelView;
    private RelativeLayout ngLayout;
    private TextView ngLabelView;

    /**
     * 重写按钮方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the back key cannot close the policy page; every
        // other key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both 1 and 2 count as consent already given; any other value shows the policy page.
        if((AppConfig.cAppPrivacy == 1 || AppConfig.cAppPrivacy == 2))
        {
            this.setContentView(R.layout.activity_splash);
        }
        else
        {
            showPolicyPage(savedInstanceState);
        }
    }

    public void showPolicyPage(Bundle savedInstanceState) {
        // This must come first, because each bind method looks up its views with findViewById in
        // this layout.
        this.setContentView(R.layout.activity_policy);

        bindTitles();
        bindFeatureTexts();

        setupCommentLinks();

        bindPolicyButtons();
    }

    public void bindPolicyButtons() {
        okLayout = findViewById(R.id.policy_ok);
        okLabelView = findViewById(R.id.policy_ok_label);
        ngLayout = findViewById(R.id.policy_ng);
        ngLabelView = findViewById(R.id.policy_ng_label);

        okLabelView.setText(MetroData.getText("PolicyOK"));
        ngLabelView.setText(MetroData.getText("PolicyNG"));

        okLayout.setOnClickListener(this);
        ngLayout.setOnClickListener(this);
    }

    public void setupCommentLinks() {
        commentView = findViewById(R.id.policy_comment);

        // Both spans index into this localized text, so their offsets must match its wording.
        SpannableStringBuilder ssb = new SpannableStringBuilder(MetroData.getText("PolicyComment"));
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                MMCode.openURL(SplashActivity.this, "https://subway-guide.example/md/app_user_agreement.html");
            }
        };
        // Link positions depend on the language of the comment text
        boolean agreementChinese = AppConfig.checkLangCN();
        // Start is inclusive and end exclusive: Chinese text links characters 13 to 18 (six
        // characters), other text 31 to 46 (sixteen). If the text is shorter than the end offset,
        // setSpan throws IndexOutOfBoundsException.
        ssb.setSpan(agreement, agreementChinese ? 13 : 31, agreementChinese ? 19 : 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                MMCode.openURL(SplashActivity.this, "https://subway-guide.example/md/app_private_policy.html");
            }
        };
        boolean privacyChinese = AppConfig.checkLangCN();
        // Chinese text links characters 20 to 25, other text 52 to 67.
        ssb.setSpan(privacy, privacyChinese ? 20 : 52, privacyChinese ? 26 : 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentView.setText(ssb);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan handlers.
        commentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindFeatureTexts() {
        feature1MainView = findViewById(R.id.policy_feature1_main);
        feature1SubView = findViewById(R.id.policy_feature1_sub);
        feature2MainView = findViewById(R.id.policy_feature2_main);
        feature2SubView = findViewById(R.id.policy_feature2_sub);
        feature3MainView = findViewById(R.id.policy_feature3_main);
        feature3SubView = findViewById(R.id.policy_feature3_sub);
        feature1MainView.setText(MetroData.getText("PolicyFeature1Main"));
        feature1SubView.setText(MetroData.getText("PolicyFeature1Sub"));
        feature2MainView.setText(MetroData.getText("PolicyFeature2Main"));
        feature2SubView.setText(MetroData.getText("PolicyFeature2Sub"));
        feature3MainView.setText(MetroData.getText("PolicyFeature3Main"));
        feature3SubView.setText(MetroData.getText("PolicyFeature3Sub"));
    }

    public void bindTitles() {
        title1View = findViewById(R.id.policy_title1);
        title2View = findViewById(R.id.policy_title2);
        title1View.setText(MetroData.getText("PolicyTitle1"));
        title2View.setText(MetroData.getText("PolicyTitle2"));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.policy_ok) {
            // Consent is set and saved before forwarding, so the next onCreate or onResume check
            // sees 1 and skips the policy page.
            AppConfig.cAppPrivacy = 1;
            AppConfig.cAppUse++;
            AppConfig.saveApp(true);
            enterMainActivity();
        } else if(v.getId() == R.id.policy_ng) {
            // Declining leaves cAppPrivacy unchanged, so the policy page is shown again next time.
            finish();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This runs after onCreate on every resume. With existing consent it forwards at once, so
        // the splash layout shows only briefly. On the policy page nothing happens here until
        // onClick accepts.
        if((AppConfig.cAppPrivacy == 1 || AppConfig.cAppPrivacy == 2)) {
            enterMainActivity();
        }
    }
}
