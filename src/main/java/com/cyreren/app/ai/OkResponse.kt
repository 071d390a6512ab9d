package com.cyreren.app.ai

/** Response holding only an `ok` flag. */
data class OkResponse(val ok: Boolean = false)
