/*
 * Holds one resource info object in a read-only property.
 */
package app.editor.sticker.click

import com.cs.bd.jaltanor.data.bean.FuncResourceInfo

class FuncResourceHolder(val source: FuncResourceInfo)
