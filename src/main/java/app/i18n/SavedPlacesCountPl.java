/*
 * Turns a saved-place count into a Polish label with its own zero text and three plural forms,
 * wrapped as a one-argument Kotlin function reference to UiStrings.savedPlacesCountPl.
 */
package app.i18n;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SavedPlacesCountPl extends FunctionReferenceImpl implements Function1 {
   public static final SavedPlacesCountPl INSTANCE = new SavedPlacesCountPl(1, UiStrings.class, "savedPlacesCountPl", "savedPlacesCountPl(I)Ljava/lang/String;", 1);

   public SavedPlacesCountPl(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      int count = ((Number) o).intValue();
      String result;
      if (count == 0) {
         result = "Na razie pusto";
      } else if (count == 1) {
         result = "1 miejsce";
      } else {
         // Polish plural: last digit 2-4, except 12-14, takes the "few" form.
         int remainder = count % 10;
         // Traced: 3 and 24 give "miejsca". 13 has remainder 3, but 13 mod 100 lies in 12-14, so
         // 13 gives "miejsc", as 5 and 11 do.
         if (2 <= remainder && remainder < 5) {
            remainder = count % 100;
            if (12 > remainder || remainder >= 15) {
               return count + " miejsca";
            }
         }

         result = count + " miejsc";
      }

      return result;
   }
}
