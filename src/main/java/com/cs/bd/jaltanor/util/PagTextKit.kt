package com.cs.bd.jaltanor.util

import com.cs.bd.jaltanor.func.purchase.ui.utils.ModifyTextLambda
import org.libpag.PAGFile
import org.libpag.PAGFont

/**
 * Replaces the text and/or font of text layer [index]; a null [text] or [font] keeps that
 * attribute, and a layer the file does not have is left alone.
 */
fun PAGFile.replaceLayerText(index: Int, text: String? = null, font: PAGFont? = null) {
    val textData = getTextData(index) ?: return
    ModifyTextLambda(text, font).invoke(textData)
    replaceText(index, textData)
}
