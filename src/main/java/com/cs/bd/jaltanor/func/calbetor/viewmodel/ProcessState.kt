package com.cs.bd.jaltanor.func.calbetor.viewmodel

/**
 * Progress of unlocking a function (FuncUnlockViewModel.unlockState).
 */
enum class ProcessState {
    IDLE,
    PROCESSING,
    SUCCESS,
    FAILED
}
