package app.i18n;

import K2.a_2;
import L2.j_2;

public final class DefaultStringsProvider extends j_2 implements a_2 {
   public static final DefaultStringsProvider INSTANCE = new DefaultStringsProvider(0);

   public DefaultStringsProvider(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return UiStrings.english;
   }
}
