package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type under the name its decompiled callers use. */
public interface Callback<P, R> extends Function1<P, R> {
}
