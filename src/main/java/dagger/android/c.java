package dagger.android;

import java.util.Map;

public final class c<T> implements dagger.internal.Factory<DispatchingAndroidInjector<T>> {
    private final javax.inject.Provider<Map<Class<? extends T>, javax.inject.Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesProvider;

    public c(javax.inject.Provider<Map<Class<? extends T>, javax.inject.Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesProvider) {
        this.injectorFactoriesProvider = injectorFactoriesProvider;
    }

    @Override
    public DispatchingAndroidInjector<T> get() {
        return newDispatchingAndroidInjector(injectorFactoriesProvider.get());
    }

    /**
     * Returns a new dispatcher over the given class-keyed map on every call.
     */
    public static <T> DispatchingAndroidInjector<T> newDispatchingAndroidInjector(Map<Class<? extends T>, javax.inject.Provider<AndroidInjector.Factory<? extends T>>> injectorFactoriesWithUnsafeTypes) {
        return new DispatchingAndroidInjector<>(injectorFactoriesWithUnsafeTypes);
    }
}
