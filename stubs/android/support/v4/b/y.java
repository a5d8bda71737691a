// Stand-in for the support library's Fragment (shortened name kept as the code calls it):
// a framework android.app.Fragment whose view comes from a(inflater, container, state) and
// whose resume hook is j().
package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class y extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Builds the fragment's view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        j();
    }

    /** Runs each time the fragment resumes; subclasses call super.j(). */
    public void j() {
    }

    public Context b() {
        return getContext();
    }

    public Activity c() {
        return getActivity();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public View i() {
        return getView();
    }

    public boolean g() {
        return isAdded();
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }
}
