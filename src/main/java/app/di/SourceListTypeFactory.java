/*
 * Kotlin no-argument function that returns the Gson type for an ArrayList of FeedSource;
 * loadSources reads it lazily when it parses saved sources.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceListTypeFactory extends Lambda implements Function0 {
    public static final SourceListTypeFactory INSTANCE = new SourceListTypeFactory();

    @Override
    public final Object invoke() {
        // A new token is built on each call, but the type it returns always describes the same
        // list.
        return new SourceListTypeToken().getType();
    }

    public SourceListTypeFactory() {
        // Arity zero, as Function0 takes no arguments.
        super(0);
    }
}
