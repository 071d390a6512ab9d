/* Stand-in for Material 3's Typography under the name `B.b2` (the text styles the screens read). */
package B;

import s0.x_2;

public final class b2 {
    public final x_2 h = new x_2(0L), j = new x_2(0L), k = new x_2(0L), l = new x_2(0L), m = new x_2(0L), n = new x_2(0L);
}
