/* Stand-in for Compose's AnnotatedString.Builder: `k` the text, `a` add a span, `b` append, `c` build. */
package s0;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

public final class AnnotatedStringBuilder {
    public final SpannableStringBuilder k = new SpannableStringBuilder();

    public void a(SpanStyle style, int start, int end) {
        k.setSpan(new BackgroundColorSpan(runtime.ViewBinder.INSTANCE.argb(style.background)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void b(AnnotatedString text) { k.append(text.text); }

    public AnnotatedString c() { return new AnnotatedString(new SpannableStringBuilder(k)); }
}
