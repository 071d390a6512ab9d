package u3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

class q_2(
    requestFactory: O_2,
    requestBuilder: f3.d_2,
    responseConverter: l_2,
    val d: f_2,
    val e: Boolean,
) : r_2(requestFactory, requestBuilder, responseConverter) {
    override fun a(instance: z, args: Array<Any?>): Any? {
        val call = d.d(instance) as d_2
        // A suspend call receives its continuation as the last argument.
        val continuation = args[args.size - 1] as Continuation<Any?>
        try {
            if (e) {
                // Suspends on a cancellable continuation that the enqueued callback resumes.
                val cancellable = W2.g_2(1, continuation.intercepted())
                cancellable.s()
                cancellable.u(t_2(call, 1))
                call.a(u_2(cancellable, 1))
                return cancellable.r()
            }
            return X_2.b(call, continuation)
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Other throwables go to the continuation, so the caller awaits resumption instead of
            // a direct result.
            X_2.q(e, continuation)
            return COROUTINE_SUSPENDED
        }
    }
}
