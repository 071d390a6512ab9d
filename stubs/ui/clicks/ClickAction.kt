/* Stand-in: Kotlin's Function0 under the name `clicks.ClickAction` (functions.Function0 is one). */
package clicks

interface ClickAction : functions.NoArgFunction
