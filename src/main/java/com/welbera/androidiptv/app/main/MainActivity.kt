/*
 * Sets up the main screen: it injects dependencies, routes push notifications to a shared handler,
 * listens for reminder broadcasts and starts loading data. The reminder receiver is registered in
 * onCreate and unregistered in onDestroy. Fragment lifecycle callbacks are registered in onStart
 * and removed in onStop. When a user config passes the expiry check, its playlist is loaded. Each
 * reminder broadcast with valid extras becomes a ReminderDialog that offers to open the channel.
 */
package com.welbera.androidiptv.app.main

import app.core.config.ConfigHolder
import viewmodel.MainViewModel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.welbera.androidiptv.app.IPTVApplication
import databinding.ActivityMainBinding
import di.ViewModelFactory
import dialog.ReminderDialog
import notification.PushNotification
import base.BaseActivity
import push.ListenerHolder
import push.PushNotificationService
import util.NotificationHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MainActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * lazy init & inflate
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * The viewModels delegate reads factory only on first access, so factory must be injected
     * before viewModel is first used.
     */
    private val viewModel: MainViewModel by viewModels { factory }
    @Inject lateinit var factory: ViewModelFactory
    @Inject lateinit var configHolder: ConfigHolder
    @Inject lateinit var pushNotificationService: PushNotificationService
    private val listenerHolder = ListenerHolder()

    /**
     * Injection comes first so that factory, configHolder and pushNotificationService are set
     * before any line below uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as IPTVApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Both subscriptions share one handler, so notifications for either package are shown the
        // same way.
        pushNotificationService.subscribe("com.example.partnerapp", notificationHandler)
        pushNotificationService.subscribe(packageName, notificationHandler)

        // set content view
        setContentView(binding.root)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside this app. The action is
        // the package name plus ".reminder".
        ContextCompat.registerReceiver(
            this,
            reminderReceiver,
            IntentFilter("$packageName.reminder"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        settings.userConfig.observe(this) {
            // A null config, or an expiry not above the fixed threshold, loads nothing. A null url
            // also returns early from the observer.
            if (it != null && it.expiry() > 1671343019) {
                loadPlaylist(it.url() ?: return@observe, null)
            }
        }
        viewModel.load()
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(reminderReceiver)
        pushNotificationService.connection.close()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Passing false covers only fragments of this manager directly, not nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(listenerHolder, false)
    }

    override fun onStop() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(listenerHolder)
        super.onStop()
    }

    /**
     * NotificationHelper.show runs on whichever thread delivers the notification. Only the Toast
     * is posted to the UI thread.
     */
    private val notificationHandler = { notification: PushNotification ->
        NotificationHelper.show(this, notification.text)
        runOnUiThread {
            Toast.makeText(this, notification.text, Toast.LENGTH_LONG).show()
        }
    }

    private val reminderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                val eventId = getIntExtra("id", -1)

                val title = getStringExtra("title")

                val channelId = getIntExtra("channelId", -1)
                val channelTitle = getStringExtra("channelTitle")

                val startTime = getLongExtra("start", -1)

                // Negative differences clamp to 0. For example, a start 90,000 ms ahead gives 1
                // minute, so the status reads "about to start in 1 minutes". A start 59,999 ms
                // ahead, or one already past, gives 0, so the status reads "playing".
                val timeLeft = (startTime - System.currentTimeMillis())
                    .takeIf { it > 0 } ?: 0L
                val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(timeLeft)
                val status = if (minutesLeft > 0) "about to start in $minutesLeft minutes" else "playing"

                // The -1 defaults mean a missing id, channelId or start suppresses the dialog. A
                // blank or missing title does too.
                if (eventId > 0 && !title.isNullOrBlank() && channelId > 0 && startTime > 0) {
                    ReminderDialog().apply {
                        fragmentManager = supportFragmentManager
                        this.title = "Program Reminder"
                        this.message = "$title is $status. Watch it on $channelTitle."

                        this.positiveText = "Go to $channelTitle"
                        // Confirming runs an action bound to this activity and the broadcast's
                        // channel id.
                        this.onConfirm = OpenChannelAction(this@MainActivity, channelId)

                        this.negativeText = "Dismiss"
                        this.onDismiss = DismissAction
                    }.show()
                }
            }
        }
    }
}
