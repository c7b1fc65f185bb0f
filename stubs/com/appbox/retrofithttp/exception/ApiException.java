/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): the one error type a
 * SimpleCallBack receives, for HTTP, network and parse failures alike.
 */
package com.appbox.retrofithttp.exception;

public class ApiException extends Exception {
    /** The answer could not be read as the callback's type. */
    public static final int PARSE_ERROR = 1001;
    /** No connection, unknown host, no backend configured, broken stream. */
    public static final int NETWORK_ERROR = 1002;
    /** The request could not be built (bad URL). */
    public static final int REQUEST_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1005;

    private final int code;

    /** code is the HTTP status for an HTTP error, else one of the constants above. */
    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ApiException(int code, String message) {
        this(code, message, null);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
