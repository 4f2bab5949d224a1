/*
 * Declares AdPlaceholder as a class with no fields or methods.
 */
package ad.mediation;

public class AdPlaceholder {
}
