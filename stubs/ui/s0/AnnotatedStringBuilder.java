/* Stand-in for Compose's AnnotatedString.Builder. */
package s0;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

public final class AnnotatedStringBuilder {
    public final SpannableStringBuilder text = new SpannableStringBuilder();

    /**
     * Only the background is kept here; Compose keeps the whole SpanStyle.
     */
    public void addStyle(SpanStyle style, int start, int end) {
        this.text.setSpan(new BackgroundColorSpan(runtime.ViewBinder.INSTANCE.argb(style.background)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void append(AnnotatedString text) { this.text.append(text.text); }

    public AnnotatedString toAnnotatedString() { return new AnnotatedString(new SpannableStringBuilder(text)); }
}
