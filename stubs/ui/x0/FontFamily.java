/* Stand-in for Compose's FontFamily (not drawn here). */
package x0;

public class FontFamily { }
