package app.i18n;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocaleProvider extends Lambda implements Function0 {
   public static final LocaleProvider INSTANCE = new LocaleProvider(0);

   public LocaleProvider(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return UiStrings.english;
   }
}
