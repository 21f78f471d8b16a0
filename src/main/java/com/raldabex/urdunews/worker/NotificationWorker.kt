/*
 * Posts one high-priority notification listing the latest headlines: they are fetched on the IO
 * dispatcher, each becomes one line of an inbox-style layout, and a tap opens the splash screen.
 * The fixed id 9001 means each run replaces the previous notification instead of adding another.
 */
package com.raldabex.urdunews.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.news2.retrieveHeadlinesAsync
import com.raldabex.urdunews.R
import com.raldabex.urdunews.ui.activity.SplashScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val newsInbox = withContext(Dispatchers.IO) { retrieveHeadlinesAsync() }
        // An empty headline list still produces a notification, just with no lines under the
        // title.
        val inboxStyle = NotificationCompat.InboxStyle().apply<NotificationCompat.InboxStyle> {
            // Wrap each headline in right-to-left marks
            for (item in newsInbox) {
                addLine("\u200f$item\u200f")
            }
        }

        val intent = Intent(appContext, SplashScreenActivity::class.java)
        // Clearing the task means a tap restarts the app from the splash screen rather than
        // resuming an existing screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Android 6.0 and later get an immutable PendingIntent; older versions, where
        // FLAG_IMMUTABLE does not exist, pass no flags.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(appContext, 0, intent, 0)
        }

        val builder = NotificationCompat.Builder(
            appContext,
            appContext.getString(R.string.news_notification_channel_id)
        ).setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(
                "\u200f ${appContext.getString(R.string.news_notification_title)} \u200f"
            ).setStyle(inboxStyle).setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true)


        val notificationManagerCompat = NotificationManagerCompat.from(appContext)
        val notification = builder.build()
        notificationManagerCompat.notify(null, 9001, notification)
        return Result.success()
    }

}
