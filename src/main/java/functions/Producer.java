package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type under the name its decompiled callers use: invoke is produce. */
public interface Producer<R> extends Function0<R> {
    R produce();

    @Override
    default R invoke() {
        return produce();
    }
}
