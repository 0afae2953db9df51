/*
 * Unchecked exception pairing a message with an integer error code that getErrorCode returns.
 */
package com.fast.association.base;

public class ApiException extends RuntimeException {

    private int errorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);

        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
