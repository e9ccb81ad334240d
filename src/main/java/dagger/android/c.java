package dagger.android;

import java.util.Map;

public final class c<T> implements h.a.c<DispatchingAndroidInjector<T>> {
    /**
     * Returns a new dispatcher over the given class-keyed map on every call.
     */
    public static <T> DispatchingAndroidInjector<T> newDispatchingAndroidInjector(Map<Class<? extends T>, j.a.a<AndroidInjector.Factory<? extends T>>> injectorFactoriesWithUnsafeTypes) {
        return new DispatchingAndroidInjector<>(injectorFactoriesWithUnsafeTypes);
    }
}
