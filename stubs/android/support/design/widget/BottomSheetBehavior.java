// Stand-in for the design library's BottomSheetBehavior: without a coordinating parent the sheet
// is simply shown (state 3, expanded) or, when hideable, hidden (state 5). Its visibility starts
// as the layout sets it.
package android.support.design.widget;

import android.view.View;

import java.util.WeakHashMap;

public class BottomSheetBehavior {
    private static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    private final View sheet;
    private boolean hideable;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** The sheet's behaviour; one per view. */
    public static BottomSheetBehavior a(View sheet) {
        return BEHAVIORS.computeIfAbsent(sheet, BottomSheetBehavior::new);
    }

    /** Whether state 5 may hide the sheet. */
    public void a(boolean hideable) {
        this.hideable = hideable;
    }

    /** 3 shows the sheet; 5 hides it when it is hideable. */
    public void b(int state) {
        if (state == 3) {
            sheet.setVisibility(View.VISIBLE);
        } else if (state == 5 && hideable) {
            sheet.setVisibility(View.GONE);
        }
    }
}
