package com.cs.bd.jaltanor.util.kit

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a new, untyped LiveData instance.
 */
val MutableLiveDataFactory: () -> MutableLiveData<Any?> = { MutableLiveData() }
