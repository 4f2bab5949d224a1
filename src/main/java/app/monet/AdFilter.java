/*
 * Decides whether the ad with the given ID and tag may be shown.
 */
package app.monet;

public interface AdFilter {

    boolean shouldShow(String adId, boolean isOnSet, String objTag);
}
