// Plain stand-in for the Google sign-in library (play-services-auth) (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

/**
 * The account the user chose in a Google sign-in.
 */
public final class GoogleSignInAccount {
    private final String mId;
    private final String mIdToken;
    private final String mEmail;
    private final String mDisplayName;

    GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        mId = id;
        mIdToken = idToken;
        mEmail = email;
        mDisplayName = displayName;
    }

    /** Stable identifier of the user (the ID token's subject). */
    public String getId() {
        return mId;
    }

    /** The ID token (a JWT), or null when the options did not request one. */
    public String getIdToken() {
        return mIdToken;
    }

    /** The e-mail address, or null when the options did not request it. */
    public String getEmail() {
        return mEmail;
    }

    /** The user's name, or null when the answer to the sign-in carried none. */
    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{id=" + mId + ", email=" + mEmail + "}";
    }
}
