package di

import android.content.Context
import app.core.config.ConfigHolder
import com.welbera.androidiptv.app.main.MainActivity
import push.PushNotificationService
import viewmodel.MainViewModel

class AppComponent(context: Context) {

    private val settings = context.getSharedPreferences("settings", 0)
    private val configHolder = ConfigHolder()

    fun inject(activity: MainActivity) {
        activity.settings = configHolder
        activity.configHolder = configHolder
        activity.factory = ViewModelFactory(MainViewModel(settings, configHolder))
        activity.pushNotificationService = PushNotificationService()
    }
}
