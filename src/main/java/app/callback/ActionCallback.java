package app.callback;

/**
 * Single-method callback used to flush pending work.
 */
public interface ActionCallback {
    void flushPending();
}
