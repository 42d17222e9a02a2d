/*
 * View model that copies the stored URL and expiry into the shared config holder.
 */
package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.core.config.ConfigHolder
import app.core.config.UserConfig

class MainViewModel(
    private val settings: SharedPreferences,
    private val configHolder: ConfigHolder
) : ViewModel() {

    fun load() {
        // Missing keys give a null URL and an expiry of 0; setting value requires the main thread.
        configHolder.userConfig.value =
            UserConfig(settings.getString("url", null), settings.getLong("expiry", 0))
    }
}
