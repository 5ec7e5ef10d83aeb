/*
 * Client built on BaseClient with the fixed value 44. It always reports that sign-in is required,
 * reads a session id from the settings and supplies the caller's Bundle as extra arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInClientImpl extends BaseClient {
    public final boolean signInRequired;
    public final Bundle extraArgs;
    public final slotHolder clientSettings;
    public final Integer sessionId;

    public SignInClientImpl(Context context, Looper looper, slotHolder clientSettings, Bundle bundle, StateListener connectionCallbacks, FailureListener connectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionCallbacks, connectionFailedListener);
        this.signInRequired = true;
        this.extraArgs = bundle;
        this.clientSettings = clientSettings;
        // The settings' quinary slot must hold an Integer or null, or the cast throws
        // ClassCastException.
        this.sessionId = (Integer) clientSettings.quinary;
    }

    @Override
    public final boolean requiresSignIn() {
        return signInRequired;
    }

    @Override
    public final Bundle getExtraArgs() {
        slotHolder settings = this.clientSettings;

        String realPackage = (String) settings.tertiary;
//    不相等才增加真实包名
        boolean samePackage = context.getPackageName().equals(realPackage);
        Bundle bundle = this.extraArgs;
        if (!samePackage) {
            // If tertiary is null, equals returns false and the key is stored with a null value.
            // The same Bundle is changed on every call, so repeated calls overwrite the key with
            // the same value.
            bundle.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) settings.tertiary);
        }
        return bundle;
    }
}
