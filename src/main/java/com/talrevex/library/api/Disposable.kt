/*
 * Declares a dispose operation and a check of the disposed state.
 */
package com.talrevex.library.api

interface Disposable {
    fun dispose()
    fun isDisposed(): Boolean
}
