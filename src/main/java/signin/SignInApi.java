/*
 * Declares sign-in operations on a GoogleApiClient. Sign-out and revoke give a pending Status, and
 * one call gives an Intent that starts sign-in. Silent sign-in gives an optional pending
 * SignInResult, and a returned Intent can be read back into a SignInResult.
 */
package signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;

public interface SignInApi {
    PendingResult<Status> signOut(GoogleApiClient apiClient);
    PendingResult<Status> revokeAccess(GoogleApiClient apiClient);
    SignInResult getSignInResultFromIntent(Intent data);

    Intent getSignInIntent(GoogleApiClient apiClient);
    OptionalPendingResult<SignInResult> silentSignIn(GoogleApiClient appInfo);
}
