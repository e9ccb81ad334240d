/*
 * Creates DispatchingAndroidInjector instances only through the static method, which passes the
 * map of injector factory providers keyed by class. The get method of the Factory interface always
 * throws.
 */
package dagger.android;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DispatchingAndroidInjector_Factory<T> implements Factory<DispatchingAndroidInjector<T>> {
    /** Nothing creates this factory: AppComponentImpl calls newDispatchingAndroidInjector. */
    @Override
    public DispatchingAndroidInjector<T> get() {
        throw new UnsupportedOperationException();
    }

    /**
     * The map goes straight to the constructor; its keys are the classes that the injector can
     * dispatch.
     */
    public static <T> DispatchingAndroidInjector<T> newDispatchingAndroidInjector(Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> injectorFactoriesWithUnsafeTypes) {
        return new DispatchingAndroidInjector<>(injectorFactoriesWithUnsafeTypes);
    }
}
