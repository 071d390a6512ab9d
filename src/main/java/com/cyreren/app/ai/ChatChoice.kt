/*
 * Wraps one message from a chat completion response.
 */
package com.cyreren.app.ai

data class ChatChoice(val message: ChatMessage)
