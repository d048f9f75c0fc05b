// Plain stand-in for the Google sign-in library (play-services-auth) (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Entry point of the Google sign-in. The sign-in Intent is answered by the device with the
 * chosen account under AccountManager.KEY_ACCOUNT_NAME, the request's extras carried over; the
 * account then gets an unsigned ID token for the requested client id. The last signed-in
 * account name is kept in memory for the process until signOut.
 */
public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.SERVER_CLIENT_ID";
    static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.REQUEST_EMAIL";
    static final String EXTRA_ACCOUNT_NAME_HINT = "com.google.android.gms.auth.ACCOUNT_NAME_HINT";
    /** Optional in the answer: the chosen user's name. */
    static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.DISPLAY_NAME";

    /** Status code of a sign-in the user left without choosing an account. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String ISSUER = "https://accounts.google.com";

    private static volatile String sLastAccountName;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Reads the answer to the sign-in Intent. Without an answer or without a chosen account the
     * Task fails with an ApiException whose status code is 12501 (sign-in cancelled).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String accountName = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (accountName == null || accountName.trim().isEmpty()) {
            return Tasks.forException(new ApiException(
                    new Status(SIGN_IN_CANCELLED, "The sign-in ended without a chosen account.")));
        }
        String clientId = data.getStringExtra(EXTRA_SERVER_CLIENT_ID);
        // The id is derived from the account name here; in Google's sign-in, Google assigns it.
        String id = stableId(accountName);
        // The token is built here as an unsigned JWT (alg none), unlike Google's sign-in, whose ID
        // tokens Google signs.
        String idToken = clientId == null ? null : unsignedJwt(clientId, accountName, id);
        String email = data.getBooleanExtra(EXTRA_REQUEST_EMAIL, false) ? accountName : null;
        GoogleSignInAccount account = new GoogleSignInAccount(
                id, idToken, email, data.getStringExtra(EXTRA_DISPLAY_NAME));
        sLastAccountName = accountName;
        return Tasks.forResult(account);
    }

    static String lastAccountName() {
        return sLastAccountName;
    }

    static void clearLastAccount() {
        sLastAccountName = null;
    }

    /** A 21-digit number derived from the account name, the same on every sign-in. */
    private static String stableId(String accountName) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    accountName.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "1%020d",
                    new BigInteger(1, digest).mod(BigInteger.TEN.pow(20)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An unsigned JWT: base64url(header) "." base64url(payload) ".", without padding. */
    private static String unsignedJwt(String audience, String email, String subject) {
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload;
        try {
            payload = new JSONObject().put("iss", ISSUER).put("aud", audience).put("email", email)
                    .put("sub", subject).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return base64Url(header) + "." + base64Url(payload) + ".";
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
