package com.google.android.gms.internal.ads;

import java.util.Map;

import m2.t_2;

/**
 * The success result is passed on to s00.e together with the captured values. A failure is only
 * reported under the given tag.
 */
final class o00 implements xg3 {
    final s00 d;
    final n2.a_2 a;
    final Map b;
    final String c;

    o00(s00 owner, n2.a_2 attribution, Map params, String key) {
        this.d = owner;
        this.a = attribution;
        this.b = params;
        this.c = key;
    }

    @Override
    public final void a(Throwable th) {
        t_2.q().w(th, "OpenGmsgHandler.attributionReportingManager");
    }

    @Override
    public final void b(Object obj) {
        // The result is cast to String, so a result of any other type throws ClassCastException
        // here.
        s00.e(this.d, (String) obj, this.a, this.b, this.c);
    }
}
