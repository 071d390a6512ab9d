/* Stand-in for Compose's SkippableUpdater (the receiver of a layout's modifier materializer). */
package D;

public final class SkippableUpdater {
    public final Composer a;

    public SkippableUpdater(Composer composer) { this.a = composer; }
}
