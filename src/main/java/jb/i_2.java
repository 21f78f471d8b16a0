package jb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (CollectionsKt) under the short name their decompiled callers use. */
public final class i_2 {
    private i_2() {}

    /** firstOrNull(list) */
    public static <T> T r(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(list, index) */
    public static <T> T s(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
