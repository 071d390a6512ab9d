/* Stand-in for Compose's AnnotatedString.Builder under the name `s0.c_2`: `k` the text, `a` add a span, `b` append, `c` build. */
package s0;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

public final class c_2 {
    public final SpannableStringBuilder k = new SpannableStringBuilder();

    public void a(s_2 style, int start, int end) {
        k.setSpan(new BackgroundColorSpan(runtime.ViewBinder.INSTANCE.argb(style.background)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void b(e_2 text) { k.append(text.text); }

    public e_2 c() { return new e_2(new SpannableStringBuilder(k)); }
}
