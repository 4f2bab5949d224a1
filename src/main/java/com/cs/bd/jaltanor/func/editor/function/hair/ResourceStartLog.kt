/*
 * Builds a lazily produced log message naming a row's resource and its download URL.
 */
package com.cs.bd.jaltanor.func.editor.function.hair

class ResourceStartLog(val thisRun: HairAdapter.ItemData) : () -> Any {
    override fun invoke(): Any {
        return "发型开始下载：name[" + thisRun.resource.name + "] url[" + thisRun.zipUrl + ']'
    }
}
