/*
 * Deprecated holder of a status, byte counts and a message. UpdateCheckTask accepts a GitHub check
 * only when getMessage is non-empty.
 */
package com.melvarex.model;

@Deprecated
public class UpdateResult {
    public int status;
    public long totalBytes;
    public long downloadedBytes;

    private String message;

    public String getMessage() {
        return message;
    }
}
