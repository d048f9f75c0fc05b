// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client.exception;

/**
 * An error answered by the sign-in service itself.
 */
public class MsalServiceException extends MsalException {
    public MsalServiceException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
