// Plain stand-in for the Google sign-in library (play-services-auth) (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Builds the sign-in request Intent for its options and signs the user out.
 */
public final class GoogleSignInClient {
    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(GoogleSignInOptions options) {
        mOptions = options;
    }

    /**
     * The request to start for a result. It carries the requested client id and whether the
     * e-mail address is wanted; after an earlier sign-in it also names that account as a hint.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, mOptions.isEmailRequested());
        if (mOptions.getServerClientId() != null) {
            intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, mOptions.getServerClientId());
        }
        String hint = GoogleSignIn.lastAccountName();
        if (hint != null) {
            intent.putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME_HINT, hint);
        }
        return intent;
    }

    /** Forgets the last signed-in account; the returned Task is already complete. */
    public Task<Void> signOut() {
        GoogleSignIn.clearLastAccount();
        return Tasks.forResult(null);
    }
}
