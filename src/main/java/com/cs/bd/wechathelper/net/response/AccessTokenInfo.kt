/*
 * Holds the fields of the access_token response plus the inherited errcode and errmsg. The request
 * counts as successful only when an access_token came back.
 */
package com.cs.bd.wechathelper.net.response

import java.io.Serializable

/**
 * 请求微信 access_token 返回的实体类
 */
class AccessTokenInfo : WeChatBaseResponseInfo(), Serializable {

    val access_token: String? = null // 接口调用凭证
    val expires_in: Long = 0L // access_token接口调用凭证超时时间，单位（秒）
    val refresh_token: String? = null // 用户刷新access_token
    val openid: String? = null // 授权用户唯一标识
    val scope: String? = null // 授权作用域
    val unionid: String? = null // 用户统一标识

    fun isSuccess(): Boolean {
        // An empty token counts as failure, the same as null. errcode is not consulted.
        return !access_token.isNullOrEmpty()
    }

    override fun toString(): String {
        return "AccessTokenInfo(access_token=$access_token, " +
                "expires_in=$expires_in, " +
                "refresh_token=$refresh_token, " +
                "openid=$openid, " +
                "scope=$scope, " +
                "unionid=$unionid, " +
                "errcode=$errcode, " +
                "errmsg=$errmsg)"
    }

}
