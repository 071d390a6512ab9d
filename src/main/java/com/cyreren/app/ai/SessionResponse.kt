/*
 * Pairs a session token with an email, each constructor parameter having a default.
 */
package com.cyreren.app.ai

data class SessionResponse(val token: String = "", val email: String = "")
