/*
 * Acts as a gate screen at launch. If AppConfig.cAppPrivacy already records consent (1 or 2), it
 * shows a splash layout and onResume forwards to MainActivity. Otherwise it builds a policy screen
 * from localized DM.getL strings, with two clickable links in the comment text. Accepting stores
 * consent and sets the AMap privacy flags before opening the main screen; declining only finishes
 * the activity. Back and Home are consumed, so the screen can only be left through its buttons.
 */
package com.jalvovia.sytevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.jalvovia.sytevan.app.AppConfig;

import cn.sytevan.mmlib.MMCode;

import com.jalvovia.engine.DM;

public class PolicyActivity extends Activity implements View.OnClickListener {
    /**
     * Runs on every path into the main screen, both from the OK button and from onResume, so the
     * map and service privacy flags are set on each launch, not only on the first consent.
     */
    private void showMain() {
        // 地图隐私
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // 服务隐私
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // 关闭数据采集
        AMapUtilCoreApi.setCollectInfoEnable(false);

        // 转到首页
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this gate from the back stack, so Back on the main screen does not
        // return here.
        finish();
    }

    /**
     * The layout must be set first; each setter below looks up views in it and would get null
     * otherwise.
     */
    public void createPolicy() {
        setContentView(R.layout.activity_policy);
        setPolicyTitle();
        setPolicyFeature();
        setPolicyComment();
        setPolicyButton();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnOK) {
            // Value 1 makes later onCreate and onResume calls skip the policy screen, while the
            // use counter goes up by one for this accepted launch.
            AppConfig.cAppPrivacy = 1;
            AppConfig.cAppUse++;
            AppConfig.saveApp(true);
            showMain();

        } else if (view.getId() == R.id.btnNG) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both 1 and 2 count as consent; any other value, including the initial one, shows the
        // policy screen.
        if ((AppConfig.cAppPrivacy == 1 || AppConfig.cAppPrivacy == 2)) {
            setContentView(R.layout.activity_splash);
        } else {
            createPolicy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows these keys, so the user must pick OK or NG.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so with earlier consent the splash layout is shown only
        // until this forwards to MainActivity.
        if ((AppConfig.cAppPrivacy == 1 || AppConfig.cAppPrivacy == 2)) {
            showMain();
        }
    }

    public void setPolicyButton() {
        RelativeLayout btnOK = findViewById(R.id.btnOK);
        TextView tvOK = findViewById(R.id.tvOK);
        RelativeLayout btnNG = findViewById(R.id.btnNG);
        TextView tvNG = findViewById(R.id.tvNG);

        tvOK.setText(DM.getL("PolicyOK"));
        tvNG.setText(DM.getL("PolicyNG"));

        btnOK.setOnClickListener(this);
        btnNG.setOnClickListener(this);
    }

    public void setPolicyComment() {
        TextView tvComment = findViewById(R.id.tvComment);
        // The span offsets below are fixed character positions inside the localized PolicyComment
        // text and must be kept in step with it: an end past the text length makes setSpan throw,
        // and shifted wording links the wrong characters.
        SpannableStringBuilder comment = new SpannableStringBuilder(DM.getL("PolicyComment"));

        ClickableSpan acUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The language is checked again at tap time, so the opened page follows the
                // current language setting.
                if (AppConfig.checkLangCN()) {
                    MMCode.openURL(
                            PolicyActivity.this,
                            "https://app.example/md/app_user_agreement_cn.html");
                } else {
                    MMCode.openURL(
                            PolicyActivity.this,
                            "https://app.example/md/app_user_agreement_en.html");
                }
            }
        };
        if (AppConfig.checkLangCN()) {
            // End offsets are exclusive, so 13 to 19 links six characters (indexes 13 through 18).
            comment.setSpan(acUserAgreement, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            comment.setSpan(acUserAgreement, 31, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan acPrivatePolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppConfig.checkLangCN()) {
                    MMCode.openURL(
                            PolicyActivity.this,
                            "https://app.example/md/app_private_policy_cn.html");
                } else {
                    MMCode.openURL(
                            PolicyActivity.this,
                            "https://app.example/md/app_private_policy_en.html");
                }
            }
        };
        if (AppConfig.checkLangCN()) {
            comment.setSpan(acPrivatePolicy, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            comment.setSpan(acPrivatePolicy, 52, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvComment.setText(comment);
        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpans.
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setPolicyFeature() {
        TextView tvFeature1Main = findViewById(R.id.tvFeature1Main);
        TextView tvFeature1Sub = findViewById(R.id.tvFeature1Sub);
        TextView tvFeature2Main = findViewById(R.id.tvFeature2Main);
        TextView tvFeature2Sub = findViewById(R.id.tvFeature2Sub);
        TextView tvFeature3Main = findViewById(R.id.tvFeature3Main);
        TextView tvFeature3Sub = findViewById(R.id.tvFeature3Sub);

        tvFeature1Main.setText(DM.getL("PolicyFeature1Main"));
        tvFeature1Sub.setText(DM.getL("PolicyFeature1Sub"));
        tvFeature2Main.setText(DM.getL("PolicyFeature2Main"));
        tvFeature2Sub.setText(DM.getL("PolicyFeature2Sub"));
        tvFeature3Main.setText(DM.getL("PolicyFeature3Main"));
        tvFeature3Sub.setText(DM.getL("PolicyFeature3Sub"));
    }

    public void setPolicyTitle() {
        TextView tvTitle1 = findViewById(R.id.tvTitle1);
        TextView tvTitle2 = findViewById(R.id.tvTitle2);

        tvTitle1.setText(DM.getL("PolicyTitle1"));
        tvTitle2.setText(DM.getL("PolicyTitle2"));
    }
}
