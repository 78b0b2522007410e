/*
 * Keeps the AppSettings object that EnqueueTask reads appMode from.
 */
package app.config;

public abstract class SettingsHolder {
    public static final AppSettings instance = new AppSettings();
}
