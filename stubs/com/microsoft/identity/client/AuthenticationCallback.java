// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Result of an interactive sign-in, delivered on the main thread.
 */
public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
