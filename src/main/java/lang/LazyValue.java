package lang;

import app.util.functional.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Kotlin's lazy (synchronized) under the name its decompiled callers use, made from the project's Supplier. */
public final class LazyValue<T> {
    private final Lazy<T> lazy;

    public LazyValue(Supplier<T> initializer) {
        lazy = LazyKt.lazy(initializer::get);
    }

    public T getValue() {
        return lazy.getValue();
    }
}
