/*
 * Callback for the two privacy-consent choices on MainActivity: kind 0 records acceptance and any
 * other kind records refusal. Each branch stores its answer under app_privacy, starts the app
 * runtime, sets the matching PrivacyState and hides the dialog, in that order.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.sytevan.sytevan.MainActivity;

public final class PrivacyConsentAction implements Callback {
    public final byte kind;
    public final MainActivity activity;
    public final MutableState privacyState;
    public final MutableState dialogVisible;


    public PrivacyConsentAction(MainActivity mainActivity, MutableState mutableStateOf, MutableState mutableStateOf2, byte kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.privacyState = mutableStateOf;
        this.dialogVisible = mutableStateOf2;
    }


    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = dialogVisible;
        MutableState mutableState = privacyState;
        MainActivity mainActivity = activity;
        switch (kind) {
            case 0: {
                int defaultMode = MainActivity.DEFAULT_MODE;
                Boolean bool = AppPrefs.flag;
                SharedPreferences.Editor editor = AppPrefs.getPreferences(mainActivity).edit();
                editor.putString("app_privacy", "Accepted");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read of app_privacy right after this already sees Accepted.
                editor.apply();
                // The runtime is started on decline as well, so initAppRuntime runs whichever
                // answer is given.
                mainActivity.initAppRuntime();
                mutableState.setValue(PrivacyState.Accepted);
                // Setting the visibility state to false closes the dialog once the choice is
                // recorded.
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                int defaultMode = MainActivity.DEFAULT_MODE;
                Boolean bool2 = AppPrefs.flag;
                SharedPreferences.Editor editor = AppPrefs.getPreferences(mainActivity).edit();
                editor.putString("app_privacy", "Declined");
                editor.apply();
                mainActivity.initAppRuntime();
                mutableState.setValue(PrivacyState.Declined);
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
