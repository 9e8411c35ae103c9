/*
 * Orders Scope objects by comparing their scope URI strings in natural String order. Callers use
 * the one shared INSTANCE.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    private ScopeComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // These casts throw ClassCastException if either argument is not a Scope.
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // The result follows String.compareTo, so it is negative, zero or positive as the first
        // URI sorts before, equal to or after the second.
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
