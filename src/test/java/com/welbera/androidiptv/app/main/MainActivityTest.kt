/*
 * Robolectric test that seeds an expiry, loads a two-channel playlist from a file and sends a
 * reminder broadcast. It then checks the dialog text and the channel that the dialog's positive
 * button opens.
 */
package com.welbera.androidiptv.app.main

import android.app.AlertDialog
import android.content.Intent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getShownDialogs
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun remindsAndOpensChannel() {
        getApplication().getSharedPreferences("settings", 0).edit().putLong("expiry", 1).commit()
        val activity = buildActivity(MainActivity::class.java).setup().get()
        // Expects setup to have loaded the stored expiry into the shared holder.
        assertEquals(1L, activity.settings.userConfig.value!!.expiry())

        File(activity.filesDir, "a").writeText("#EXTM3U\nrtp://a\nrtp://b")
        activity.loadPlaylist("file:${activity.filesDir}/a", null).join()

        // The start time is 3,600,000 ms ahead, and the expected message states 59 minutes.
        activity.sendBroadcast(Intent("${activity.packageName}.reminder").putExtra("id", 7)
            .putExtra("title", "News").putExtra("channelId", 2).putExtra("channelTitle", "One")
            .putExtra("start", System.currentTimeMillis() + 3600000))
        idleMainLooper()
        val dialog = getShownDialogs().single() as AlertDialog
        assertEquals("News is about to start in 59 minutes. Watch it on One.", shadowOf(dialog).message)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMainLooper()
        assertEquals("rtp://b", shadowOf(activity).nextStartedActivity.dataString)
    }
}
