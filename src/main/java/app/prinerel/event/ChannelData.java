package app.prinerel.event;

/**
 * Plain holder for a code, label, level and source; it has no logic.
 */
public class ChannelData {

    public String code;
    public String label;
    public int level;
    public String source;
}
