/*
 * Contract for reporting any list of arguments.
 */
package shield.core;

public interface ShieldService {
    void report(Object... args);
}
