/*
 * Push message value that carries only its text.
 */
package notification

class PushNotification(val text: String)
