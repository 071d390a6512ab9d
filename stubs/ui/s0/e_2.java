/* Stand-in for Compose's AnnotatedString under the name `s0.e_2`: Android text with background spans. */
package s0;

import android.text.SpannableStringBuilder;

public final class e_2 {
    public final SpannableStringBuilder text;

    e_2(SpannableStringBuilder text) { this.text = text; }

    @Override
    public String toString() { return text.toString(); }
}
