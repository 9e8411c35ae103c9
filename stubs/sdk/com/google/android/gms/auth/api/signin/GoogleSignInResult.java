// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult of play-services-auth
// (Google Play services don't run here): the account on success, the status either way.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
