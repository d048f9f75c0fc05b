// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

/**
 * Outcome of a successful sign-in.
 */
public interface IAuthenticationResult {
    IAccount getAccount();
}
