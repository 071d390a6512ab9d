/*
 * Stand-in for the Compose runtime (composer, slot table, state, effects, composition locals) that
 * the screens call under made-up names. It runs the composition for real:
 * groups keep remembered slots by position, a state write recomposes from the root on the main
 * looper, and the emitted nodes are shown with plain Android widgets (see UiNode.kt).
 */
package runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A remembered value told when its slot is dropped or replaced. */
interface Forgettable { fun forget() }

class Group(@JvmField val key: Int) {
    @JvmField val slots = ArrayList<Any?>()
    @JvmField val children = ArrayList<Group>()
}

private class Frame(val group: Group) { var slot = 0; var child = 0 }

/** The composer: one class under every vocabulary's name (the other names extend it). */
open class Composer(@JvmField val composition: Composition) {
    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<UiNode>()
    private val locals = ArrayList<ProvidedValue>()

    internal fun begin(root: Group, rootNode: UiNode) {
        frames.clear(); frames.add(Frame(root)); nodes.clear(); nodes.add(rootNode)
    }

    internal fun finish() {
        while (frames.size > 1) endGroupInternal()
        trim(frames.removeAt(0))
    }

    // Everything recomposes from the root, so nothing is ever skipped.
    open fun isSkipping(): Boolean = false
    open fun skipCurrentGroup() {}

    fun startGroupInternal(key: Int) {
        val f = frames.last()
        val ch = f.group.children
        val g: Group
        if (f.child < ch.size && ch[f.child].key == key) {
            g = ch[f.child]
        } else {
            val j = (f.child until ch.size).firstOrNull { ch[it].key == key }
            if (j != null) { g = ch.removeAt(j); ch.add(f.child, g) } else { g = Group(key); ch.add(f.child, g) }
        }
        f.child++
        frames.add(Frame(g))
    }

    fun endGroupInternal() = trim(frames.removeAt(frames.size - 1))

    /** Opens a group kept outside the slot tree (e.g. a back stack entry's), closed by endGroupInternal. */
    fun startDetachedGroup(group: Group) { frames.add(Frame(group)) }

    private fun trim(f: Frame) {
        val g = f.group
        while (g.children.size > f.child) forgetGroup(g.children.removeAt(g.children.size - 1))
        while (g.slots.size > f.slot) forgetValue(g.slots.removeAt(g.slots.size - 1))
    }

    fun nextSlot(): Any? {
        val f = frames.last()
        val s = f.group.slots
        if (f.slot < s.size) return s[f.slot++]
        s.add(EMPTY); f.slot++
        return EMPTY
    }

    fun updateSlot(value: Any?) {
        val f = frames.last()
        val old = f.group.slots[f.slot - 1]
        f.group.slots[f.slot - 1] = value
        if (old !== value) forgetValue(old)
    }

    /** Compares with the value stored at the next slot and stores the new one. */
    fun changedInternal(value: Any?): Boolean {
        val old = nextSlot()
        if (old == value) return false
        updateSlot(value)
        return true
    }

    fun startReplaceableGroup(key: Int) = startGroupInternal(key)
    fun endGroup(isNode: Boolean) = if (isNode) endNodeInternal() else endGroupInternal()
    fun rememberedValue(): Any? = nextSlot()
    fun updateRememberedValue(value: Any?) = updateSlot(value)

    /** Returns the remembered value at the next slot, made by [init] the first time. */
    fun <T> remember(init: () -> T): T {
        var v = nextSlot()
        if (v === EMPTY) { v = init(); updateSlot(v) }
        @Suppress("UNCHECKED_CAST") return v as T
    }

    // Nodes: a node is a group whose widget is emitted into the current parent node.
    fun startNodeInternal(node: UiNode) {
        startGroupInternal(NODE_KEY)
        nodes.last().children.add(node)
        nodes.add(node)
    }

    fun endNodeInternal() {
        nodes.removeAt(nodes.size - 1)
        endGroupInternal()
    }

    fun currentNode(): UiNode = nodes.last()

    /** Emits a node with no children. */
    fun emit(node: UiNode) = nodes.last().children.add(node)

    // Composition locals.
    fun consume(local: Any?): Any? {
        for (i in locals.indices.reversed()) if (locals[i].local === local) return locals[i].value
        return (local as ProvidedLocal).defaultValue()
    }

    fun <T> provide(values: List<ProvidedValue>, content: () -> T): T {
        locals.addAll(values)
        try { return content() } finally { repeat(values.size) { locals.removeAt(locals.size - 1) } }
    }

    fun context(): Context = composition.context

    companion object {
        @JvmField val EMPTY: Any = D.EmptySlot()
        const val NODE_KEY = 125
        @JvmStatic fun forgetGroup(g: Group) {
            g.children.forEach { forgetGroup(it) }
            g.slots.forEach { forgetValue(it) }
        }
        private fun forgetValue(v: Any?) { if (v is Forgettable) v.forget() }
    }
}

/** One running composition: the root content, its slots, its coroutine scope and its widgets. */
class Composition(@JvmField val context: Context, private val root: ViewGroup, private val content: (Composer, Int) -> Unit) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val rootGroup = Group(0)
    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false
    private var composing = false
    private var disposed = false

    fun compose() {
        if (disposed) return
        if (composing) { invalidate(); return }
        composing = true
        try {
            val c = newComposer(this)
            val rootNode = UiNode(UiNode.ROOT)
            c.begin(rootGroup, rootNode)
            c.provide(listOf(ProvidedValue(platform.StayCluster.LocalContext, context))) { content(c, 3) }
            c.finish()
            ViewBinder.bindRoot(root, rootNode)
        } finally { composing = false }
    }

    fun invalidate() {
        if (scheduled || disposed) return
        scheduled = true
        handler.post { scheduled = false; compose() }
    }

    fun dispose() {
        disposed = true
        all.remove(this)
        scope.cancel()
    }

    companion object {
        private val all = ArrayList<Composition>()
        /** Which composer class the composition runs with (the most derived vocabulary). */
        @JvmStatic fun newComposer(c: Composition): Composer = D.Composer(c)
        @JvmStatic fun start(context: Context, root: ViewGroup, content: (Composer, Int) -> Unit): Composition =
            Composition(context, root, content).also { all.add(it); it.compose() }
        private val main = Handler(Looper.getMainLooper())
        /** Schedules every live composition; a write from another thread is handed to the main looper. */
        @JvmStatic fun invalidateAll() {
            if (Looper.myLooper() != Looper.getMainLooper()) { main.post { invalidateAll() }; return }
            all.toList().forEach { it.invalidate() }
        }
    }
}

/** A state cell: every vocabulary's State/MutableState is this one class. */
class StateCell(value: Any?) : MutableState, state.StateSnapshot, D.MutableState, SnapshotState, core.ValueState, core.BooleanState {
    @Volatile private var v: Any? = value
    override fun getValue(): Any? = v
    override fun setValue(value: Any?) {
        if (v == value) return
        v = value
        Composition.invalidateAll()
    }
}

/** A value a composition local takes inside a provider. */
class ProvidedValue(@JvmField val local: Any?, @JvmField val value: Any?)

/** A launched effect: its key and job; dropped or replaced, it cancels the job. */
class EffectHolder(@JvmField val key: Any?, @JvmField val job: Job) : Forgettable {
    override fun forget() = job.cancel()
}

/** The coroutine scope handed to effect bodies and remembered by screens, in every vocabulary. */
class ScopeSourceImpl(override val coroutineContext: CoroutineContext) : kotlinx.coroutines.CoroutineScope

/** Runs [body] in the composition's scope while the group stays with the same [key]. */
fun Composer.effect(key: Any?, body: suspend CoroutineScope.() -> Unit) {
    val old = nextSlot()
    if (old is EffectHolder && old.key == key) return
    updateSlot(EffectHolder(key, composition.scope.launch { body() }))
}

/** Calls a (scope, continuation) suspend body written in Java. */
suspend fun CoroutineScope.runSuspendBody(block: Function2<Any?, Any?, Any?>): Any? {
    val scope = ScopeSourceImpl(coroutineContext)
    return suspendCoroutineUninterceptedOrReturn { cont -> block.invoke(scope, cont) }
}

fun collectAsState(flow: Flow<*>, composer: Composer): MutableState {
    composer.startGroupInternal(-1439883919)
    val cell = composer.remember { StateCell((flow as? StateFlow<*>)?.value) }
    composer.effect(flow) { flow.collect { cell.setValue(it) } }
    composer.endGroupInternal()
    return cell
}

fun LaunchedEffect(composer: Composer, block: Function2<Any?, Any?, Any?>, key: Any?) {
    composer.startGroupInternal(1036442245)
    composer.effect(key) { runSuspendBody(block) }
    composer.endGroupInternal()
}

fun provideLocals(value: ProvidedValue, content: Any?, composer: Composer, changed: Int) {
    composer.startGroupInternal(-1390796515)
    @Suppress("UNCHECKED_CAST")
    composer.provide(listOf(value)) { (content as Function2<Any?, Any?, Any?>).invoke(composer, 0) }
    composer.endGroupInternal()
}

fun rememberAppScope(composer: Composer): kotlinx.coroutines.CoroutineScope =
    ScopeSourceImpl(composer.composition.scope.coroutineContext + Job(composer.composition.scope.coroutineContext[Job]))
