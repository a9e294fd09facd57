/*
 * Declares a final class with no members or state.
 */
package ads.inject;

public final class EmptyHolder {}
