/*
 * Stand-in for EZVIZ Open SDK's BaseException (EZVIZ is not on Maven Central): what the cloud
 * stand-in (EZOpenSDK) throws, carrying the cloud's numeric error code (e.g. 110002 token missing
 * or expired, 120002 device not exist).
 */
package com.videogo.exception;

public class BaseException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
