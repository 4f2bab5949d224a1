/*
 * Receives the result of an API request for PreDorbeRenActivity. Every outcome hides the loading
 * indicator, and only a success also stores the data as funcInfoList, cast to
 * ArrayList<FunctionInfo>.
 */
package app.dorberen.listener

import app.net.api.ApiListener
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity

class DorbeRenRequestCallback(private val activity: PreDorbeRenActivity) : ApiListener {
    override fun <T> onSuccess(data: T) {
        activity.showLoading(false)
        activity.funcInfoList = data as ArrayList<FunctionInfo>
    }

    /**
     * The error text is not shown, and funcInfoList keeps whatever value it had before.
     */
    override fun onFailure(errorMessage: String) {
        activity.showLoading(false)
    }

    override fun onEmpty() {
        // An empty result hides loading, as every other outcome does.
        activity.showLoading(false)
    }

    override fun onMessage(message: String) {
        activity.showLoading(false)
    }
}
