@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k

import D.c1_2
import D.f1_2
import D.t0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import l.g0_2

/**
 * A suspend lambda of arity 2. Its first argument, stored in l by create, is the scope handed to
 * the collector.
 */
class n_2(
    transition: g0_2?,
    targetState: D.g0_2?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var k: Int = 0
    @JvmField var l: Any? = null
    @JvmField val m: g0_2? = transition
    @JvmField val n: f1_2? = targetState

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val state = this.n as D.g0_2?
        val copy = n_2(m, state, completion as Continuation<Any?>)
        copy.l = value
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as t0_2?, p2 as Continuation<*>) as n_2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = k
        // Label 0 starts collecting. Label 1 is the only resume point and just rethrows any
        // failure held in result, and any other label throws.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = l as t0_2?
            val transition = this.m
            val stateReader = m_2(transition, 0)
            val snapshotProducer = c1_2(stateReader, null)
            val flow = C1.h_2(snapshotProducer, 2)
            val collector = Z2.f_2(scope, transition, n as D.g0_2?, 3)
            // k is set to 1 before collect, so a resume after suspending takes the label-1 path
            // instead of starting a second collection.
            k = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
