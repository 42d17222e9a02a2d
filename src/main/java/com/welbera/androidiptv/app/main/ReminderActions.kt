/*
 * Dialog button listeners: one opens a playlist channel in a viewer activity, and the other does
 * nothing.
 */
package com.welbera.androidiptv.app.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import base.BaseActivity

class OpenChannelAction(
    private val activity: BaseActivity,
    private val channelId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // channelId is 1-based, so id 2 picks channels[1]; an id of 0 or one past the end returns
        // without starting anything.
        val address = activity.channels.getOrNull(channelId - 1) ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }
}

object DismissAction : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
