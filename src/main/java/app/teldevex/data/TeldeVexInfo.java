/*
 * An immutable record of a buy channel, its numeric type and two campaign strings. The callers
 * shown store the campaign both as received and upper-cased. The class also checks for the types
 * treated as unknown.
 */
package app.teldevex.data;

public final class TeldeVexInfo {
    public final String teldeVex;
    public final Integer teldeVexType;
    public final String originalCampaign;
    public final String campaign;

    public TeldeVexInfo(String teldeVex,
                          Integer teldeVexType,
                          String originalCampaign,
                          String campaign) {
        this.teldeVex = teldeVex;
        this.teldeVexType = teldeVexType;
        this.originalCampaign = originalCampaign;
        this.campaign = campaign;
    }

    /** The buy channel, sent as the utm source. */
    public String getUtmSource() {
        return teldeVex;
    }

    /** The buy-channel type, sent as the user source. */
    public Integer getUserFrom() {
        return teldeVexType;
    }

    /**
     * A placeholder with empty strings and type -1, which isUnknownType reports as unknown.
     */
    public static TeldeVexInfo empty() {
        return new TeldeVexInfo("", -1, "", "");
    }

    public boolean isUnknownType() {
        // A null type is treated like -1, so it also counts as unknown.
        int t = this.teldeVexType == null ? -1 : this.teldeVexType;
        return t == -1 || t == 0 || t == 8;
    }

    @Override
    public String toString() {
        // The trailing boolean is true only when type and channel are both set and either the type
        // is 4 or 6 or the channel equals a fixed string. The empty append adds nothing.
        return new StringBuilder()
                .append("teldeVex=").append(this.teldeVex)
                .append(", teldeVexType=").append(this.teldeVexType)
                .append("")
                .append(
                        this.teldeVexType != null && this.teldeVex != null &&
                                (this.teldeVexType == 4 || this.teldeVexType == 6 ||
                                        "adwords".equals(this.teldeVex)))
                .toString();
    }
}
