/*
 * Supplies the English text table as a no-argument function; each call reads UiStrings.english,
 * and INSTANCE is the shared provider.
 */
package app.i18n;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStringsProvider extends Lambda implements Function0 {
   public static final DefaultStringsProvider INSTANCE = new DefaultStringsProvider(0);

   public DefaultStringsProvider(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return UiStrings.english;
   }
}
