/* Stand-in for Compose's SkippableUpdater (the receiver of a layout's modifier materializer) under the name `D.K0_2`. */
package D;

public final class K0_2 {
    public final s_2 a;

    public K0_2(s_2 composer) { this.a = composer; }
}
