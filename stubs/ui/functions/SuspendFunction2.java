/* Stand-in: Kotlin's Function2 (also suspend lambdas' shape) under the name `functions.SuspendFunction2`. */
package functions;

public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
