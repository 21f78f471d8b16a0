package androidx.recyclerview.widget;

import android.content.Context;

/** The vertical list's DividerItemDecoration under the short name its decompiled caller uses. */
public final class r extends DividerItemDecoration {
    public r(Context context) {
        super(context, VERTICAL);
    }
}
