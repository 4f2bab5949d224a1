package app.user.login.state

import com.cs.bd.jaltanor.data.bean.account.UserInfoBean

/**
 * Only ErrorState and SuccessState carry data. The rest are singletons, so match them with is or when.
 */
sealed class LoginState {
    // 状态：加载中
    object LoadingState : LoginState()

    // 状态：加载时间超时
    object TimeoutState : LoginState()

    object CancelledState : LoginState()

    // 状态：完成
    data class ErrorState(val code: Int?, val msg: String?) : LoginState() {
        /**
         * code and msg may both be null and then print as "null".
         */
        override fun toString(): String {
            return "ErrorState(code=$code, msg=$msg)"
        }
    }

    // 状态：完成
    data class SuccessState(val userInfo: UserInfoBean) : LoginState() {
        /**
         * Embeds UserInfoBean's own toString output.
         */
        override fun toString(): String {
            return "SuccessState(userInfo=$userInfo)"
        }
    }

    // 状态：空闲
    object IdleState : LoginState()

    // 状态：取消
    object DismissedState : LoginState()
}
