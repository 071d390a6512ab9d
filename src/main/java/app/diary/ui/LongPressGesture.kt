package app.diary.ui

/**
 * Reads the threshold once, before the block runs; the block keeps that value.
 */
suspend fun detectLongPress(scope: f0.E_2, onLongPress: () -> Unit) {
    // The threshold read from the scope goes, with the callback, into the inner block.
    val threshold = k0.f_2.y(scope).C.a()
    n.Q_2.f(scope) { runWithThreshold(onLongPress, threshold) }
}
