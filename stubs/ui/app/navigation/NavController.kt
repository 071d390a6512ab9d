/*
 * Stand-in for Jetpack Navigation's controller, back stack entries, navigate options and graph
 * builder under the names app/nav and app/navigation use. Routes are strings with `{arg}` path
 * segments and `name={arg}` query arguments; the back stack is state, so navigating recomposes.
 */
package app.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import runtime.Composer
import runtime.Group
import runtime.StateCell

/** A destination (named by a library branch of StateUpdateLambda). */
class NavDestination(@JvmField val id: Int)

/** A navigator type (only its name is used). */
abstract class PendingDeparture

/** The navigation graph inflater (only built by a library branch). */
class GraphInflater

/** popUpTo / singleTop options a navigate call's builder fills in. */
class NavigateBuilder {
    @JvmField var popUpToRoute: String? = null
    @JvmField var popUpToId = -1
    @JvmField var inclusive = false
    @JvmField var launchSingleTop = false
}

class NavBackStackEntry(@JvmField val id: Int, @JvmField val route: String, private val arguments: Bundle?) {
    @JvmField var hostLifecycleState = Lifecycle.State.INITIALIZED
    fun getArguments(): Bundle? = arguments
    /** Moves the entry to its host's lifecycle state (entries have no lifecycle of their own here). */
    fun updateState() {}
}

/** The graph a NavHost's builder declares: each route with its content (scope, entry, composer, changed). */
class NavGraphBuilder(@JvmField var startDestination: String?) {
    @JvmField val destinations = LinkedHashMap<String, Function4<Any?, Any?, Any?, Any?, Any?>>()

    fun composable(route: String, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
        destinations[route] = content
        if (startDestination == null) startDestination = route
    }

    /** The declared route [route] matches, with the arguments it carries. */
    fun match(route: String): Pair<String, Bundle>? {
        val (path, query) = split(route)
        for (pattern in destinations.keys) {
            val (p, q) = split(pattern)
            val want = p.split('/'); val got = path.split('/')
            if (want.size != got.size) continue
            val args = Bundle()
            val ok = want.indices.all { i ->
                val w = want[i]
                if (w.startsWith("{") && w.endsWith("}")) { args.putString(w.trim('{', '}'), Uri.decode(got[i])); true } else w == got[i]
            }
            if (!ok) continue
            val given = pairs(query)
            for ((name, value) in pairs(q)) given[name]?.let { args.putString(value.trim('{', '}'), it) }
            return pattern to args
        }
        return null
    }

    private fun split(route: String): Pair<String, String> =
        route.indexOf('?').let { if (it < 0) route to "" else route.substring(0, it) to route.substring(it + 1) }

    private fun pairs(query: String): Map<String, String> = query.split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=') to Uri.decode(it.substringAfter('=', "")) }
}

class NavController(@JvmField val context: Context) {
    @JvmField val navigatorProvider: Any = Any()
    @JvmField val destinationsById = HashMap<Int, NavDestination>()
    @JvmField var hostLifecycleState = Lifecycle.State.INITIALIZED
    @JvmField var graph: NavGraphBuilder? = null
    /** The back stack; [version] changes with it, so navigating recomposes. */
    @JvmField val backQueue = ArrayList<NavBackStackEntry>()
    private val version = StateCell(0)
    private var nextId = 1
    private val groups = HashMap<Int, Group>()

    /** The slots of [entry]'s content, kept while the entry is on the back stack. */
    fun groupOf(entry: NavBackStackEntry): Group = groups.getOrPut(entry.id) { Group(entry.id) }

    /** The system back pops the back stack while it holds more than the start destination, as NavHost's back handler does. */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() { popBackStack() }
    }.also { (context as? ComponentActivity)?.run { onBackPressedDispatcher.addCallback(this, it) } }

    private fun setBackStack(list: List<NavBackStackEntry>) {
        val ids = list.map { it.id }.toSet()
        for (id in groups.keys.filter { it !in ids }) groups.remove(id)?.let { Composer.forgetGroup(it) }
        backQueue.clear(); backQueue.addAll(list)
        backCallback.isEnabled = list.size > 1
        version.setValue(version.getValue() as Int + 1)
    }

    fun getBackStack(): List<NavBackStackEntry> = backQueue.toList()

    fun getCurrentEntry(): NavBackStackEntry? = getBackStack().lastOrNull()

    /** Called by the host on each composition; the first graph puts its start route on the stack. */
    fun setGraph(g: NavGraphBuilder) {
        graph = g
        if (getBackStack().isEmpty()) {
            val start = g.startDestination ?: return
            val (route, args) = g.match(start) ?: return
            backQueue.add(NavBackStackEntry(nextId++, route, args))
        }
    }

    fun content(entry: NavBackStackEntry): Function4<Any?, Any?, Any?, Any?, Any?>? = graph?.destinations?.get(entry.route)

    fun navigate(route: String) = navigate(route, null)

    fun navigate(route: String, options: Function1<Any?, Any?>?) {
        val (pattern, args) = graph?.match(route)
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
        val opts = NavigateBuilder()
        options?.invoke(opts)
        var list = getBackStack()
        opts.popUpToRoute?.let { r ->
            val i = list.indexOfLast { it.route == r }
            if (i >= 0) list = list.subList(0, if (opts.inclusive) i else i + 1)
        }
        if (!(opts.launchSingleTop && list.lastOrNull()?.route == pattern)) list = list + NavBackStackEntry(nextId++, pattern, args)
        setBackStack(list)
    }

    /** Pops the top entry; the start destination stays. */
    fun popBackStack(): Boolean {
        val list = getBackStack()
        if (list.size <= 1) return false
        setBackStack(list.dropLast(1))
        return true
    }

    fun navigateDefault(): Boolean = popBackStack()

    /** Navigates to the entry's route (the library branch that calls this is never run). */
    fun navigateInternal(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, extras: Any?) = navigate(entry.route)

    companion object {
        @JvmStatic @Suppress("UNCHECKED_CAST")
        fun navigate(navController: NavController, route: String, options: Any?, mask: Int) =
            navController.navigate(route, options as Function1<Any?, Any?>?)
    }
}
