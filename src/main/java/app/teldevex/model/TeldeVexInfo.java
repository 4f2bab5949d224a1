/*
 * A plain holder for one parsed teldevex record, with a fallback value for each field.
 */
package app.teldevex.model;

import app.common.TextFormatUtils;

/**
 * 购买渠道信息类
 */
@Deprecated
public class TeldeVexInfo {
    /**
     * These defaults stand until TeldeVexManager parses stored data, which overwrites all five
     * fields.
     */
    public String teldeVex = "unknown_teldevex";
    public String channelFrom = "un_known";
    public String firstUserType = "organic";
    public int userType = -1;
    public boolean isSuccessCheck = false;

    public String getTeldeVex() {
        return teldeVex;
    }

    @Override
    public String toString() {
        // firstUserType is printed under the UserType label and userType under JuniorUserType.
        // With the defaults, the tail reads ]UserType:[organic]JuniorUserType:[-1]，是否成功获取用户身份
        // :false.
        StringBuilder sb = TextFormatUtils.newBuilderString("teldeVex:[");
        sb.append(teldeVex).append("]channelFrom:[")
          .append(channelFrom).append("]UserType:[")
          .append(firstUserType).append("]JuniorUserType:[")
          .append(userType)
          .append("]，是否成功获取用户身份 :")
          .append(isSuccessCheck);
        return sb.toString();
    }
}
