/*
 * Builds the log line for a sticker download start, joining the resource name and zip URL only
 * when invoked.
 */
package com.cs.bd.jaltanor.func.editor.function.sticker

class StickerDownloadStartLog(val item: StickerAdapter.ItemData) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("贴纸开始下载：")
            append("name[")
            append(item.resource.name)
            append("]")
            append(" ")
            append("url[")
            append(item.zipUrl)
            append("]")
        }
    }
}
