/*
 * Persists the current feed-source order as Gson JSON under the "urduNewsKey" preference after one
 * yield, then marks the reorder activity as changed.
 */
package com.raldabex.urdunews.ui.activity

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.yield
import model.FeedSource

class ReorderSelectSaveTask internal constructor(
        private val prefs: SharedPreferences,
        private val list: MutableList<FeedSource>,
        private val activity: ReorderSelectActivity
) {
    suspend fun save() {
        yield()
        prefs.edit().putString("urduNewsKey", Gson().toJson(list)).apply()
        activity.reorderChanged = true
    }

}
