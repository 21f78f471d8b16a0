/*
 * Kotlin no-argument function that returns the ArrayList of FeedSource type captured by
 * SourceListTypeToken2, for use with Gson.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceListTypeFactory2 extends Lambda implements Function0 {
    public static final SourceListTypeFactory2 INSTANCE = new SourceListTypeFactory2();

    @Override
    public final Object invoke() {
        return new SourceListTypeToken2().getType();
    }

    public SourceListTypeFactory2() {
        // Passes arity zero, matching the Function0 interface.
        super(0);
    }
}
