package app.di;

import java.util.ArrayList;

import feed.FeedSource;
import reflect.TypeToken;

/**
 * Captures ArrayList<FeedSource> as a full generic type, like SourceListTypeToken.
 */
public final class SourceListTypeToken2 extends TypeToken<ArrayList<FeedSource>> {
}
