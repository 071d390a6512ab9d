/*
 * Bundles an email and a code, both required non-null strings.
 */
package com.cyreren.app.ai

data class VerifyCodeBody(val email: String, val code: String)
