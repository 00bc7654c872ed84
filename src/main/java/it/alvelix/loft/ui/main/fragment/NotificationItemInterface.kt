/*
 * Callback the notification list uses to report a tapped notification.
 */
package it.alvelix.loft.ui.main.fragment

import it.alvelix.loft.fragment.MyNotification

interface NotificationItemInterface {

    fun openNotification(notification: MyNotification)

}
