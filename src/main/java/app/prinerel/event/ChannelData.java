package app.prinerel.event;

/**
 * Plain holder for a code, label and level; it has no logic.
 */
public class ChannelData {

    public String code;
    public String label;
    public int level;
}
