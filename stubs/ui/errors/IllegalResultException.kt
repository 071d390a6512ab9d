/* Stand-in: kotlin.NoWhenBranchMatchedException under the name `errors.IllegalResultException`. */
package errors

class IllegalResultException : NoWhenBranchMatchedException()
