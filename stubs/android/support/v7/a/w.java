// Stand-in for the support library's AppCompatDelegate night-mode switch (shortened name kept as
// the code calls it): d(mode) sets the mode that every activity built on u applies in onCreate.
package android.support.v7.a;

public class w {
    /** 1 day, 2 night, 0 follow the system. */
    static int nightMode = 0;

    public static void d(int mode) {
        nightMode = mode;
    }
}
