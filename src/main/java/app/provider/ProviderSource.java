package app.provider;

import r7.a_2;

/**
 * Marker subtype of a_2 with no members of its own; ScopedProvider.of() takes it as the delegate.
 */
public interface ProviderSource<T> extends a_2<T> {
}
