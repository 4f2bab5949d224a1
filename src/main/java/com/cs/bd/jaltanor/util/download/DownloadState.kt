/*
 * States posted in TaskData; downloads reach SUCCESS, then COMPLETE once any unzip finishes.
 */
package com.cs.bd.jaltanor.util.download

enum class DownloadState {
    INIT,
    PREPARE,
    PREPARE_COMPLETE,
    RUNNING,
    WAITING,
    STOP,
    FAILED,
    SUCCESS,
    CANCEL,
    RUNNING_UNZIP,
    COMPLETE
}
