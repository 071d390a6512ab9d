/* Stand-in for Arrangement.HorizontalOrVertical. */
package p;

/**
 * Declares no spacing or arrange method, unlike Compose's Arrangement.HorizontalOrVertical.
 */
public interface HorizontalOrVerticalArrangement extends VerticalArrangement, HorizontalArrangement {}
