// Stand-in for the AdMob SDK's rewarded video listener (an ad service, not rebuilt): a() loaded,
// a(int) failed, a(a_2) rewarded, b() opened, c() started, d() closed, e() left the app, f() completed.
package com.google.android.gms.ads.reward;

public interface c {
    void a();

    void a(int errorCode);

    void a(a_2 reward);

    void b();

    void c();

    void d();

    void e();

    void f();
}
