// Stand-in for the image-loading library's request manager, as returned by f_2.a and f_2.b:
// a(resId) starts a request for a drawable resource.
package com.b.a;

public class Loader {

    Loader() {
    }

    /** A request for the drawable resource resId. */
    public Request a(Integer resId) {
        return new Request(resId);
    }
}
