/* Stand-in for Compose's AnnotatedString: Android text with background spans. */
package s0;

import android.text.SpannableStringBuilder;

public final class AnnotatedString {
    public final SpannableStringBuilder text;

    AnnotatedString(SpannableStringBuilder text) { this.text = text; }

    @Override
    public String toString() { return text.toString(); }
}
