/*
 * Carries the errcode and errmsg fields that WeChat error responses share.
 */
package com.cs.bd.wechathelper.net.response

import java.io.Serializable

/**
 * 微信基本返回的信息
 */
open class WeChatBaseResponseInfo : Serializable {

    val errcode: Int? = null // 请求出错时返回的错误码
    val errmsg: String? = null// 请求出错时返回的错误信息

}
