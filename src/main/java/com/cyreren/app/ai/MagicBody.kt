package com.cyreren.app.ai

/** Request body carrying a token. */
data class MagicBody(val token: String)
