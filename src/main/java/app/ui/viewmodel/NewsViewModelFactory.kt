package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.NewsDao

/** Makes the NewsViewModel of the search screen and the news tab from the database's dao. */
class NewsViewModelFactory(private val dataSource: NewsDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsViewModel(dataSource) as T
}
