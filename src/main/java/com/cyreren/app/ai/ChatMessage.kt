/*
 * One chat entry pairing a role with its text.
 */
package com.cyreren.app.ai

data class ChatMessage(val role: String, val content: String)
