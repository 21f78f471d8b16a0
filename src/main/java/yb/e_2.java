package yb;

import kotlin.text.StringsKt;

/** Kotlin's string functions (StringsKt) under the short name their decompiled callers use. */
public final class e_2 {
    private e_2() {}

    /** indexOf(text, string) with the default start index; mask marks the defaulted arguments. */
    public static int k(CharSequence text, String string, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, 0, ignoreCase);
    }

    /** replace(text, oldValue, newValue) */
    public static String m(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
