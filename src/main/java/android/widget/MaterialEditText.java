/*
 * Lets layouts name this view MaterialEditText while it behaves as a plain EditText; the
 * constructor only forwards the context and attributes.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The edit text of the profile screen, an EditText under the name that its layout tag and
 * ProfileScreen use.
 */
public class MaterialEditText extends EditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
