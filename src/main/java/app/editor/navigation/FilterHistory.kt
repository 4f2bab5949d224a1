/*
 * Keeps a doubly linked chain of filter result paths starting at the original; push links a new
 * node after tail and advances tail, so hasPrevious turns true after the first push.
 */
package app.editor.navigation

class FilterHistory(originalPath: String) {

    val head = FilterResultNode(originalPath)

    var tail: FilterResultNode = head

    fun hasPrevious(): Boolean {
        return tail.previous != null
    }

    fun push(srcPath: String) {
        val curNode = FilterResultNode(srcPath)
        tail.next = curNode
        curNode.previous = tail
        tail = curNode
    }

    data class FilterResultNode(
        val srcPath: String,
        var previous: FilterResultNode? = null,
        var next: FilterResultNode? = null
    ) {
        val path: String get() = srcPath
    }
}
