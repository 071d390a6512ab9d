/* Stand-in for Jetpack Navigation's NavHost under the name `location.LocationServiceStarter.start`. */
package location

import app.calendar.NavigationScope
import app.navigation.NavController
import app.navigation.NavGraphBuilder
import runtime.Composer

object LocationServiceStarter {
    private val scope = object : NavigationScope {}

    /** Declares the graph with [builder] and shows the top back stack entry's content. */
    @JvmStatic
    fun start(navController: NavController, startDestination: String?, modifier: Any?, contentAlignment: Any?, route: Any?,
              enterTransition: Any?, exitTransition: Any?, popTransition: Any?, builder: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startGroupInternal(-1579360880)
        val graph = NavGraphBuilder(startDestination)
        builder.invoke(graph)
        navController.setGraph(graph)
        val entry = navController.getCurrentEntry()
        if (entry != null) {
            composer.startDetachedGroup(navController.groupOf(entry))
            navController.content(entry)?.invoke(scope, entry, composer, 0)
            composer.endGroupInternal()
        }
        composer.endGroupInternal()
    }
}
