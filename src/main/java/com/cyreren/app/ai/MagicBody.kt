package com.cyreren.app.ai

/** Request body carrying a token. */
internal data class MagicBody(val token: String)
