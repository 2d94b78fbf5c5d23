/*
 * Wraps a provider so its value is computed at most once and reused by every later get(), using
 * double-checked locking on a volatile field with UNINITIALIZED as the not-yet-computed marker. A
 * null result is cached like any other, and the delegate reference is dropped after the first
 * success.
 */
package app.provider;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile ProviderSource<T> delegate;
    public volatile Object cachedValue;

    public static <T> Provider<T> of(ProviderSource<T> delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider<T> provider = new ScopedProvider<>();
        provider.cachedValue = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final T get() {
        Object result = this.cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.cachedValue;
                if (result == UNINITIALIZED) {
                    T provided = delegate.get();
                    Object current = this.cachedValue;
                    // The lock is reentrant, so if delegate.get() calls back into this get() on
                    // the same thread, the inner call stores a value first; an outer result that
                    // differs is rejected.
                    if (current != UNINITIALIZED && current != provided) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + current + " & " + provided + ". This is likely due to a circular dependency."
                        );
                    }
                    this.cachedValue = provided;
                    this.delegate = null;
                    result = provided;
                }
            }
        }
        //noinspection unchecked
        return (T) result;
    }
}
