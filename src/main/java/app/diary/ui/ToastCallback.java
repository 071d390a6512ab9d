/*
 * One-argument callback that shows a toast in the given context. Argument order picks the form:
 * (Context, AppStrings) gives variant 0, which formats a place name into placeAddedFormat, and
 * (AppStrings, Context) gives variant 1, which maps a LocationActionResult to a message.
 */
package app.diary.ui;

import android.content.Context;
import android.widget.Toast;

import java.util.Arrays;

import app.i18n.AppStrings;

public final class ToastCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Context context;
    public final AppStrings strings;

    public ToastCallback(Context context, AppStrings strings) {
        super(1);
        this.variant = 0;
        this.context = context;
        this.strings = strings;
    }

    public ToastCallback(AppStrings strings, Context context) {
        super(1);
        this.variant = 1;
        this.strings = strings;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0: {
                String name = (String) arg;
                Object[] formatArgs = new Object[1];
                // A null name throws here, after the array is made but before any formatting.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                formatArgs[0] = name;
                // Formats with the default locale, supplying exactly one argument; a format that
                // needs more than one argument throws.
                String message = String.format(this.strings.placeAddedFormat, Arrays.copyOf(formatArgs, 1));
                // Duration 1 is Toast.LENGTH_LONG; the result toast below uses 0,
                // Toast.LENGTH_SHORT.
                Toast.makeText(this.context, message, 1).show();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LocationActionResult result = (LocationActionResult) arg;
                // A null result throws before any toast is shown.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                String message;
                if (result instanceof LocationSaved) {
                    message = this.strings.homeSavedMessage;
                } else {
                    // Any LocationActionResult other than these two throws kotlin.NoWhenBranchMatchedException, so a new result type
                    // needs its own branch here.
                    if (!(result instanceof CurrentLocationMissing)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    message = this.strings.currentLocationMissingMessage;
                }
                Toast.makeText(this.context, message, 0).show();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
