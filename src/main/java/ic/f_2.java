package ic;

import org.jsoup.nodes.Document;

/** jsoup's Document under the short name its decompiled callers use. */
public final class f_2 extends i_2 {
    public final Document document;

    public f_2(Document document) {
        super(document);
        this.document = document;
    }

    /** body() */
    public final i_2 T() {
        return new i_2(document.body());
    }
}
