package app.di;

import java.util.ArrayList;

import feed.FeedSource;
import reflect.TypeToken;

/**
 * Anonymous-style subclass so the full generic type ArrayList<FeedSource> is captured in its type.
 */
public final class SourceListTypeToken extends TypeToken<ArrayList<FeedSource>> {
}
