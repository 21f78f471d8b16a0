/*
 * Sizes and loads a banner ad for the search screen once the view tree has laid out. It reads the
 * window's full bounds using a method chosen by API level, converts the width to dp, and derives a
 * banner height from that width. The height is capped at 15% of the screen height and never drops
 * below 50. It then sets the unit id and size on the activity's adView and loads a request whose
 * npa extra follows adHelper.personalizedAds. The activity's searchPending flag is shared state:
 * the listener checks it and sets it, so later layout passes do nothing until something clears it.
 */
package app.search

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import com.raldabex.urdunews.R
import com.raldabex.urdunews.ui.activity.SearchActivity
import e2.b_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import java.lang.reflect.InvocationTargetException

class AdBannerLayoutListener(private val activity: SearchActivity):ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The newer window APIs used below are reached only inside the SDK_INT branches that allow
     * them.
     */
    @SuppressLint("NewApi")
    override fun onGlobalLayout() {
        // onGlobalLayout can fire on every layout pass, so the flag is set first to keep the ad
        // from being configured and requested again.
        if(!activity.searchPending) {
            activity.searchPending = true
            val adView = activity.adView
            adView.value.setAdUnitId(activity.getString(R.string.goog_banner_3))

            val realSize = when {
                // On API 30+ these bounds cover the whole window, system bars included.
                SDK_INT >= 30 -> activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
                SDK_INT >= 29 -> {
                    // Reads the bounds from the hidden window configuration, falling back on failure.
                    val configuration = activity.resources.configuration
                    try {
                        // Any of the four reflection failures below is logged and falls back to
                        // b_2.a(activity), so realSize is always a Rect.
                        val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                        declaredField.isAccessible = true
                        val windowConfiguration = declaredField.get(configuration)
                        val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                            .invoke(windowConfiguration) as Rect
                        Rect(windowBounds)
                    } catch (e: NoSuchFieldException) {
                        Log.w(b_2.c, e)
                        b_2.a(activity)
                    } catch (e: NoSuchMethodException) {
                        Log.w(b_2.c, e)
                        b_2.a(activity)
                    } catch (e: IllegalAccessException) {
                        Log.w(b_2.c, e)
                        b_2.a(activity)
                    } catch (e: InvocationTargetException) {
                        Log.w(b_2.c, e)
                        b_2.a(activity)
                    }
                }
                SDK_INT >= 28 -> b_2.a(activity)
                SDK_INT >= 24 -> {
                    val newRect = Rect()
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    defaultDisplay.getRectSize(newRect)
                    // Outside multi-window mode, getRectSize leaves out the navigation bar. The
                    // bar height is added to the bottom edge when that reaches the real height,
                    // otherwise to the right edge when that reaches the real width. For example, a
                    // bottom of 1794 plus a bar of 126 equals a real height of 1920, so the bottom
                    // becomes 1920.
                    if (!activity.isInMultiWindowMode) {
                        val realScreenSize = Point()
                        defaultDisplay.getRealSize(realScreenSize)
                        val resources = activity.resources
                        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        val navBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                        val bottomNavBar = newRect.bottom + navBarHeight
                        if (bottomNavBar == realScreenSize.y) newRect.bottom = bottomNavBar else {
                            val rightNavBar = newRect.right + navBarHeight
                            if (rightNavBar == realScreenSize.x) newRect.right = rightNavBar
                        }
                    }
                    newRect
                }
                else -> {
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    val realScreenSize = Point()
                    defaultDisplay.getRealSize(realScreenSize)
                    val newRect = Rect()
                    val realScreenWidth = realScreenSize.x
                    val realScreenHeight = realScreenSize.y
                    // A zero real dimension falls back to the app-area size from getRectSize.
                    if (realScreenWidth != 0 && realScreenHeight != 0) {
                        newRect.right = realScreenWidth
                        newRect.bottom = realScreenHeight
                    } else {
                        defaultDisplay.getRectSize(newRect)
                    }
                    newRect
                }
            }

            when {
                SDK_INT >= 30 -> {
                    if (SDK_INT < 30) {
                        throw Exception("Incompatible SDK version")
                    }
                    WindowInsetsCompat.toWindowInsetsCompat(activity.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets, null)
                }
                else -> WindowInsetsCompat.Builder().build()
            }

            // require throws IllegalArgumentException if the bounds are inverted.
            require(realSize.left <= realSize.right) {
                "Left must be less than or equal to right, left: ${realSize.left}, right: ${realSize.right}"
            }
            require(realSize.top <= realSize.bottom) {
                "top must be less than or equal to bottom, top: ${realSize.top}, bottom: ${realSize.bottom}"
            }

            // This is the width in dp, truncated; for example, 1080 px at density 3.0 gives 360.
            val realSizeWidth =(Rect(realSize.left, realSize.top, realSize.right, realSize.bottom).width().div(activity.resources.displayMetrics.density)).toInt()
            // Adaptive banner height, capped by 15% of the screen height.
            val appContext = activity.applicationContext ?: activity
            val resources = appContext.resources
            val displayMetrics: DisplayMetrics? = resources?.displayMetrics
            // This is the screen height in dp, or -1 when resources or metrics are missing, which
            // yields AdSize.INVALID.
            val adSize = (if (resources != null && displayMetrics != null && resources.configuration != null)
                Math.round(displayMetrics.heightPixels.toFloat() / displayMetrics.density)
            else -1
                    ).let {
                when (it) {
                    -1 -> AdSize.INVALID
                    else -> {
                        // For example, an 800 dp tall screen gives round(120), which is capped to
                        // 90.
                        val logAdSize = Math.min(90, Math.round(it * 0.15f))
                        val logAdWidth = when {
                            // Height scales with width within bands; a width of 700 gives
                            // round(700/728*90) = 87, and a width of 360 falls to the last band,
                            // giving round(56.25) = 56.
                            realSizeWidth > 655 -> Math.round(realSizeWidth.div(728.0f) * 90.0f)
                            realSizeWidth > 632 -> 81
                            realSizeWidth > 526 -> Math.round(realSizeWidth.div(468.0f) * 60.0f)
                            realSizeWidth > 432 -> 68
                            else -> Math.round(realSizeWidth.div(320.0f) * 50.0f)
                        }
                        // The result is bounded to between 50 and the 15% cap; with 360 dp wide
                        // and 800 dp tall, max(min(56, 90), 50) gives AdSize(360, 56).
                        AdSize(realSizeWidth, Math.max(Math.min(logAdWidth, logAdSize), 50))
                    }
                }
            }
            adView.value.setAdSize(adSize)
            val builder = AdRequest.Builder()
            val bundle = Bundle()
            // "0" allows personalized ads, while "1" asks the AdMob adapter for non-personalized
            // ones.
            if (activity.adHelper.personalizedAds) {
                bundle.putString("npa", "0")
            } else {
                bundle.putString("npa", "1")
            }
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)

            val request = builder.build()
            adView.value.loadAd(request)
        }
    }
}
