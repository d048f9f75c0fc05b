// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client.exception;

/**
 * Base of every sign-in error; carries a short machine-readable error code next to the message.
 */
public class MsalException extends Exception {
    private final String mErrorCode;

    public MsalException(String errorCode, String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
