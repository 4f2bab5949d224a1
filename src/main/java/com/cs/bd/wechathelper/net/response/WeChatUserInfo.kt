/*
 * Holds the user profile parsed from the sns/userinfo reply, with errcode and errmsg from the base
 * class. isSuccess treats any non-empty openid as success whatever errcode says, and toString
 * prints every field.
 */
package com.cs.bd.wechathelper.net.response

import java.io.Serializable

/**
 * 微信用户信息（sns/userinfo 返回的实体类）
 */
class WeChatUserInfo : WeChatBaseResponseInfo(), Serializable {

    val openid: String? = null // 授权用户唯一标识
    val nickname: String? = null // 昵称
    /**
     * Stays 0 when the reply has no sex value.
     */
    val sex: Int = 0 // 性别，1 男，2 女
    val province: String? = null
    val city: String? = null
    val country: String? = null
    val headimgurl: String? = null // 头像地址
    val unionid: String? = null // 用户统一标识

    fun isSuccess(): Boolean {
        return !openid.isNullOrEmpty()
    }

    override fun toString(): String {
        return "WeChatUserInfo(openid=$openid, nickname=$nickname, sex=$sex, province=$province, " +
                "city=$city, country=$country, headimgurl=$headimgurl, unionid=$unionid, " +
                "errcode=$errcode, errmsg=$errmsg)"
    }
}
