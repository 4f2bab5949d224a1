/*
 * Holds a nullable image and a suggestion; only the image is readable.
 */
package com.cs.bd.jaltanor.data.bean.jalvolin

data class FuseFaceDTO(private var image: String?, private var suggestion: String) {
    fun getImage(): String? {
        return image
    }
}
