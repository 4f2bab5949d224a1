package com.cs.bd.jaltanor.func.setting.dialog

import com.google.android.exoplayer2.source.ClippingMediaSource.IllegalClippingException

class CopyWechatIdErrorMessage(private val exception: IllegalClippingException): () -> Any {
    override fun invoke(): Any {
        return "Failed to copy wechat id, error info: " + exception.reason
    }
}
