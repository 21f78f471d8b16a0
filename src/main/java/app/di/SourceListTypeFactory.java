package app.di;

import app.util.functional.Supplier;
import function.Lambda;

/**
 * Supplies the ArrayList<FeedSource> type that loadSources passes to the JSON parser.
 */
public final class SourceListTypeFactory extends Lambda implements Supplier {
    public static final SourceListTypeFactory INSTANCE = new SourceListTypeFactory();

    @Override
    public final Object get() {
        // A new token per call; the caller wraps this in Lazy so it runs once.
        return new SourceListTypeToken().type;
    }

    public SourceListTypeFactory() {
        super(0);
    }
}
