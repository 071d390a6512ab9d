/* Stand-ins for Navigation's controller saver: the save function and the controller factory. */
package navsaver

import android.content.Context
import app.navigation.NavController

/** Saves a controller's state (nothing outlives the activity here). */
object SavedStateSaver : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, controller: Any?): Any? = null
}

/** Makes the navigation controller for [context]. */
class ContextProvider(private val context: Context, private val id: Int) : Function0<Any?> {
    override fun invoke(): Any? = NavController(context)
}
