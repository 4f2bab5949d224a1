/*
 * Declares AdCallback as an empty interface that requires no methods.
 */
package ad.mediation;

public interface AdCallback {
}
