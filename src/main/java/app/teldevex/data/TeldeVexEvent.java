/*
 * Posted on EventBus when the stored channel changes. Its constructor argument is not kept.
 */
package app.teldevex.data;

public class TeldeVexEvent {
    public TeldeVexEvent(TeldeVexInfo teldeVexInfo) {
    }
}
