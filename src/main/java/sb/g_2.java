/*
 * Static pass-throughs with one-letter names to Kotlin's equality and null checks.
 */
package sb;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the short name its decompiled callers use. */
public final class g_2 {
    private g_2() {}

    /**
     * Null-safe: two nulls are equal, otherwise equals decides.
     */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    /**
     * Always throws, naming the uninitialized property in the message.
     */
    public static void i(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
