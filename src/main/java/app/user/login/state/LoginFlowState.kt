package app.user.login.state

/**
 * 流程修改状态
 */
sealed class LoginFlowState {

    /**
     * 从头开始的新流程
     */
    object StartState : LoginFlowState()

    /**
     * 中断后继续
     */
    object ResumeState : LoginFlowState()
}
