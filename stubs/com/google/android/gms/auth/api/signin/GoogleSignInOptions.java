// Plain stand-in for the Google sign-in library (play-services-auth) (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

/**
 * What a Google sign-in asks for: an ID token for a server client id, and the e-mail address.
 */
public final class GoogleSignInOptions {
    /** The user id and basic profile; no ID token and no e-mail address. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String mServerClientId;
    private final boolean mEmailRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        mServerClientId = serverClientId;
        mEmailRequested = emailRequested;
    }

    /** Client id the ID token is issued for, or null when no ID token was requested. */
    String getServerClientId() {
        return mServerClientId;
    }

    boolean isEmailRequested() {
        return mEmailRequested;
    }

    public static final class Builder {
        private String mServerClientId;
        private boolean mEmailRequested;

        public Builder(GoogleSignInOptions options) {
            mServerClientId = options.mServerClientId;
            mEmailRequested = options.mEmailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("An ID token needs a server client id.");
            }
            mServerClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            mEmailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mServerClientId, mEmailRequested);
        }
    }
}
