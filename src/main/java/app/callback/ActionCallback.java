package app.callback;

/**
 * Single-method callback through which the host schedules the daily reminder.
 */
public interface ActionCallback {
    void scheduleReminder();
}
