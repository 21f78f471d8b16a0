/*
 * Captures the same ArrayList of FeedSource type, for SourceListTypeFactory2 to use.
 */
package app.di;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import model.FeedSource;

public final class SourceListTypeToken2 extends TypeToken<ArrayList<FeedSource>> {
}
