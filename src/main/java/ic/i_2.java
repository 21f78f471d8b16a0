package ic;

import org.jsoup.nodes.Element;

/** jsoup's Element under the short name its decompiled callers use. */
public class i_2 {
    public final Element element;

    public i_2(Element element) {
        this.element = element;
    }

    /** select(cssQuery) */
    public final kc.d_2 Q(String cssQuery) {
        return new kc.d_2(element.select(cssQuery));
    }

    /** getElementsByClass(className) */
    public final kc.d_2 N(String className) {
        return new kc.d_2(element.getElementsByClass(className));
    }

    /** attr(attributeKey) */
    public final String c(String attributeKey) {
        return element.attr(attributeKey);
    }

    /** text() */
    public final String O() {
        return element.text();
    }
}
