// Stand-in for the bottom-bar library's tab click listener (shortened name kept as the code calls
// it): b tells it a(position) when a tab is selected and b(position) when the selected tab is
// tapped or selected again.
package com.roughike.bottombar;

public interface s {

    /** The tab at position was selected. */
    void a(int position);

    /** The tab at position, already selected, was selected again. */
    void b(int position);
}
