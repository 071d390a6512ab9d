/* Stand-in for the saved-state registry's started flag under the name `tracking.ForegroundTracker` (named by a library branch of LifecycleCallbackHandler). */
package tracking

class ForegroundTracker { @JvmField var started = false }
