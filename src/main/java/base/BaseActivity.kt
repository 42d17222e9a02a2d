/*
 * Base activity that holds the injected settings and the list of channel addresses loaded from a
 * playlist.
 */
package base

import androidx.fragment.app.FragmentActivity
import app.core.config.ConfigHolder
import java.net.URL
import kotlin.concurrent.thread

abstract class BaseActivity : FragmentActivity() {

    lateinit var settings: ConfigHolder

    var channels = emptyList<String>()

    fun loadPlaylist(url: String, onLoaded: (() -> Unit)?) = thread {
        channels = URL(url).readText().lines().filter { it.isNotBlank() && !it.startsWith("#") }
        // onLoaded runs on the worker thread, after channels has been replaced.
        onLoaded?.invoke()
    }
}
