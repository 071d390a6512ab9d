/* Stand-in for Compose's SkippableUpdater (the receiver of a layout's modifier materializer). */
package D;

public final class SkippableUpdater {
    public final Composer composer;

    public SkippableUpdater(Composer composer) { this.composer = composer; }
}
