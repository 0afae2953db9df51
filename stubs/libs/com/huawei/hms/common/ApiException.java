// Stand-in for Huawei HMS Core's com.huawei.hms.common.ApiException.
package com.huawei.hms.common;

/**
 * A failed HMS call with its status code.
 */
public class ApiException extends Exception {

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
