/* Stand-in: Kotlin's Function4, whose invoke is named renderComposable here (navigation destination content). */
package functions;

public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object renderComposable(Object scope, Object entry, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return renderComposable(scope, entry, composer, changed);
    }
}
