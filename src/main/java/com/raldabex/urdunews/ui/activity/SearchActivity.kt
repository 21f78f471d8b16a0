/*
 * Search screen that looks up stored news by the text typed in the input field and shows the
 * matches in a one-column list. onCreate reads the theme choice from shared preferences, builds
 * the view model factory from the database dao, puts a banner ad in the toolbar and makes a tapped
 * item open in WebActivity. Every text change calls loadNews, which cancels any unfinished query
 * so only the latest one updates the list. An initial call with an empty string fills the list
 * before the user types.
 */
package com.raldabex.urdunews.ui.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.news.ui.SearchAdapter
import app.search.AdBannerLayoutListener
import app.search.HiltSearchActivityBase
import app.search.SearchClearClickListener
import app.search.SearchCloseClickListener
import app.ui.binding.SearchScreenBinding
import app.ui.viewmodel.NewsViewModel
import app.ui.viewmodel.NewsViewModelFactory
import com.google.android.gms.ads.AdView
import com.raldabex.urdunews.R
import com.raldabex.urdunews.data.persistence.NewsDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AdMobUtil

class SearchActivity : HiltSearchActivityBase() {
    val binding by lazy {
        SearchScreenBinding.inflate(layoutInflater)
    }

    var searchPending = false
    private var loadJob: Job? = null

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate asks this
     * factory for the instance on first access.
     */
    lateinit var viewModelFactory: NewsViewModelFactory

    private val viewModel by viewModels<NewsViewModel> { viewModelFactory }
    private val adapter by lazy {
        SearchAdapter()
    }
    /**
     * Held as a Lazy, so the AdView is built only when value is read while the toolbar is set up.
     */
    val adView = lazy { AdView(this) }
    lateinit var adHelper: AdMobUtil

    companion object {
        private const val defaultValue = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs: SharedPreferences =
            applicationContext.getSharedPreferences(
                "urduNewsKey",
                MODE_PRIVATE
            )
        // The theme is set before setContentView, which is the first read of the lazy binding, so
        // the layout inflates with the chosen theme.
        val darkMode = prefs.getBoolean("DarkTheme", true)
        if (darkMode) {
            setTheme(R.style.AppThemeDark)
        } else {
            setTheme(R.style.AppTheme)
        }

        setContentView(binding.root)

        if (darkMode) {
            binding.panel.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundDark))
        } else binding.panel.setBackgroundColor(ContextCompat.getColor(this, R.color.background))

        // Runs before the first loadNews call, since that call is what first reads viewModel.
        viewModelFactory =
            NewsViewModelFactory(
                NewsDatabase.companion.getDatabase(this).dao
            )

        binding.toolbar.addView(adView.value)
        binding.toolbar.viewTreeObserver.addOnGlobalLayoutListener(AdBannerLayoutListener(this))
        binding.messageList.layoutManager = GridLayoutManager(this, 1)
        adapter.itemClickListener = { _, news ->
            WebActivity.Launcher.start(
                this,
                news.url,
                news.title,
                news.imgUrl,
                getString(R.string.share_summary_news)
            )
        }
        binding.messageList.adapter = adapter
        binding.clearButton.setOnClickListener(SearchCloseClickListener(this))
        binding.sendButton.setOnClickListener(SearchClearClickListener(this))
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                loadNews(binding.input.text.toString())
            }
        })
        loadNews("")
        binding.input.requestFocus()
    }

    private fun loadNews(search: String) {
        // The button follows the current field contents rather than the search argument.
        binding.sendButton.visibility = if (binding.input.text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Cancelling first stops an older, slower query from replacing the results of a newer one.
        loadJob?.cancel()
        // The scope reuses the lifecycle scope's context, so the job also ends when the activity
        // is destroyed.
        loadJob = CoroutineScope(lifecycleScope.coroutineContext).launch {
            // The text is wrapped in percent signs, so typing "abc" sends "%abc%" and an empty
            // field sends "%%".
            val list = withContext(Dispatchers.IO) { viewModel.getNews("%$search%") }
            withContext(Dispatchers.Main) {
                adapter.submitList(list)
                // The title text is shown only when the query returns no items.
                binding.titleText.isVisible = list.isEmpty()
            }
        }
    }
}
