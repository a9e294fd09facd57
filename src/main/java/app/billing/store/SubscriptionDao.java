/*
 * Marker interface for the subscription DAO; it declares no methods.
 */
package app.billing.store;

public interface SubscriptionDao {
}
