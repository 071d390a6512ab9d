/* Stand-in: kotlin.ResultKt.throwOnFailure under the name `results.CardComposables`. */
package results;

public final class CardComposables {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
