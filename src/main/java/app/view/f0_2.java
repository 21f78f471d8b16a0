package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat under the short names its decompiled callers use. */
public final class f0_2 {
    private f0_2() {}

    public static final class e_2 {
        private e_2() {}

        /** getLayoutDirection(view) */
        public static int d(View view) {
            return ViewCompat.getLayoutDirection(view);
        }
    }
}
