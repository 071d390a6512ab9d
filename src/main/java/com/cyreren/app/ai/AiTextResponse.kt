/*
 * Holds an AI reply's text, defaulting to an empty string.
 */
package com.cyreren.app.ai

data class AiTextResponse(val text: String = "")
