package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf under the name its decompiled callers use. */
public final class ListUtils {
    private ListUtils() {}

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
