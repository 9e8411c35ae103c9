package signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

import api.StringUtils;
import api.AppInfo;
import api.RenderContext;

/**
 * Sign-out and revoke report a Status; intent sign-in results are read back through
 * getSignInResultFromIntent.
 */
public interface SignInApi {
    StringUtils<Status> signOut(AppInfo apiClient);
    StringUtils<Status> revokeAccess(AppInfo apiClient);
    SignInResult getSignInResultFromIntent(Intent data);

    Intent getSignInIntent(AppInfo apiClient);
    RenderContext<SignInResult> silentSignIn(AppInfo appInfo);
}
