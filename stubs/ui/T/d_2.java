/* Stand-in for Compose's FocusManager under the name `T.d_2` (the same thing as controls.TextFieldRecomposer). */
package T;

public class d_2 extends controls.TextFieldRecomposer {
    public d_2(android.app.Activity activity) { super(activity); }
}
