// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client;

/**
 * How the interactive sign-in prompts the user.
 */
public enum Prompt {
    /** Let the user pick the account to sign in with. */
    SELECT_ACCOUNT
}
