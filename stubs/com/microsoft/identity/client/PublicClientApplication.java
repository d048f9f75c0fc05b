// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Creates sign-in clients from a JSON configuration file (client_id, account_mode, authorities).
 * signIn starts the sign-in page (an Intent for a result, through the activity's result registry)
 * and signs in the account it answers with, issuing it an unsigned ID token; a page left without
 * an account cancels the sign-in. The signed-in account is kept in memory for the application
 * (one per process), so it survives new clients but not a process restart. Callbacks arrive on the main
 * thread.
 */
public final class PublicClientApplication {
    private static final String AUTHORITY_HOST = "https://login.microsoftonline.com/";
    private static final String DEFAULT_TENANT = "common";
    static final String ACTION_SIGN_IN = "com.microsoft.identity.client.SIGN_IN";

    /** Current account per application context; absent when nobody is signed in. */
    private static final Map<Context, IAccount> sCurrentAccounts = new WeakHashMap<>();

    private PublicClientApplication() {
    }

    public static void createSingleAccountPublicClientApplication(
            Context context,
            File configFile,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        try {
            JSONObject config = new JSONObject(readText(configFile));
            String clientId = config.optString("client_id", "");
            if (clientId.isEmpty()) {
                throw new MsalClientException(MsalClientException.INVALID_PARAMETER,
                        "The configuration has no client_id.");
            }
            String accountMode = config.optString("account_mode", "SINGLE");
            if (!"SINGLE".equals(accountMode)) {
                throw new MsalClientException(MsalClientException.INVALID_PARAMETER,
                        "A single account application needs account_mode SINGLE, not "
                                + accountMode + ".");
            }
            SingleAccountApplication application =
                    new SingleAccountApplication(appContext, clientId, readTenant(config));
            postToMain(() -> listener.onCreated(application));
        } catch (IOException e) {
            MsalClientException error = new MsalClientException(MsalClientException.IO_ERROR,
                    "The configuration file could not be read: " + e.getMessage());
            postToMain(() -> listener.onError(error));
        } catch (JSONException e) {
            MsalClientException error = new MsalClientException(
                    MsalClientException.JSON_PARSE_FAILURE,
                    "The configuration file is not valid JSON: " + e.getMessage());
            postToMain(() -> listener.onError(error));
        } catch (MsalClientException e) {
            postToMain(() -> listener.onError(e));
        }
    }

    /** Tenant of the first authority's audience, or "common" when none is named. */
    private static String readTenant(JSONObject config) {
        JSONArray authorities = config.optJSONArray("authorities");
        if (authorities == null || authorities.length() == 0) {
            return DEFAULT_TENANT;
        }
        JSONObject authority = authorities.optJSONObject(0);
        JSONObject audience = authority == null ? null : authority.optJSONObject("audience");
        String tenant = audience == null ? "" : audience.optString("tenant_id", "");
        return tenant.isEmpty() ? DEFAULT_TENANT : tenant;
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** An unsigned JWT: base64url(header) "." base64url(payload) ".", without padding. */
    private static String unsignedJwt(String issuer, String audience, String email, String subject) {
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload;
        try {
            payload = new JSONObject().put("iss", issuer).put("aud", audience).put("email", email)
                    .put("sub", subject).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // The ID token carries alg none and an empty signature part, unlike MSAL, whose ID tokens
        // come signed from the Microsoft identity platform. Nothing here contacts that service.
        return base64Url(header) + "." + base64Url(payload) + ".";
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static final class SingleAccountApplication
            implements ISingleAccountPublicClientApplication {
        private final Context mAppContext;
        private final String mClientId;
        private final String mTenantId;

        SingleAccountApplication(Context appContext, String clientId, String tenantId) {
            mAppContext = appContext;
            mClientId = clientId;
            mTenantId = tenantId;
        }

        @Override
        public void signIn(SignInParameters signInParameters) {
            AuthenticationCallback callback = signInParameters.getCallback();
            if (callback == null) {
                throw new IllegalArgumentException("A sign-in needs a callback.");
            }
            Activity activity = signInParameters.getActivity();
            MsalException error = null;
            synchronized (sCurrentAccounts) {
                // A non-ComponentActivity is refused because the page opens through that
                // activity's result registry, unlike MSAL, which runs the sign-in in a browser,
                // web view or broker app.
                if (!(activity instanceof ComponentActivity)) {
                    error = new MsalClientException(MsalClientException.INVALID_PARAMETER,
                            "A sign-in needs an activity.");
                } else if (signInParameters.getScopes().isEmpty()) {
                    // The scope values matter here only in being present. They shape neither the
                    // page nor the account, unlike MSAL, which asks the user to consent to them.
                    error = new MsalClientException(MsalClientException.INVALID_PARAMETER,
                            "A sign-in needs at least one scope.");
                } else if (sCurrentAccounts.get(mAppContext) != null) {
                    error = new MsalClientException(MsalClientException.INVALID_PARAMETER,
                            "An account is already signed in.");
                }
            }
            if (error != null) {
                MsalException failure = error;
                postToMain(() -> callback.onError(failure));
                return;
            }
            // The sign-in page answers with the chosen account under AccountManager.KEY_ACCOUNT_NAME.
            // Registering the same key again replaces the callback of an earlier sign-in.
            ((ComponentActivity) activity).getActivityResultRegistry().register(
                    ACTION_SIGN_IN, new ActivityResultContracts.StartActivityForResult(), result -> {
                        Intent data = result.getData();
                        String accountName = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                        if (result.getResultCode() != Activity.RESULT_OK
                                || accountName == null || accountName.trim().isEmpty()) {
                            callback.onCancel();
                            return;
                        }
                        IAccount account = newAccount(accountName);
                        synchronized (sCurrentAccounts) {
                            // The account lives only in this in-memory map, unlike MSAL, which
                            // keeps its account cache in the app's storage on the device.
                            sCurrentAccounts.put(mAppContext, account);
                        }
                        callback.onSuccess(new AuthenticationResult(account));
                    }).launch(new Intent(ACTION_SIGN_IN));
        }

        @Override
        public void signOut(SignOutCallback callback) {
            IAccount removed;
            synchronized (sCurrentAccounts) {
                removed = sCurrentAccounts.remove(mAppContext);
            }
            if (removed == null) {
                MsalClientException error = new MsalClientException(
                        MsalClientException.NO_CURRENT_ACCOUNT, "There is no signed in account.");
                postToMain(() -> callback.onError(error));
            } else {
                postToMain(callback::onSignOut);
            }
        }

        @Override
        public void getCurrentAccountAsync(CurrentAccountCallback callback) {
            IAccount current;
            synchronized (sCurrentAccounts) {
                current = sCurrentAccounts.get(mAppContext);
            }
            // Only onAccountLoaded is ever called, never onAccountChanged, unlike MSAL, which uses
            // onAccountChanged when the account differs from the one loaded before.
            postToMain(() -> callback.onAccountLoaded(current));
        }

        private IAccount newAccount(String email) {
            String id = UUID.nameUUIDFromBytes(
                    email.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))
                    .toString();
            String authority = AUTHORITY_HOST + mTenantId;
            String idToken = unsignedJwt(authority + "/v2.0", mClientId, email, id);
            return new Account(id, email, authority, mTenantId, idToken);
        }

        @Override
        public String toString() {
            return "SingleAccountPublicClientApplication{clientId=" + mClientId
                    + ", authority=" + AUTHORITY_HOST + mTenantId + "}";
        }
    }

    private static final class Account implements IAccount {
        private final String mId;
        private final String mUsername;
        private final String mAuthority;
        private final String mTenantId;
        private final String mIdToken;

        Account(String id, String username, String authority, String tenantId, String idToken) {
            mId = id;
            mUsername = username;
            mAuthority = authority;
            mTenantId = tenantId;
            mIdToken = idToken;
        }

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getUsername() {
            return mUsername;
        }

        @Override
        public String getAuthority() {
            return mAuthority;
        }

        @Override
        public String getTenantId() {
            return mTenantId;
        }

        @Override
        public String getIdToken() {
            return mIdToken;
        }

        @Override
        public String toString() {
            return "Account{id=" + mId + ", username=" + mUsername + ", tenantId=" + mTenantId + "}";
        }
    }

    private static final class AuthenticationResult implements IAuthenticationResult {
        private final IAccount mAccount;

        AuthenticationResult(IAccount account) {
            mAccount = account;
        }

        @Override
        public IAccount getAccount() {
            return mAccount;
        }
    }
}
