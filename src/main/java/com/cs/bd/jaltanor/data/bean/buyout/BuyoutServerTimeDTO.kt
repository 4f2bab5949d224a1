package com.cs.bd.jaltanor.data.bean.buyout

import com.google.gson.annotations.SerializedName

/** The payment server's current time (ms), asked before an order is placed. */
class BuyoutServerTimeDTO(
    @SerializedName("server_time")
    val serverTime: Long = 0
)
