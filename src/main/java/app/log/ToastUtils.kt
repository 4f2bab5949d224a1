/*
 * Shows messages through one cached custom-layout toast, created on first use from the
 * application; later calls update its text and skip quick repeats of the same message.
 */
package app.log

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.widget.AppTextView
import com.jaltanor.editor.R
import app.alliance.usage.CommonUtils

object ToastUtils {
    private var toast: Toast? = null
    private var lastMessage: String? = null
    private var lastShownTime: Long = 0
    private var currentTime: Long = 0

    @JvmOverloads
    fun show(
        message: String,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int? = null,
        xOffset: Int = 0,
        yOffset: Int = 0,
    ) {
        // Only this first call applies duration, gravity and offsets; later calls reuse the same
        // toast and ignore them.
        if (toast == null) {
            val context = MainApplication.getInstance()
            toast = Toast(context)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.layout_toast, null)
            view.findViewById<AppTextView>(R.id.tv_toast).text = message
            toast?.view = view
            toast?.duration = duration
            gravity?.let { toast?.setGravity(gravity, xOffset, yOffset) }
            toast?.show()
            lastShownTime = System.currentTimeMillis()
            lastMessage = message
        } else {
            currentTime = System.currentTimeMillis()

            // A different message always replaces the text and shows at once, whatever the timing.
            if (message != lastMessage) {
                lastMessage = message
                val textView = toast?.view?.findViewById<AppTextView>(R.id.tv_toast)
                textView?.text = message
                toast?.show()
                lastShownTime = currentTime
            } else {
                // The same message is reshown only when more milliseconds than the duration
                // argument have passed since its last show.
                if (currentTime - lastShownTime > duration) {
                    toast?.show()
                    lastShownTime = currentTime
                }
            }
        }
    }

    /**
     * Resolves the string resource, then takes show's default-duration path.
     */
    fun showResource(resId: Int) {
        ToastUtils.show(CommonUtils.getStringRes(resId))
    }
}
