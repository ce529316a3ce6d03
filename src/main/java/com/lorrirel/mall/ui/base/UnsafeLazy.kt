package com.lorrirel.mall.ui.base

/** A lazy value for main-thread use only: no synchronization. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
