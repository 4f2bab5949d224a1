/*
 * Empty marker interface that declares no members or behaviour.
 */
package marker;

public interface MarkerInterface {
}
