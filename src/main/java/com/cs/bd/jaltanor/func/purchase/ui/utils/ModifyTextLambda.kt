/*
 * Applies an optional replacement text and font to a PAGText; a null text or font leaves that
 * property as it was.
 */
package com.cs.bd.jaltanor.func.purchase.ui.utils

import org.libpag.PAGFont
import org.libpag.PAGText

class ModifyTextLambda(private val text: String?, private val font: PAGFont?) : (PAGText) -> Unit {
    override fun invoke(pagText: PAGText) {
        text?.let { text ->
            pagText.text = text
        }
        font?.let { font ->
            pagText.fontFamily = font.fontFamily
            pagText.fontStyle = font.fontStyle
        }
    }
}
