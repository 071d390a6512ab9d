/*
 * Formats a minute count as an English "ago" phrase, wrapped as a one-argument Kotlin function
 * reference to UiStrings.pluralMinutesEn.
 */
package app.i18n;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PluralMinutesEn extends FunctionReferenceImpl implements Function1 {
   public static final PluralMinutesEn INSTANCE = new PluralMinutesEn(1, UiStrings.class, "pluralMinutesEn", "pluralMinutesEn(J)Ljava/lang/String;", 1);

   public PluralMinutesEn(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      // Only exactly 1 takes the singular, so 0 gives "0 minutes ago" and 5 gives "5 minutes ago".
      long minutes = ((Number) o).longValue();
      return minutes == 1L ? "1 minute ago" : minutes + " minutes ago";
   }
}
