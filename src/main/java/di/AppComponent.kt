/*
 * Injector that gives a MainActivity one shared ConfigHolder, a view model factory and a push
 * service.
 */
package di

import app.core.config.ConfigHolder
import com.welbera.androidiptv.app.main.MainActivity
import push.PushNotificationService
import viewmodel.MainViewModel

class AppComponent {

    private val configHolder = ConfigHolder()

    fun inject(activity: MainActivity) {
        activity.settings = configHolder
        activity.configHolder = configHolder
        // Mode 0 is private, and the view model writes into the same holder the activity receives.
        activity.factory = ViewModelFactory(MainViewModel(activity.getSharedPreferences("settings", 0), configHolder))
        activity.pushNotificationService = PushNotificationService()
    }
}
