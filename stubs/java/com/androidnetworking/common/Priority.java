// Replacement for the Fast Android Networking library's request priority (not served here).
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only HIGH exists here, unlike the library's LOW, MEDIUM, HIGH and IMMEDIATE.
     */
    HIGH
}
