// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * A sign-in client created from a configuration file.
 */
public interface IPublicClientApplication {

    /**
     * Told, on the main thread, whether a single-account client could be created.
     */
    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
