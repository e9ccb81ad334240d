/*
 * Declares an injector whose inject call fills the injected members of StatisticsActivity.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.statistics.StatisticsActivity;
import dagger.android.AndroidInjector;

public interface StatisticsActivitySubcomponent extends AndroidInjector<StatisticsActivity> {
    abstract class Builder extends AndroidInjector.Builder<StatisticsActivity> { }
}
