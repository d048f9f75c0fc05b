// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * A sign-in client that holds at most one signed-in account at a time. All callbacks arrive on
 * the main thread.
 */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    /**
     * Signs in the account named by the parameters' login hint. Fails with an
     * MsalClientException when an account is already signed in or no login hint is given.
     */
    void signIn(SignInParameters signInParameters);

    /** Signs the current account out; fails when no account is signed in. */
    void signOut(SignOutCallback callback);

    /** Reports the signed-in account, or null when nobody is signed in. */
    void getCurrentAccountAsync(CurrentAccountCallback callback);

    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
