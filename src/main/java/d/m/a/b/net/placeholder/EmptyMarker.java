/*
 * Declares a class with no fields, methods or behaviour.
 */
package d.m.a.b.net.placeholder;

public class EmptyMarker {
}
