// Stand-in for the design library's FloatingActionButton: a Button that layouts can give a word
// (android:text); its round look comes from the layout's style.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
