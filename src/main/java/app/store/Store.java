/*
 * Bound by AppModule to StoreImpl.
 */
package app.store;

public interface Store {
}
