/*
 * Callback interface with one method, M, that receives a kl value.
 */
package com.google.android.gms.internal.ads;

public interface ll {
    void M(kl value);
}
