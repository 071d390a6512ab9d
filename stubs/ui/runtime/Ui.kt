/*
 * Stand-in for Compose's layout, foundation and Material 3 pieces, in one vocabulary that the
 * names the screens call (B.*, material.*, y1.*, …) delegate to: each piece emits a UiNode.
 */
package runtime

/** A modifier: the changes it makes to the node it is applied to. Every vocabulary's Modifier. */
open class ModifierChain(@JvmField val parts: List<(UiNode) -> Unit>) {
    fun then(other: Any?): ModifierChain =
        if (other is ModifierChain && other.parts.isNotEmpty()) ModifierChain(parts + other.parts) else this

    fun applyTo(node: UiNode) = parts.forEach { it(node) }

    companion object {
        @JvmField val NONE = ModifierChain(emptyList())
        @JvmStatic fun of(modifier: Any?, part: (UiNode) -> Unit): ModifierChain =
            (modifier as? ModifierChain ?: NONE).then(ModifierChain(listOf(part)))
    }
}

/** The receiver handed to row, column, box and lazy-item content, in every vocabulary. */
open class LayoutScope : p.RowScope, p.ColumnScope, q.LazyItemScope, layout.RowScopeLayout

/** The receiver of a lazy list's content: the items it declares, composed in order. */
class LazyItems {
    internal val entries = ArrayList<Pair<Any?, (Composer) -> Unit>>()

    /** One item: content(itemScope, composer, changed). */
    fun item(key: Any?, content: Any?) { entries.add(key to { c -> Ui.content(content, c) }) }

    /** [count] items: itemContent(itemScope, index, composer, changed), keyed by key(index) when given. */
    @Suppress("UNCHECKED_CAST")
    fun items(count: Int, key: Function1<Any?, Any?>?, itemContent: Function4<Any?, Any?, Any?, Any?, Any?>) {
        for (i in 0 until count) entries.add(key?.invoke(i) to { c -> itemContent.invoke(Ui.SCOPE, i, c, 0) })
    }
}

/** A composable lambda: a group keyed by [key] around the block, called with any receiver. */
open class ComposableLambda(@JvmField val key: Int, @JvmField var block: Any?) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = run(null, null, p1 as Composer, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = run(p1, null, p2 as Composer, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = run(p1, p2, p3 as Composer, p4)

    @Suppress("UNCHECKED_CAST")
    private fun run(a: Any?, b: Any?, c: Composer, changed: Any?): Any? {
        c.startGroupInternal(key)
        try {
            return when (val f = block) {
                is Function4<*, *, *, *, *> -> (f as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(a, b, c, changed)
                is Function3<*, *, *, *> -> (f as Function3<Any?, Any?, Any?, Any?>).invoke(a ?: Ui.SCOPE, c, changed)
                else -> (f as Function2<Any?, Any?, Any?>).invoke(c, changed)
            }
        } finally { c.endGroupInternal() }
    }
}

object Ui {
    @JvmField val SCOPE = LayoutScope()

    /** Calls composable content, with the layout scope when it takes one. */
    @JvmStatic @JvmOverloads @Suppress("UNCHECKED_CAST")
    fun content(content: Any?, c: Composer, scope: Any? = SCOPE) {
        when (content) {
            null -> {}
            is ComposableLambda -> content.invoke(scope, c, 0)
            is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, c, 0)
            else -> (content as Function2<Any?, Any?, Any?>).invoke(c, 0)
        }
    }

    /** Emits a node of [kind] with [modifier], composing [children] inside it. */
    @JvmStatic @JvmOverloads
    fun node(c: Composer, kind: String, modifier: Any?, children: Any? = null, setup: (UiNode) -> Unit = {}): UiNode {
        val n = UiNode(kind)
        (modifier as? ModifierChain)?.applyTo(n)
        setup(n)
        c.startNodeInternal(n)
        content(children, c)
        c.endNodeInternal()
        return n
    }

    @JvmStatic fun text(c: Composer, text: CharSequence?, modifier: Any?, color: Long) =
        node(c, UiNode.TEXT, modifier) { it.text = text; it.color = color }

    @JvmStatic fun button(c: Composer, onClick: Function0<*>?, modifier: Any?, enabled: Boolean, content: Any?) =
        node(c, UiNode.BUTTON, modifier, content) { it.onClick = onClick; it.enabled = enabled }

    @JvmStatic fun iconButton(c: Composer, onClick: Function0<*>?, modifier: Any?, enabled: Boolean, content: Any?) =
        node(c, UiNode.ICON_BUTTON, modifier, content) { it.onClick = onClick; it.enabled = enabled }

    @JvmStatic fun icon(c: Composer, description: String?, modifier: Any?) =
        node(c, UiNode.ICON, modifier) { it.description = description }

    /** A text field: [label] and [placeholder] are composable content whose text becomes the hint. */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun field(c: Composer, value: String?, onValueChange: Function1<*, *>?, modifier: Any?, enabled: Boolean, label: Any?, placeholder: Any?) {
        val hint = UiNode(UiNode.COLUMN)
        c.startNodeInternal(hint); content(label, c); content(placeholder, c); c.endNodeInternal()
        c.currentNode().children.remove(hint)
        node(c, UiNode.FIELD, modifier) {
            it.text = value; it.enabled = enabled; it.onValue = onValueChange as Function1<Any?, *>?
            it.description = hint.allText().ifEmpty { null }
        }
    }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun toggle(c: Composer, checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Any?, enabled: Boolean) =
        node(c, UiNode.SWITCH, modifier) { it.checked = checked; it.onValue = onCheckedChange as Function1<Any?, *>?; it.enabled = enabled }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun slider(c: Composer, value: Float, onValueChange: Function1<*, *>?, modifier: Any?, enabled: Boolean,
               from: Float, to: Float, steps: Int, onFinished: Function0<*>?) =
        node(c, UiNode.SLIDER, modifier) {
            it.value = value; it.onValue = onValueChange as Function1<Any?, *>?; it.enabled = enabled
            it.from = from; it.to = to; it.steps = steps; it.onDone = onFinished
        }

    /** A lazy column: every item the content declares, in a scrolling column, each in a group of its key. */
    @JvmStatic
    fun lazyColumn(c: Composer, modifier: Any?, content: Function1<Any?, Any?>) {
        val items = LazyItems()
        content.invoke(items)
        val n = UiNode(UiNode.SCROLL)
        (modifier as? ModifierChain)?.applyTo(n)
        c.startNodeInternal(n)
        for ((i, e) in items.entries.withIndex()) {
            c.startGroupInternal(e.first?.hashCode() ?: i)
            e.second(c)
            c.endGroupInternal()
        }
        c.endNodeInternal()
    }

    /** A dialog shown over the screen; a tap outside it calls [onDismiss]. */
    @JvmStatic fun dialog(c: Composer, onDismiss: Function0<*>?, content: () -> Unit) {
        val n = UiNode(UiNode.DIALOG)
        n.onClick = onDismiss
        c.startNodeInternal(n)
        content()
        c.endNodeInternal()
    }

    /** Scaffold: top bar, then the body filling the rest, given its padding. */
    @JvmStatic fun scaffold(c: Composer, modifier: Any?, topBar: Any?, bottomBar: Any?, body: Any?, padding: Any?) {
        val column = UiNode(UiNode.COLUMN).also { it.fillWidth = true; it.fillHeight = true }
        (modifier as? ModifierChain)?.applyTo(column)
        c.startNodeInternal(column)
        content(topBar, c)
        val bodyNode = UiNode(UiNode.BOX).also { it.fillWidth = true; it.weight = 1f }
        c.startNodeInternal(bodyNode); content(body, c, padding); c.endNodeInternal()
        content(bottomBar, c)
        c.endNodeInternal()
    }

    /** Top app bar: navigation icon, title and actions in one row. */
    @JvmStatic fun topBar(c: Composer, title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?) {
        val row = UiNode(UiNode.ROW).also { it.fillWidth = true }
        (modifier as? ModifierChain)?.applyTo(row)
        c.startNodeInternal(row)
        content(navigationIcon, c)
        val t = UiNode(UiNode.BOX).also { it.weight = 1f }
        c.startNodeInternal(t); content(title, c); c.endNodeInternal()
        content(actions, c)
        c.endNodeInternal()
    }
}
