/*
 * Groups a title with the list of FuseFaceTemplatesDTO entries shown under it.
 */
package com.cs.bd.jaltanor.data.bean.jalvolin

data class JalvoLinSceneParentItemDTO(
    val title: String,
    val childItems: List<FuseFaceTemplatesDTO>
)
