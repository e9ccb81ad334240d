/*
 * Writes the presenter straight into the activity's field; a later call overwrites it.
 */
package co.taltevio.scannr.ui.statistics;

public final class StatisticsInjector {
    public static void injectPresenter(StatisticsActivity instance, StatisticsPresenter presenter) {
        instance.presenter = presenter;
    }
}
