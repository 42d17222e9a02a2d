/*
 * Application that builds its single AppComponent lazily, on first access.
 */
package com.welbera.androidiptv.app

import android.app.Application
import di.AppComponent

class IPTVApplication : Application() {

    val appComponent by lazy { AppComponent() }
}
