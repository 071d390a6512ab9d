/*
 * Request body carrying only an email address for an auth call.
 */
package com.cyreren.app.ai

data class AuthEmailBody(val email: String)
