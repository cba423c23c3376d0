/*
 * Parses a dotted numeric version and orders versions part by part, treating missing trailing
 * parts as zero.
 */
package com.melvarex.model;

import android.support.annotation.NonNull;

public final class Version implements Comparable<Object> {
    private String number;

    public Version(String version) {
        // Keeps only digits, dots, ? and !, so "v1.2-beta" becomes "1.2"; a leftover ? or ! then
        // fails the format check.
        String cleaned = version.replaceAll("[^0-9?!\\.]", "");
        // Needs digits separated by single dots, so an empty result, "1..2" or ".1" throws.
        if (!cleaned.matches("[0-9]+(\\.[0-9]+)*"))
            throw new IllegalArgumentException("Invalid version format: " + version);
        this.number = cleaned;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Equality follows compare, so "1.0" equals "1".
        if (compare((Version) obj) != 0) {
            result = false;
        }
        return result;
    }

    /**
     * Compares part by part as integers and returns -1, 0 or 1. "1.2" against "1.2.1" reads the
     * missing third part as 0, so the result is -1. A part beyond int range makes parseInt throw.
     */
    public final int compare(@NonNull Version other) {
        int part;
        int otherPart;
        int i = 0;
        String[] parts = this.number.split("\\.");
        String[] otherParts = other.number.split("\\.");
        int max = Math.max(parts.length, otherParts.length);
        while (true) {
            if (i >= max) {
                // i doubles as the result, so it is reset to 0 when every part matched.
                i = 0;
                break;
            }
            if (i < parts.length) {
                part = Integer.parseInt(parts[i]);
            } else {
                part = 0;
            }
            if (i < otherParts.length) {
                otherPart = Integer.parseInt(otherParts[i]);
            } else {
                otherPart = 0;
            }
            if (part < otherPart) {
                i = -1;
                break;
            } else if (part > otherPart) {
                i = 1;
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        // Casts without checking, so comparing with a non-Version throws ClassCastException.
        return compare((Version) o);
    }
}
