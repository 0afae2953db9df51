// Stand-in for the bokecc (CC) live push SDK class com.bokecc.sdk.mobile.push.exception.DWPushException.
package com.bokecc.sdk.mobile.push.exception;

/**
 * A push SDK failure with its message.
 */
public class DWPushException extends Exception {

    private final String errorMessage;

    public DWPushException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
