/*
 * Responds to the accessibility manager turning touch exploration on or off by changing whether a
 * text field's icon view is important for accessibility. The change applies only while the field's
 * text view exists and has an input type of zero. Equality and hash code both delegate to the
 * owner, so a new listener that wraps the same owner compares equal to one made earlier.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.applovin.exoplayer2.i.o_2;

import java.util.WeakHashMap;

import textfield.TextFieldIconDelegate;

import view.ViewRecord;
import view.ViewSupport;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationCallback owner;

    public TouchExplorationListener(TouchExplorationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener other = (TouchExplorationListener) obj;
        return this.owner.equals(other.owner);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The owner must be an o_2 whose c field holds a TextFieldIconDelegate; any other owner
        // makes these casts throw.
        TextFieldIconDelegate delegate = (TextFieldIconDelegate) ((o_2) this.owner).c;
        TextView textView = delegate.textView;
        // Only non-editable text fields adjust the icon's accessibility importance
        if (textView != null && textView.getInputType() == 0) {
            // Android's constants are 1 for IMPORTANT_FOR_ACCESSIBILITY_YES and 2 for
            // IMPORTANT_FOR_ACCESSIBILITY_NO, so the icon is hidden from accessibility services
            // while touch exploration is on.
            int importance = 1;
            if (enabled) {
                importance = 2;
            }
            WeakHashMap<View, ViewRecord> viewMap = ViewSupport.viewMap;
            ViewSupport.AccessibilityApi.setImportantForAccessibility(delegate.iconView, importance);
        }
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }
}
