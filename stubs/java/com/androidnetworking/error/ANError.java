// Replacement for the Fast Android Networking library's error (not served here): a failed request or answer.
package com.androidnetworking.error;

public class ANError extends Exception {
    /**
     * Only a cause is held here; the library's ANError also gives an error code, body and detail.
     */
    public ANError(Throwable cause) {
        super(cause);
    }
}
