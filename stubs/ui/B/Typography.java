/* Stand-in for Material 3's Typography (the text styles the screens read). */
package B;

import s0.TextStyle;

public final class Typography {
    public final TextStyle h = new TextStyle(0L), j = new TextStyle(0L), k = new TextStyle(0L), l = new TextStyle(0L), m = new TextStyle(0L), n = new TextStyle(0L);
}
