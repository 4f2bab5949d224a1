/*
 * Empty abstract base type with no members; it adds no behaviour to subclasses.
 */
package app.core.base;

public abstract class BaseTask {
}
