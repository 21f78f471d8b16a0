package e2;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;

/**
 * The window bounds the banner sizing falls back to before API 30 (as androidx.window's
 * WindowMetricsCalculatorCompat computes them): the display's rectangle in multi-window mode, else
 * the real screen size.
 */
public final class b_2 {
    public static final String c = "WindowMetricsCalculatorCompat";

    private b_2() {}

    public static Rect a(Activity activity) {
        Rect bounds = new Rect();
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (activity.isInMultiWindowMode()) {
            display.getRectSize(bounds);
        } else {
            Point size = new Point();
            display.getRealSize(size);
            bounds.right = size.x;
            bounds.bottom = size.y;
        }
        return bounds;
    }
}
