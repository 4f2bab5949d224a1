/*
 * Exposes an observable unlock ProcessState for screens to read and update.
 */
package com.cs.bd.jaltanor.func.calbetor.viewmodel

import androidx.lifecycle.ViewModel
import com.cs.bd.jaltanor.util.kit.mutableLiveData

class FuncUnlockViewModel : ViewModel() {

    val unlockState = mutableLiveData<ProcessState>()

}
