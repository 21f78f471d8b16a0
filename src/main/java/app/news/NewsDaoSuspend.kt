package app.news

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The suspending form of NewsDao's continuation-taking methods, for Kotlin callers.
suspend fun NewsDao.insertAll(list: List<News>): Unit = suspendCoroutineUninterceptedOrReturn { insertAll(list, it) }

suspend fun NewsDao.deleteByFrom(from: String?): Int = suspendCoroutineUninterceptedOrReturn { deleteByFrom(from, it) }

suspend fun NewsDao.searchByTitle(query: String?): List<News> = suspendCoroutineUninterceptedOrReturn { searchByTitle(query, it) }
