// Stand-in for FancyButtons (com.github.medyo:fancybuttons): not served here. The app only inflates
// it from layouts and uses plain View methods, so it is a plain Button (text from android:text).
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {
    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
