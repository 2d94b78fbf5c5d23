/*
 * Unchecked exception type that passes only a message string to RuntimeException.
 */
package com.google.android.gms.internal.ads;

public final class II extends RuntimeException {
    public II(String message) {
        super(message);
    }
}
