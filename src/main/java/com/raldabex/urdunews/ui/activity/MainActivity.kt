package com.raldabex.urdunews.ui.activity

import app.news.ui.NewsPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.search.HiltMainActivityBase
import app.search.OpenSettingsClickListener
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raldabex.urdunews.R
import app.ui.binding.HomeScreenBinding
import news.fragment.NewsFragment
import app.di.NewsSources.allSources
import app.di.NewsSources.dawnNews
import model.FeedSource
import utils.AdMobInitCallback
import utils.AdMobUtil
import app.news2.NewsFeedKt.cancelNotifications
import app.news2.NewsFeedKt.scheduleNotifications
import javax.inject.Inject

class MainActivity : HiltMainActivityBase() {

    /**
     * Inflation is deferred until first access at setContentView, which comes after setTheme, so
     * the layout picks up the chosen theme.
     */
    private val bindingLazy: Lazy<HomeScreenBinding> = lazy { HomeScreenBinding.inflate(layoutInflater) }

    val binding: HomeScreenBinding get() = bindingLazy.value

    @Inject
    lateinit var adMobUtil: AdMobUtil

    /**
     * Registered as a field because result launchers must exist before the activity starts. Any
     * result, whatever its code, recreates the activity so onCreate rereads the preferences.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { recreate() }

    @Suppress("UNCHECKED_CAST", "SwallowedException")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sp = applicationContext.getSharedPreferences("urduNewsKey", Context.MODE_PRIVATE)
        // With no stored value the dark theme is the default.
        val darkTheme = sp.getBoolean("DarkTheme", true)
        if (darkTheme) {
            setTheme(R.style.AppThemeDark)
        } else {
            setTheme(R.style.AppTheme)
        }
        setContentView(binding.root)
        if (darkTheme) {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundDark))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        }
        // Quadruple the touch slop of the pager's inner RecyclerView through reflection
        val r = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        r.isAccessible = true
        val recyclerView = r.get(binding.pager) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        // For example, a slop of 8 px becomes 32 px, so a swipe must travel further before the
        // pager takes it from vertical scrolling.
        val touchSlop = touchSlopField[recyclerView] as Int
        touchSlopField[recyclerView] = touchSlop * 4
        val fragments = mutableListOf<Fragment>()
        var source: FeedSource = dawnNews
        val listTypeToken = lazy { object : TypeToken<ArrayList<FeedSource>>() {}.type }
        val jsonString: String? = try {
            // A stored value of another type makes getString throw, and this is treated the same
            // as no value.
            sp.getString("urduNewsKey", null)
        } catch (e: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: RuntimeException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        val sources: MutableList<FeedSource> = try {
            val gson = Gson()
            val type = listTypeToken.value
            // A null string yields null and malformed JSON throws; both end up as an empty list.
            gson.fromJson<ArrayList<FeedSource>>(jsonString, type)
                ?: arrayListOf()
        } catch (e: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            arrayListOf()
        } catch (e: RuntimeException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            arrayListOf()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            arrayListOf()
        }
        val enabledSources = mutableListOf<FeedSource>()
        sources.forEach { if (it.enabled) enabledSources.add(it) }
        // If nothing was saved, parsing failed, or every saved source is disabled, the built-in
        // list is shown instead.
        val activeSources = enabledSources.ifEmpty { allSources }
        // Sources with an empty url get no tab. Tab order follows list order, and each fragment
        // receives its source under "data".
        activeSources.filter { it.url.isNotEmpty() }.forEach {
            source = it
            val bundle = Bundle()
            bundle.putParcelable("data", source)
            val fragment: Fragment = NewsFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val adapter = NewsPagerAdapter(this, fragments)
        binding.pager.adapter = adapter
        val tabView = binding.tabs
        val pager = binding.pager
        TabLayoutMediator(tabView, pager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        // Notifications are scheduled by default when the preference was never set.
        val enableWorker = sp.getBoolean("NotificationWorker", true)
        if (enableWorker) {
            scheduleNotifications(this)
        } else {
            cancelNotifications(this)
        }
        binding.fabSettings.setOnClickListener(OpenSettingsClickListener(this))
        binding.fabAdd.setOnClickListener {
            startForResult.launch(Intent(this, SearchActivity::class.java))
        }
        val listener = AdMobInitCallback(adMobUtil)
        MobileAds.initialize(this, listener)
        AudienceNetworkAds.initialize(this)
        adMobUtil.params =
            ConsentRequestParameters.Builder()
                .setAdMobAppId(getString(R.string.goog_app_id))
                .setTagForUnderAgeOfConsent(false)
                .build()
        adMobUtil.consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // With consent already obtained or not required, no form is shown and ads are marked ready
        // at once.
        if (adMobUtil.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        ) {
            adMobUtil.initialized = true
            return
        } else if (adMobUtil.consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            adMobUtil.initialized = true
            return
        } else {
            // Ads are marked ready only after the form flow finishes, even if it reports an error.
            // If the info update itself fails, the flag is left unchanged.
            adMobUtil.consentInformation.requestConsentInfoUpdate(
                this,
                adMobUtil.params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this
                    ) { loadAdError: FormError? ->
                        adMobUtil.initialized = true
                    }
                }
            ) { requestConsentError: FormError? ->
            }
        }
    }

    companion object {

        const val DEFAULT_ZERO = 0

    }

}
