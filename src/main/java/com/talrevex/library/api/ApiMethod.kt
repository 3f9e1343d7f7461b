/*
 * Lists the four request kinds ApiClient can build and send.
 */
package com.talrevex.library.api

internal enum class ApiMethod {
    CHECK, HOLD_CONFIRM, HOLD_CANCEL, RECURRENT
}
