/*
 * Captures the generic type ArrayList of FeedSource so that Gson can deserialize into it.
 */
package app.di;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import model.FeedSource;

public final class SourceListTypeToken extends TypeToken<ArrayList<FeedSource>> {
}
