/*
 * Exposes the instance held by UserTracker.InstanceHolder as the DEFAULT constant.
 */
package app.prinerel;

public interface Defaults {

  Defaults DEFAULT = UserTracker.InstanceHolder.instance;
}
