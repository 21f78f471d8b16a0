/*
 * Shows the settings screen: onCreate reads the private preferences, applies the dark or light
 * theme before inflating the layout, may start an in-app review request, and hands each switch and
 * button to a listener object. The nested tasks each write one preference value with apply.
 * DarkThemeUpdateTask keeps a fixed order: it stores the theme on the IO dispatcher, then on the
 * main thread sets closeOnBack and triggers back, so the activity finishes with RESULT_OK.
 */
package com.raldabex.urdunews.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.search.EmailFeedbackClickListener
import app.search.EmailSupportClickListener
import app.search.MoreAppsClickListener
import app.search.OpenReorderClickListener
import app.search.PrivacyPolicyClickListener
import app.search.RateNewspakClickListener
import app.search.RateAppClickListener
import app.search.ReviewCompleteListener
import app.search.SettingsBackClickListener
import app.search.SettingsPreferenceSwitchListener
import app.search.SettingsSwitchListener
import app.search.ShareAppClickListener
import app.search.WebsiteClickListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.raldabex.urdunews.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import results.SettingsResultCallback

class SettingsActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires; results go to
     * SettingsResultCallback.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this))

    /**
     * Without closeOnBack, default back handling runs and no RESULT_OK is set here.
     */
    override fun onBackPressed() {
        if (closeOnBack) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    // When set, back press returns RESULT_OK to the caller
    var closeOnBack = false
    var saveJob: Job? = null
    var reviewJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appPrefs = applicationContext.getSharedPreferences("urduNewsKey", Context.MODE_PRIVATE)
        // The theme must be set before setContentView so inflated views use its attributes; with
        // no stored value the default true picks the dark theme.
        if (appPrefs.getBoolean("DarkTheme", true))
            setTheme(R.style.AppThemeDark)
        else
            setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_settings)
        if (!appPrefs.getBoolean("SheetReview", false)) {
            // Ask for an in-app review until the sheet has been shown
            val manager = ReviewManagerFactory.create(this)
            // requestReviewFlow is asynchronous, and its outcome is handled by
            // ReviewCompleteListener, which receives the manager, this activity and the
            // preferences.
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(ReviewCompleteListener(manager, this, appPrefs))
        }
        val container: ConstraintLayout = findViewById(R.id.container)
        val ibRaBack: AppCompatImageButton = findViewById(R.id.ib_ra_back)
        val dialogNotifications: SwitchCompat = findViewById(R.id.sw_dlg_notification)
        val dialogDarkTheme: SwitchCompat = findViewById(R.id.sw_dlg_dark_theme)
        val dialogReorder: AppCompatButton = findViewById(R.id.btn_dlg_reorder)
        val dialogRateUs: AppCompatButton = findViewById(R.id.btn_dlg_rate_us)
        val dialogMore: AppCompatButton = findViewById(R.id.btn_dlg_more)
        val dialogShare: AppCompatButton = findViewById(R.id.btn_dlg_share)
        val dialogEmail: AppCompatButton = findViewById(R.id.btn_dlg_email)
        val dialogFeedback: AppCompatButton = findViewById(R.id.btn_dlg_feedback)
        val dialogPrivacy: AppCompatButton = findViewById(R.id.btn_dlg_privacy)
        val dialogWebsite: AppCompatButton = findViewById(R.id.btn_dlg_website)
        val dialogEnglishNews: AppCompatButton = findViewById(R.id.btn_dlg_english_news)

        // Uses the same key and default as the theme choice above, so the switch and background
        // always match the applied theme.
        val darkTheme = appPrefs.getBoolean("DarkTheme", true)
        // Checked states are set before the listeners are attached, so these initial assignments
        // trigger no listener callbacks.
        dialogDarkTheme.isChecked = darkTheme

        if (darkTheme)
            container.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundDark))
        else
            container.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        ibRaBack.setOnClickListener(SettingsBackClickListener(this))
        // Notifications count as on when no value has been stored.
        dialogNotifications.isChecked =
                appPrefs.getBoolean("NotificationWorker", true)
        dialogNotifications.setOnCheckedChangeListener(SettingsSwitchListener(this, appPrefs))
        dialogDarkTheme.setOnCheckedChangeListener(SettingsPreferenceSwitchListener(this, appPrefs))
        dialogReorder.setOnClickListener(OpenReorderClickListener(this))
        dialogRateUs.setOnClickListener(RateAppClickListener(this))
        dialogMore.setOnClickListener(MoreAppsClickListener(this))
        dialogShare.setOnClickListener(ShareAppClickListener(this))
        dialogEmail.setOnClickListener(EmailSupportClickListener(this))
        dialogFeedback.setOnClickListener(EmailFeedbackClickListener(this))
        dialogPrivacy.setOnClickListener(PrivacyPolicyClickListener(this))
        dialogWebsite.setOnClickListener(WebsiteClickListener(this))
        dialogEnglishNews.setOnClickListener(RateNewspakClickListener(this))
    }


    /**
     * Writing true makes the check in onCreate skip the review request on later launches.
     */
    internal class SheetReviewSaveTask(private val preferences: SharedPreferences) {
        fun save() {
            preferences.edit().putBoolean("SheetReview", true).apply()
        }
    }

    class NotificationToggleSaveTask(
            private val preferences: SharedPreferences,
            private val selection: Boolean
    ) {
        suspend fun save() {
            // yield lets other coroutines run first and throws CancellationException if the job
            // was cancelled, so a cancelled toggle writes nothing.
            yield()
            preferences.edit().putBoolean("NotificationWorker", selection).apply()
        }
    }

    class DarkThemeUpdateTask(
            private val preferences: SharedPreferences,
            private val selection: Boolean,
            private val activity: SettingsActivity
    ) {
        /**
         * Saving comes before the back press, so the new DarkTheme value is already in the
         * in-memory preferences when the activity finishes and the caller reads it.
         */
        suspend fun update() {
            yield()
            saveDarkTheme()
            backPress()
        }

        private suspend fun saveDarkTheme() = withContext(Dispatchers.IO) {
            DarkThemeSaveTask(preferences, selection).save()
        }

        /**
         * Touches the activity and may finish it, so it runs on the main dispatcher.
         */
        private suspend fun backPress() = withContext(Dispatchers.Main) {
            BackPressFinishTask(activity).run()
        }

        class BackPressFinishTask(private val activity: SettingsActivity) {
            fun run() {
                // Must be set before onBackPressed so the override takes the RESULT_OK branch
                // instead of default back handling.
                activity.closeOnBack = true
                activity.onBackPressed()
            }
        }

        class DarkThemeSaveTask(
                private val preferences: SharedPreferences,
                private val selection: Boolean
        ) {
            fun save() {
                // Writes the key that onCreate reads to choose the theme and background.
                preferences.edit().putBoolean("DarkTheme", selection).apply()
            }
        }
    }

}
