/*
 * Holds a GoogleSignInAccount together with the Status of the sign-in attempt as a Play services
 * Result. Success is read from that Status.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

public class SignInResult implements Result {
    private GoogleSignInAccount account;
    private Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public boolean isSuccess() {
        // Reads the status directly, so a null status throws NullPointerException. The account is
        // stored without any check.
        return status.isSuccess();
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }
}
