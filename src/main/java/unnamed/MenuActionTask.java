/*
 * Performs one menu action, chosen by actionId, against the stored Context when call runs. Ids 0
 * to 2 resolve and create data files or load an asset, and return them. Ids 3 to 10 open pages, a
 * prefilled feedback email or external apps, and return Unit.INSTANCE. The remaining ids return a
 * tinted selection-handle drawable, or null if it is missing. Launch failures in the email and
 * group actions are caught and reported to the user instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.jalvovia.sytevan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class MenuActionTask implements Callback {

    /**
     * Selects the branch in call: 0 to 11 have their own case, and any other value falls to the
     * left-handle default.
     */
    public final byte actionId;
    public final Context context;

    public MenuActionTask(Context context, byte actionId) {
        this.actionId = actionId;
        this.context = context;
    }

    @Override
    public final Object call() {
        byte v = this.actionId;
        Object obj = null;
        // Unit.INSTANCE is the result for every action that only has a side effect.
        Object obj2 = Unit.INSTANCE;
        Context context = this.context;
        switch(v) {
            case 0: {
                // Resolves the relative path against context and creates the file if it is absent
                // before returning it.
                File configsFile = ContractBlock.resolveFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                Colors.ensureExists(configsFile);
                return configsFile;
            }
            case 1: {
                File sessionFile = ContractBlock.resolveFile(context, "firebaseSessions/sessionDataStore.data");
                Colors.ensureExists(sessionFile);
                return sessionFile;
            }
            case 2: {
                // Returns whatever AssetLoader produces for the asset path.
                return AssetLoader.load(context, "rank/placeholder.png");
            }
            case 3: {
                Pattern2 slugPattern = AppLinks.slugPattern;
                AppLinks.openCityPage(context, CityRef.CHANGELOG);
                return obj2;
            }
            case 4: {
                Pattern2 slugPattern = AppLinks.slugPattern;
                AppConfig appConfig0 = AppConfig.INSTANCE;
                Resolver settings = AppConfig.current().resolver;
                // Manufacturer and model are joined with single spaces after blank parts are
                // dropped. For example, a blank manufacturer and model X give just X.
                Iterable iterable0 = Clickable.asList(new String[]{Build.MANUFACTURER, Build.MODEL});
                ArrayList arrayList0 = new ArrayList();
                for(Object part: iterable0) {
                    if(!Strings.isBlank(((String)part))) {
                        arrayList0.add(part);
                    }
                }

                String deviceModel = ListUtil.join(arrayList0, " ", null, null, null, 62);
                String versionName = Build.VERSION.RELEASE;
                int sdkInt = Build.VERSION.SDK_INT;
                String settingsName = settings.name;
                AppConfig appConfig1 = AppConfig.INSTANCE;
                String settingsVersion = AppConfig.current().settings.version;
                String language = AppConfig.current().config.language;
                StringBuilder body = new StringBuilder();
                body.append('\n');
                body.append("            Please describe your issue or suggestion above this line.\n");
                body.append('\n');
                body.append("            ---\n");
                body.append("            App: SyteVan 17.1.2 (20260802)\n");
                body.append("            Platform: Android ");
                body.append(versionName);
                body.append(" (API ");
                body.append(sdkInt);
                body.append(")\n");
                body.append("            Device: ");
                body.append(deviceModel);
                body.append('\n');
                body.append("            City: ");
                body.append(settingsName);
                body.append('\n');
                body.append("            Data: ");
                body.append(settingsVersion);
                body.append('\n');
                body.append("            Language: ");
                body.append(language);
                body.append('\n');
                body.append("        ");
                // The appended lines share a common indent that TextBlocks.trimIndent strips. Two
                // newlines are then prefixed, so the message opens with empty space above the
                // separator text.
                String emailBody = "\n\n".concat(TextBlocks.trimIndent(body.toString()));
                // The body is percent-encoded with Uri.encode before it is appended to the mailto
                // template.
                String emailUrl = StringBuilders.buildUri("mailto:feedback%40transit.example?subject=SyteVan%20Feedback%20-%20Android&body=", Uri.encode(emailBody));
                Uri uri = Uri.parse(emailUrl);
                Intent emailIntent = new Intent("android.intent.action.SENDTO", Objects.requireNonNull(uri));
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK (0x10000000) to start an
                // activity.
                if(!(context instanceof Activity)) {
                    emailIntent.addFlags(0x10000000);
                }

                try {
                    context.startActivity(emailIntent);
                }
                catch(Exception e) {
                    Log.e("SyteVan", "Unable to open feedback email", e);
                    Toast.makeText(context, R.string.more_feedback_unavailable, 1).show();
                    return obj2;
                }
                return obj2;
            }
            case 5: {
                Pattern2 slugPattern = AppLinks.slugPattern;
                Intent groupIntent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY")));
                if(!(context instanceof Activity)) {
                    groupIntent.addFlags(0x10000000);
                }

                // A failure here falls back to copying to the clipboard and showing a short toast.
                try {
                    context.startActivity(groupIntent);
                }
                catch(Exception e) {
                    // QQ is not available: copy the group number instead.
                    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                    // getSystemService can return null. In that case nothing is copied, but the
                    // toast still shows.
                    if(clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.more_item_qq_group), "YOUR_QQ_GROUP_NUMBER"));
                    }
                    Toast.makeText(context, context.getString(R.string.more_qq_group_copied, "YOUR_QQ_GROUP_NUMBER"), 0).show();
                }
                return obj2;
            }
            case 6: {
                AppLinks.openCustomTab(context, "https://www.transit.example/app/weixin.png");
                return obj2;
            }
            case 7: {
                Pattern2 slugPattern = AppLinks.slugPattern;
                AppLinks.openSocialPage(context, SocialPlatform.WEIBO);
                return obj2;
            }
            case 8: {
                Pattern2 slugPattern = AppLinks.slugPattern;
                AppLinks.openSocialPage(context, SocialPlatform.XIAOHONGSHU);
                return obj2;
            }
            case 9: {
                Pattern2 slugPattern2 = AppLinks.slugPattern;
                // The page path is the language code of the app's language, appended to the base
                // address.
                AppLinks.openCustomTab(context, "https://www.transit.example/".concat(AppPrefs.getAppLanguage(context).language));
                return obj2;
            }
            case 10: {
                if(RouteUiKt2.findActivity(context) != null) {
                    int appRuntimeId = AppRuntime.ID;
                }
                return obj2;
            }
            case 11: {
                // Case 11 and the default differ only in the handle drawable, right versus left.
                // Both tint it with SRC_ATOP in the selection-handle color.
                Drawable drawable = context.getDrawable(R.drawable.selection_drag_handle_right);
                if(drawable != null) {
                    PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(context.getColor(R.color.pdf_viewer_selection_handles), PorterDuff.Mode.SRC_ATOP);
                    drawable.setColorFilter(colorFilter);
                    obj = drawable;
                }
                else {
                    // A missing drawable is logged and null is returned.
                    Logger2.log("Required value was null.");
                }
                return obj;
            }
            default: {
                Drawable drawable1 = context.getDrawable(R.drawable.selection_drag_handle_left);
                if(drawable1 != null) {
                    PorterDuffColorFilter colorFilter1 = new PorterDuffColorFilter(context.getColor(R.color.pdf_viewer_selection_handles), PorterDuff.Mode.SRC_ATOP);
                    drawable1.setColorFilter(colorFilter1);
                    return drawable1;
                }
                Logger2.log("Required value was null.");
                return null;
            }
        }
    }
}
