// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

/**
 * The signed-in account.
 */
public interface IAccount {
    /** Stable identifier of the user. */
    String getId();

    /** Sign-in name of the user (the e-mail address). */
    String getUsername();

    /** Authority URL the account signed in against. */
    String getAuthority();

    String getTenantId();

    /** The raw ID token (a JWT) issued at sign-in. */
    String getIdToken();
}
