/*
 * The default Store.
 */
package app.store;

public class StoreImpl implements Store {
}
