/*
 * Pairs a serializable share record (type, resolved activity, a times count) with a fixed list of
 * share platforms.
 */
package com.cs.bd.jaltanor.func.share

import android.content.pm.ResolveInfo

import java.io.Serializable

class ShareSource {
    class ShareInfo : Serializable {
        var type = 0

        var resolveInfo: ResolveInfo? = null
        var times = 0
    }

    enum class SharePlatform {
        TIK_TOK, WHATS_APP, MESSAGE, INS, YOUTUBE, FACEBOOK
    }
}
