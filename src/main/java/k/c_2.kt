package k

import B.e1_2
import D.b0_2
import D.f1_2
import D.g0_2
import i0.V_2
import i0.Y_2
import kotlin.jvm.internal.Lambda
import v.d0_2
import v.r0_2

/**
 * One three-argument lambda class holding three bodies, selected by variant. Variants 0 and 1
 * return Unit, and any other value returns a P.l_2? result. Each body casts the four captures to
 * different types, so a capture of the wrong type fails only when its own branch runs.
 */
class c_2(
    firstCapture: Any?,
    secondCapture: Any?,
    thirdCapture: Any?,
    fourthCapture: Any?,
    variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @JvmField val k: Int = variant
    @JvmField val l_3: Any? = firstCapture
    @JvmField val m: Any? = secondCapture
    @JvmField val n: Any? = thirdCapture
    @JvmField val o: Any? = fourthCapture

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (k) {
            0 -> {
                val visibilityScope = p1 as o_2?
                val composer = p2 as D.s_2
                val changed = (p3 as Number).toInt()
                // The 0xe bits of changed are filled in only when the caller left them all zero: 4
                // if g(visibilityScope) is true, otherwise 2. For example, changed 0 with g false
                // gives dirty 2, and changed 6 stays 6.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(visibilityScope)) 4 else 2) else changed
                // U() runs alone only when the 0x5b bits equal exactly 18 and G() is true; in that
                // case no capture is cast or read.
                if ((dirty and 0x5b) == 18 && composer.G()) {
                    composer.U()
                } else {
                    val stateHolder = this.n as N.s_2?
                    val targetState = this.m
                    val transitionScope = this.l_3 as k_2
                    D.u_2.c(visibilityScope, M.h_2(stateHolder, targetState, transitionScope, 6), composer)
                    val sizeMap = transitionScope.d
                    // This overwrites the entry for targetState on every pass that reaches it, so
                    // the map holds the latest p_2.a rather than the first one.
                    sizeMap.put(targetState, (visibilityScope as p_2).a)
                    // Each a0 here is matched by exactly one t(false) further down; keep the pairs
                    // together when adding or removing steps.
                    composer.a0(-492369756)
                    var rememberedScope = composer.P()
                    // h_2 is built only when P() yields the D.l_2.a marker; on any other value the
                    // earlier instance is reused.
                    if (rememberedScope === D.l_2.a) {
                        rememberedScope = h_2()
                        composer.m0(rememberedScope)
                    }
                    composer.t(false)
                    val contentScope = rememberedScope as h_2
                    (this.o as K2.g_2).c(contentScope, targetState, composer, 0)
                }
                return Unit
            }
            1 -> {
                val stateHolder = p1 as M.c_2?
                val composer = p2 as D.s_2
                (p3 as Number).toInt()
                composer.a0(-492369756)
                var rememberedFactory = composer.P()
                val empty: b0_2 = D.l_2.a
                if (rememberedFactory === empty) {
                    val itemProvider = this.o as f1_2? as g0_2?
                    val providerLambda = e1_2(itemProvider, 3)
                    rememberedFactory = r.n_2(stateHolder, providerLambda)
                    composer.m0(rememberedFactory)
                }
                composer.t(false)
                val itemFactory = rememberedFactory as r.n_2
                composer.a0(-492369756)
                var rememberedLayoutState = composer.P()
                if (rememberedLayoutState === empty) {
                    val reusePolicy = G1.e_2(itemFactory)
                    rememberedLayoutState = Y_2(reusePolicy)
                    composer.m0(rememberedLayoutState)
                }
                composer.t(false)
                val layoutState = rememberedLayoutState as Y_2
                composer.a0(-1523807258)
                val prefetchState = this.l_3 as M_2?
                if (prefetchState != null) {
                    y1.v_2.c(prefetchState, itemFactory, layoutState, composer, 576)
                }
                composer.t(false)
                composer.a0(511388516)
                // Both g calls always run, because Kotlin's Boolean `or` does not short-circuit,
                // so measurePolicy reaches g even when the factory already changed.
                val factoryChanged = composer.g(itemFactory)
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = this.n as Function2<Any?, Any?, Any?>?
                val anyChanged = factoryChanged or composer.g(measurePolicy)
                var rememberedPolicy = composer.P()
                // The policy is rebuilt when either g call reports a change, or on the first pass
                // when the slot still holds the marker.
                if (anyChanged || rememberedPolicy === empty) {
                    rememberedPolicy = B.D_2(12, itemFactory, measurePolicy)
                    composer.m0(rememberedPolicy)
                }
                composer.t(false)
                @Suppress("UNCHECKED_CAST")
                val layoutPolicy = rememberedPolicy as Function2<Any?, Any?, Any?>?
                V_2.c(layoutState, this.m as P.l_2?, layoutPolicy, composer, 8)
                return Unit
            }
            else -> {
                val modifier = p1 as P.l_2?
                val composer = p2 as D.s_2
                (p3 as Number).toInt()
                composer.a0(1634330012)
                composer.a0(-492369756)
                var rememberedAnimatable = composer.P()
                if (rememberedAnimatable === D.l_2.a) {
                    rememberedAnimatable = l.d_2.a(1.0f)
                    composer.m0(rememberedAnimatable)
                }
                composer.t(false)
                val animatable = rememberedAnimatable as l.c_2
                val kind = this.l_3 as V.m_2?
                val applies = !(kind is V.G_2 && kind.a == V.q_2.f)
                val result: P.l_2?
                if ((this.m as r0_2).b() && s0.w_2.b((this.n as y0.u_2).b) && applies) {
                    val wrapped = this.n as y0.u_2
                    val size = wrapped.b
                    val boxedSize = s0.w_2(size)
                    val effect = d0_2(animatable, null)
                    D.u_2.e(wrapped.a, boxedSize, effect, composer)
                    val transition = this.m as r0_2
                    val drawBlock = this.o as y0.p_2?
                    result = androidx.compose.ui.draw.a_2.c(modifier, H0.k_2(animatable, drawBlock, wrapped, transition, kind, 5))
                } else {
                    result = P.i_2.b
                }
                composer.t(false)
                return result
            }
        }
    }
}
