// Stand-in for the design library's FloatingActionButton: a Button that layouts can give a word
// (android:text). It is round: unless the layout or its style gives a background, it gets an
// oval in the theme's accent colour.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray given = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        boolean hasBackground = given.hasValue(0);
        given.recycle();
        if (!hasBackground) {
            TypedArray accent = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(accent.getColor(0, Color.DKGRAY));
            accent.recycle();
            setBackground(round);
        }
    }
}
