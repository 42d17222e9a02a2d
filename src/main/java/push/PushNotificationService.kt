// Stand-in: no push server.
package push

import java.net.Socket
import notification.PushNotification

class PushNotificationService {

    val connection = Socket()

    /**
     * As written, it returns at once without storing or invoking the handler.
     */
    fun subscribe(packageName: String, handler: (PushNotification) -> Unit) = Unit
}
