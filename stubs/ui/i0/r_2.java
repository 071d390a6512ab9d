/* Stand-in for Compose's AnimatedContent size measure under the name `i0.r_2`. */
package i0;

public final class r_2 {
    public r_2(k.s_2 transform, int id) { }
}
