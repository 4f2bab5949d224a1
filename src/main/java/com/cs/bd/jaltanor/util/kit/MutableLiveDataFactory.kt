package com.cs.bd.jaltanor.util.kit

import androidx.lifecycle.MutableLiveData

/**
 * Each call gives a new LiveData of type T, made when first read.
 */
fun <T> mutableLiveData(): Lazy<MutableLiveData<T>> = lazy { MutableLiveData<T>() }
