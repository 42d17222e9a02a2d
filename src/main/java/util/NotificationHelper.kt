// Stand-in: no notifications.
package util

import android.content.Context

object NotificationHelper {

    /**
     * Uses neither context nor text and shows nothing.
     */
    fun show(context: Context, text: String) = Unit
}
