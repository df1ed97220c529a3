// Stand-in for the JPush SDK (push service, not rebuilt here): an opened notification.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras, a JSON object as text. */
    public String notificationExtras;
}
