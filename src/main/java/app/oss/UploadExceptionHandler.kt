/*
 * Coroutine exception handler for a file-list upload: any uncaught failure prints the stack trace,
 * logs at debug level and posts a placeholder result.
 */
package app.oss

import androidx.lifecycle.MutableLiveData
import app.logging.Logger2
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UploadExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val fileList: List<String>,
    private val result: MutableLiveData<List<String?>>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Logger2.debug("OssService") { "uploadFileList exception" }
        // One null per entry of fileList keeps the result the same size as the input, so three
        // files give [null, null, null].
        result.postValue(arrayOfNulls<String>(fileList.size).toList())
    }

}
