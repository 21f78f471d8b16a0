package androidx.activity;

import java.util.Iterator;

/** document.select(cssQuery).iterator(), under the short name its decompiled callers use. */
public final class e_2 {
    private e_2() {}

    public static Iterator<ic.i_2> e(ic.f_2 document, String cssQuery) {
        return document.Q(cssQuery).iterator();
    }
}
