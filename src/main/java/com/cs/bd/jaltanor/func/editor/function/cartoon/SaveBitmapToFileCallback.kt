package com.cs.bd.jaltanor.func.editor.function.cartoon

import com.cs.bd.jaltanor.util.kit.FileKit
import app.editor.navigation.FilterHistory
import java.io.File

class SaveBitmapToFileCallback(private val function: CartoonFunction) :
    Function1<FilterHistory, Unit> {
    override fun invoke(resource: FilterHistory) {
        val path = resource.tail.path
        val name = FileKit.getFileName(path)
        val newPath = FileKit.getImagesDirectory().absolutePath + File.separator + name
        // The path returned by copyFile is the one that gets written.
        val resultFile = File(FileKit.copyFile(function.context, path, newPath))
        function.attachView.writeToFile(resultFile, "image/*")
    }
}
