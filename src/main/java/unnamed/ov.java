/*
 * Wraps one host object and forwards each call to the object in that host's h field, passing
 * configuration changes, menu items, menus and the multi-window and picture-in-picture flags
 * through and returning its results unchanged. b builds an instance from the value np0.g returns
 * for the given callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ov {
    /**
     * The wrapped host; every method reads its h field anew on each call.
     */
    public final androidx.fragment.app.f<?> a;

    public ov(androidx.fragment.app.f<?> host) {
        this.a = host;
    }

    public static ov b(androidx.fragment.app.f<?> callbacks) {
        return new ov(np0.g(callbacks, "callbacks == null"));
    }

    public void a(Fragment fragment) {
        // Passes the host twice, then the fragment.
        a.h.i(a, a, fragment);
    }

    public void c() {
        a.h.u();
    }

    public void d(Configuration newConfig) {
        a.h.w(newConfig);
    }

    public boolean e(MenuItem item) {
        return a.h.x(item);
    }

    public void f() {
        a.h.y();
    }

    public boolean g(Menu menu, MenuInflater inflater) {
        return a.h.z(menu, inflater);
    }

    public void h() {
        a.h.A();
    }

    public void i() {
        a.h.C();
    }

    public void j(boolean isInMultiWindowMode) {
        a.h.D(isInMultiWindowMode);
    }

    public boolean k(MenuItem item) {
        return a.h.G(item);
    }

    public void l(Menu menu) {
        a.h.H(menu);
    }

    public void m() {
        a.h.J();
    }

    public void n(boolean isInPictureInPictureMode) {
        a.h.K(isInPictureInPictureMode);
    }

    public boolean o(Menu menu) {
        return a.h.L(menu);
    }

    public void p() {
        a.h.N();
    }

    public void q() {
        a.h.O();
    }

    public void r() {
        a.h.Q();
    }

    public boolean s() {
        // Calls X with a fixed true.
        return a.h.X(true);
    }

    public androidx.fragment.app.i t() {
        // Hands out the host's h object itself.
        return a.h;
    }

    public void u() {
        a.h.N0();
    }

    public View v(View view, String name, Context context, AttributeSet attrs) {
        // Delegates view creation to the object that s0 returns, passing all four arguments
        // through.
        return a.h.s0().onCreateView(view, name, context, attrs);
    }
}
