/*
 * Stand-in for activity-compose's setContent: runs the root composable (composer, changed) in the
 * activity and shows it with Android widgets (see runtime.Composition).
 */
package androidx.activity.compose

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import runtime.Composition

fun ComponentActivity.setContent(content: (Any?, Any?) -> Any?) {
    val root = FrameLayout(this)
    window.setContentView(root)
    val composition = Composition.start(this, root) { c, changed -> content(c, changed) }
    lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) composition.dispose() })
}
