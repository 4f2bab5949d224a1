package statsdk;

/**
 * One statistics record of the stand-in statistics SDK: the "||"-separated protocol line the app
 * builds (its first field is the protocol id, e.g. 59, 45, 104), the protocol and function ids,
 * the upload type and the time it was queued.
 */
public final class StatRecord {
    public final String data;
    public final int uploadType;
    public final int protocol;
    public final int funId;
    public final long time;

    public StatRecord(String data, int uploadType, int protocol, int funId, long time) {
        this.data = data;
        this.uploadType = uploadType;
        this.protocol = protocol;
        this.funId = funId;
        this.time = time;
    }

    /** The protocol id written as the first field of a record line, or -1 if it has none. */
    static int protocolOf(String data) {
        int end = data.indexOf("||");
        try {
            return Integer.parseInt((end < 0 ? data : data.substring(0, end)).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String toString() {
        return "StatRecord{protocol=" + protocol + ", funId=" + funId + ", type=" + uploadType + ", data=" + data + "}";
    }
}
