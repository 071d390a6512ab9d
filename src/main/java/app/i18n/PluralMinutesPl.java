/*
 * Formats a minute count as a Polish "ago" phrase using one of three plural forms, wrapped as a
 * one-argument Kotlin function reference to UiStrings.pluralMinutesPl.
 */
package app.i18n;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PluralMinutesPl extends FunctionReferenceImpl implements Function1 {
   public static final PluralMinutesPl INSTANCE = new PluralMinutesPl(1, UiStrings.class, "pluralMinutesPl", "pluralMinutesPl(J)Ljava/lang/String;", 1);

   public PluralMinutesPl(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      long minutes = ((Number) o).longValue();
      String result;
      if (minutes == 1L) {
         result = "1 minutę temu";
      } else {
         // Polish plural: last digit 2-4, except 12-14, takes the "few" form.
         long remainder = minutes % 10L;
         // Worked cases: 22 has remainder 2 and 22 mod 100 is outside 12-14, so it gives "22
         // minuty temu"; 12 fails the second test and gives "12 minut temu". A negative count
         // keeps a negative remainder, so it also falls through to "minut".
         if (2L <= remainder && remainder < 5L) {
            remainder = minutes % 100L;
            if (12L > remainder || remainder >= 15L) {
               return minutes + " minuty temu";
            }
         }

         result = minutes + " minut temu";
      }

      return result;
   }
}
