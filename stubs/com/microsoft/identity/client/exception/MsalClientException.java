// Plain stand-in for the Microsoft sign-in library (MSAL) (a sign-in service, not rebuilt here).
package com.microsoft.identity.client.exception;

/**
 * An error found on the device: bad configuration, bad parameters or a wrong account state.
 */
public class MsalClientException extends MsalException {
    public static final String INVALID_PARAMETER = "invalid_parameter";
    public static final String NO_CURRENT_ACCOUNT = "no_current_account";
    public static final String IO_ERROR = "io_error";
    public static final String JSON_PARSE_FAILURE = "json_parse_failure";

    public MsalClientException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
