/*
 * Assigns a SettingsPresenter straight to a SettingsActivity's presenter field, unchecked.
 */
package co.taltevio.scannr.ui.settings;

public final class SettingsInjector {
    public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
