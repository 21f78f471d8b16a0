package app.di;

import app.util.functional.Supplier;
import function.Lambda;

/**
 * Supplies the ArrayList<FeedSource> type read from SourceListTypeToken2, one shared INSTANCE.
 */
public final class SourceListTypeFactory2 extends Lambda implements Supplier {
    public static final SourceListTypeFactory2 INSTANCE = new SourceListTypeFactory2();

    @Override
    public final Object get() {
        return new SourceListTypeToken2().type;
    }

    public SourceListTypeFactory2() {
        super(0);
    }
}
