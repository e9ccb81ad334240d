/*
 * Injects members into instances of T. Factory creates an injector for a given instance, and
 * Builder implements that step as seedInstance followed by build.
 */
package dagger.android;

import com.google.errorprone.annotations.DoNotMock;

@DoNotMock("Faked versions of AndroidInjector are much clearer than a mock. See https://google.github.io/dagger/testing")
public interface AndroidInjector<T> {

    @DoNotMock
    public interface Factory<T> {
        AndroidInjector<T> create(T t);
    }

    @DoNotMock
    public static abstract class Builder<T> implements Factory<T> {
        public abstract AndroidInjector<T> build();

        public abstract void seedInstance(T t);

        /**
         * seedInstance must run before build, because build produces the injector for the seeded
         * instance.
         */
        @Override
        public final AndroidInjector<T> create(T instance) {
            seedInstance(instance);
            return build();
        }
    }

    void inject(T t);
}
