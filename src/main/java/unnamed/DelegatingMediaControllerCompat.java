/*
 * Adapts a pp5 to the mh5 type. Each overridden method passes its arguments to the same-named
 * method on the wrapped delegate and returns that result unchanged. No other state is kept, so
 * results and exceptions come straight from pp5.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingMediaControllerCompat extends mh5 {
    /**
     * Set once in the constructor. Every method goes through it, so a null delegate throws
     * NullPointerException on the first call.
     */
    public final pp5 delegate;

    public DelegatingMediaControllerCompat(pp5 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String str, String str2, Bundle bundle) {
        this.delegate.a(str, str2, bundle);
    }

    @Override
    public final long b() {
        return this.delegate.b();
    }

    @Override
    public final void c(String str, String str2, Bundle bundle) {
        this.delegate.c(str, str2, bundle);
    }

    @Override
    public final String d() {
        return this.delegate.d();
    }

    @Override
    public final String e() {
        return this.delegate.e();
    }

    @Override
    public final List f(String str, String str2) {
        return this.delegate.f(str, str2);
    }

    @Override
    public final void g(Bundle bundle) {
        this.delegate.g(bundle);
    }

    @Override
    public final int h(String str) {
        return this.delegate.h(str);
    }

    @Override
    public final String i() {
        return this.delegate.i();
    }

    @Override
    public final void j(String str) {
        this.delegate.j(str);
    }

    @Override
    public final String k() {
        return this.delegate.k();
    }

    @Override
    public final Map l(String str, String str2, boolean z) {
        return this.delegate.l(str, str2, z);
    }

    @Override
    public final void m(String str) {
        this.delegate.m(str);
    }
}
