/*
 * Provider whose type code a, fixed at construction, selects which object F() builds from the two
 * inner providers b and c. Cases 0, 2 and 4 pair the value from b with the shared executor ua0.a
 * and ignore c. Case 1 reads field a.e of c cast to kv0 instead of calling its F(). Case 5 casts b
 * to wk2 to get a Set. Any code outside 0 to 5 takes the default branch, which reads a Context
 * from c cast to mg0.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Set;

public final class oo0 implements qk2 {

    public final int a;

    public final yk2 b;

    public final yk2 c;

    public oo0(yk2 first, yk2 second, int type) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object F() {
        int type = this.a;
        yk2 second = this.c;
        yk2 first = this.b;
        // A provider built with the wrong type code fails with a ClassCastException at these
        // casts, not at construction.
        switch (type) {
            case 0: {
                ck0 ck = (ck0) first.F();
                ta0 executor = ua0.a;
                wb_2.l(executor);
                return new it0(ck, executor);
            }
            case 1: {
                i01 i = (i01) first.F();
                gz0 gz = (gz0) ((kv0) second).a.e;
                wb_2.l(gz);
                return new yw0(i, gz);
            }
            case 2: {
                w01 w = (w01) first.F();
                ta0 executor = ua0.a;
                wb_2.l(executor);
                return new it0(w, executor);
            }
            case 3: {
                q11 q = (q11) first.F();
                hg0 hg = (hg0) second.F();
                return new t11(q, hg);
            }
            case 4: {
                r21 r = (r21) first.F();
                ta0 executor = ua0.a;
                wb_2.l(executor);
                return new it0(r, executor);
            }
            case 5: {
                Set set = ((wk2) first).F();
                zp1 zp = (zp1) second.F();
                return new k71(set, zp);
            }
            // Ignores b and needs c to be an mg0.
            default: {
                ta0 executor = ua0.a;
                wb_2.l(executor);
                Context context = ((mg0) second).a();
                return new rf1(context, executor);
            }
        }
    }
}
