/*
 * Turns a saved-place count into an English label, wrapped as a one-argument Kotlin function
 * reference to UiStrings.savedPlacesCountEn.
 */
package app.i18n;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SavedPlacesCountEn extends FunctionReferenceImpl implements Function1 {
   public static final SavedPlacesCountEn INSTANCE = new SavedPlacesCountEn(1, UiStrings.class, "savedPlacesCountEn", "savedPlacesCountEn(I)Ljava/lang/String;", 1);

   public SavedPlacesCountEn(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      int count = ((Number) o).intValue();
      // Zero gets wording with no number in it. Every value other than 0 and 1, negatives
      // included, takes the plural, for example "3 places".
      if (count != 0) {
         if (count != 1) {
            return count + " places";
         } else {
            return "1 place";
         }
      } else {
         return "None yet";
      }
   }
}
