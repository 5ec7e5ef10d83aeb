/*
 * Client factory whose type byte selects which client createClient or createClientWithOptions
 * builds from the shared context, looper, settings and connection callbacks. Type 0 builds a
 * SignInRemoteClient with a sign-in options bundle, type 3 a ParcelableTarget, and type 2 an
 * OptionsClient through the options path. Type 1 throws from createClient, and every other type
 * and method pair falls back to the Coroutines implementation.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class GmsClientFactory extends Coroutines {
    public final byte type;

    public GmsClientFactory(byte type) {
        super();
        this.type = type;
    }

    @Override // unnamed.Coroutines
    public final ClientHandle createClient(Context context, Looper looper, ls settings, Object obj, ConnectedCallback connectedCallback, FailedCallback failedCallback) {
        switch (this.type) {
            case 0:
                SignInSettings signInSettings = (SignInSettings) obj;
                settings.getClass();
                // A null settings object throws NullPointerException first. The session id is
                // written to the bundle only when the settings field holds a non-null Integer.
                Integer num = (Integer) settings.t;
                Bundle bundle = new Bundle();
                // Every other entry is fixed. Requested account, server client id, hosted domain
                // and log session id are null; prompt mode for the auth code is on; offline
                // access, id token, forced refresh token and the access-token wait are off.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInRemoteClient(context, looper, settings, bundle, connectedCallback, failedCallback);
            case 1:
                throw StringFormat.unsupported(obj);
            case 3:
                // The options are cast, so a wrong type fails with ClassCastException, but they
                // are not passed to the client.
                NoApiOptions options = (NoApiOptions) obj;
                return new ParcelableTarget(context, looper, 51, settings, connectedCallback, failedCallback);
            default:
                return super.createClient(context, looper, settings, obj, connectedCallback, failedCallback);
        }
    }

    @Override // unnamed.Coroutines
    public final ClientHandle createClientWithOptions(Context context, Looper looper, ls settings, Object obj, ConnectionHandler connectionHandler, ConnectionHandler connectionHandler2) {
        switch (this.type) {
            case 2:
                ClientOptions clientOptions = (ClientOptions) obj;
                return new OptionsClient(context, looper, settings, clientOptions, connectionHandler, connectionHandler2);
            default:
                return super.createClientWithOptions(context, looper, settings, obj, connectionHandler, connectionHandler2);
        }
    }
}
