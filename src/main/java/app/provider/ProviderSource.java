package app.provider;

import javax.inject.Provider;

/**
 * Marker subtype of Provider with no members of its own; ScopedProvider.of() takes it as the
 * delegate.
 */
public interface ProviderSource<T> extends Provider<T> {
}
