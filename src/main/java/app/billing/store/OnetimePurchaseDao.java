/*
 * Marker interface for the one-time purchase DAO; it declares no methods.
 */
package app.billing.store;

public interface OnetimePurchaseDao {
}
