/*
 * Holds the server's user-info reply as Gson maps it. isSuccess is true only when error_code is 0.
 * A reply without error_code also reads as 0, and userInfo stays null when the data key is
 * missing.
 */
package com.cs.bd.prinerel.data.http.model.vrf;

import com.google.gson.annotations.SerializedName;

/**
 * The vrf server's user-info answer: error_code 0 carries the user's buy-channel data.
 */
public class UserInfoResponse {
    @SerializedName("error_code")
    private int code;
    @SerializedName("error_message")
    private String status;
    @SerializedName("data")
    private UserInfo userInfo;

    public int getCode() { return code; }

    public String getStatus() { return status; }

    public UserInfo getUserInfo() { return userInfo; }

    public boolean isSuccess() { return code == 0; }
}
