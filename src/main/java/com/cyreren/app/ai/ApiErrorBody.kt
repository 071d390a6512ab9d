/*
 * Holds the optional error and message strings of an API error.
 */
package com.cyreren.app.ai

data class ApiErrorBody(val error: String? = null, val message: String? = null)
