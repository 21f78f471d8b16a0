/*
 * List of wrapped jsoup elements, filled once in the result's order; the raw Elements is kept for
 * attr and nested select.
 */
package kc;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/** jsoup's Elements under the short name its decompiled callers use. */
public final class d_2 extends ArrayList<ic.i_2> {
    public final Elements elements;

    public d_2(Elements elements) {
        super(elements.size());
        this.elements = elements;
        for (Element element : elements) {
            add(new ic.i_2(element));
        }
    }

    /** attr(attributeKey) */
    public final String b(String attributeKey) {
        // Elements.attr reads the first matched element that has the attribute.
        return elements.attr(attributeKey);
    }

    /** select(cssQuery) */
    public final d_2 c(String cssQuery) {
        return new d_2(elements.select(cssQuery));
    }
}
