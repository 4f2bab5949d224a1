/*
 * Immutable user record of id, name and avatar URL, with userName private.
 */
package com.cs.bd.jaltanor.data.bean.account

data class UserInfoBean(
    val userId : String,
    private val userName : String,
    val avatarUrl: String
)
