/*
 * Pairs one name with an arbitrary value; both fields are public and mutable.
 */
package app.ads.core.result;

public class Param {

    public String name;
    public Object value;

    public Param(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
