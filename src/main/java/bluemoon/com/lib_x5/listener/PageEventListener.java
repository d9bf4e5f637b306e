/*
 * Notifications for keyed values, named events with an argument, and messages.
 */
package bluemoon.com.lib_x5.listener;

public interface PageEventListener {
    public void notifyValue(String id, Object value);
    public void notifyEvent(String eventName, String arg);
    public void notifyMessage(String message);
}
