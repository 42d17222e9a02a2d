/*
 * Holds the shared user configuration as LiveData, paired with an immutable URL-and-expiry value
 * type.
 */
package app.core.config

import androidx.lifecycle.MutableLiveData

class ConfigHolder {

    val userConfig = MutableLiveData<UserConfig?>()
}

class UserConfig(private val url: String?, private val expiry: Long) {

    fun url() = url

    fun expiry() = expiry
}
