package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields this view first, then every view below it when it is a ViewGroup.
val View.allViews: Sequence<View>
    get() = sequence {
        yield(this@allViews)
        // Only ViewGroups have children; any other view yields just itself.
        if (this@allViews is ViewGroup) {
            val childViews: Sequence<View> = this@allViews.descendants

            yieldAll(childViews)
        }
    }
