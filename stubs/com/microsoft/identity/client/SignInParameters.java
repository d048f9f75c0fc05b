// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What an interactive sign-in asks for; made with {@link #builder()}.
 */
public final class SignInParameters {
    private final Activity mActivity;
    private final List<String> mScopes;
    private final Prompt mPrompt;
    private final AuthenticationCallback mCallback;

    private SignInParameters(SignInParametersBuilder builder) {
        mActivity = builder.mActivity;
        mScopes = Collections.unmodifiableList(new ArrayList<>(builder.mScopes));
        // In this stub, signIn never reads the prompt, so SELECT_ACCOUNT does not change the page,
        // unlike MSAL, where the prompt decides whether the user is asked to pick an account.
        mPrompt = builder.mPrompt;
        mCallback = builder.mCallback;
    }

    public static SignInParametersBuilder builder() {
        return new SignInParametersBuilder();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public List<String> getScopes() {
        return mScopes;
    }

    public Prompt getPrompt() {
        return mPrompt;
    }

    public AuthenticationCallback getCallback() {
        return mCallback;
    }

    public static final class SignInParametersBuilder {
        private Activity mActivity;
        private final List<String> mScopes = new ArrayList<>();
        private Prompt mPrompt;
        private AuthenticationCallback mCallback;

        private SignInParametersBuilder() {
        }

        public SignInParametersBuilder withActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public SignInParametersBuilder withScope(String scope) {
            mScopes.add(scope);
            return this;
        }

        public SignInParametersBuilder withPrompt(Prompt prompt) {
            mPrompt = prompt;
            return this;
        }

        public SignInParametersBuilder withCallback(AuthenticationCallback callback) {
            mCallback = callback;
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(this);
        }
    }
}
