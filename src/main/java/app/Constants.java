/*
 * Holds one shared integer constant, zero, for use elsewhere in the app.
 */
package app;

public class Constants {
    public static final int DEFAULT_VALUE = 0;
}
