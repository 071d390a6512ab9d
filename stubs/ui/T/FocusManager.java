/* Stand-in for Compose's FocusManager (the same thing as controls.TextFieldRecomposer). */
package T;

public class FocusManager extends controls.TextFieldRecomposer {
    public FocusManager(android.app.Activity activity) { super(activity); }
}
