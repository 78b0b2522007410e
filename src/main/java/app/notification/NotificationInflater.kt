/*
 * Inflates a notification's RemoteViews content against a new LinearLayout and passes the
 * resulting view group to a subclass hook to fill in.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import device.DeviceCommand

abstract class NotificationInflater {

    var host: DeviceCommand? = null

    companion object {
        val primaryTextColor: Int = Color.parseColor("#de000000")
        val secondaryTextColor: Int = Color.parseColor("#8a000000")
        val inverseSecondaryTextColor: Int = Color.parseColor("#b3ffffff")
    }

    fun inflateNotification(ctx: Context, notification: Notification?): Int {
        val container = LinearLayout(ctx)
        // -2 is WRAP_CONTENT for both width and height, so the container sizes to whatever the
        // content inflates to.
        container.layoutParams = LinearLayout.LayoutParams(-2, -2)
        val remoteView = notification?.contentView
        // A null notification or a missing contentView leaves nothing to populate.
        val contentView = remoteView?.apply(ctx, container) as ViewGroup?
        if (contentView != null) populateContent(contentView)
        return 987654321
    }

    /**
     * Only called from inflateNotification with a non-null ViewGroup built by RemoteViews.apply.
     */
    abstract fun populateContent(contentView: ViewGroup)

}
