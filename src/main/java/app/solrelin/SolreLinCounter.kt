/*
 * Reads per-feature free-try counts from MMKV, with keys only for ids 1 to 3, and keeps in memory
 * the ids that markTried found with a count above zero. release lowers a stored count by one, at
 * most once per remembered id.
 */
package app.solrelin

import com.cs.bd.jaltanor.util.kit.StoreKit

object SolreLinCounter {
    val triedIds = mutableSetOf<Int>()

    fun markTried(id: Int): Boolean {
        val tried = isTried(id)
        if (tried) {
            triedIds.add(id)
        }
        return tried
    }

    fun isTried(id: Int): Boolean {
        val key = keyFor(id) ?: return false
        return StoreKit.getMmkv().decodeInt(key, 0) > 0
    }

    // 只回退本进程内标记过的功能，计数不低于 0
    fun release(id: Int) {
        // Removing the id first makes release act once per mark: with a stored count of 2, the
        // first call writes 1 and a repeat call leaves it at 1.
        if (triedIds.remove(id)) {
            val key = keyFor(id) ?: return
            var triedCount = StoreKit.getMmkv().decodeInt(key, 0)
            if (triedCount > 0) {
                StoreKit.getMmkv().encode(key, (--triedCount).let { if (it < 0) 0 else it })
            }
        }
    }

    private fun keyFor(functionId: Int): String? {
        return when (functionId) {
            1 -> "key_free_tried_age_count"
            2 -> "key_free_tried_animal_count"
            3 -> "key_free_tried_cartoon_count"
            else -> null
        }
    }

    /** Whether the free try of id is available; an available one is marked as taken in this process. */
    fun canTry(id: Int): Boolean = markTried(id)
}
