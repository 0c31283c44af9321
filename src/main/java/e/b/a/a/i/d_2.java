/*
 * Holds the object graph from which q obtains its shared instance. The constructor fills every
 * field in e from the given Context, and each field is built only from the Context, factories, or
 * fields assigned before it. The two accessors call get on the stored fields. Instances come only
 * from the nested builder, which needs a Context before it can build. Because it extends r,
 * closing it closes whatever a() returns.
 */
package e.b.a.a.i;

import android.content.Context;

import e.b.a.a.i.w.j.b0;
import e.b.a.a.i.w.j.c0;
import e.b.a.a.i.w.j.i0;

import java.util.concurrent.Executor;

final class d_2 extends r {
  private g.a.a<Executor> f;

  private g.a.a<Context> g;

  private g.a.a h;

  private g.a.a i;

  private g.a.a j;

  private g.a.a<b0> k;

  private g.a.a<com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2> l;

  private g.a.a<com.google.android.datatransport.runtime.scheduling.jobscheduling.s> m;

  private g.a.a<e.b.a.a.i.w.c> n_3;

  private g.a.a<com.google.android.datatransport.runtime.scheduling.jobscheduling.m> o;

  private g.a.a<com.google.android.datatransport.runtime.scheduling.jobscheduling.q> p;

  private g.a.a<q> q;

  /**
   * Private, so the builder returned by c() is the only way to create an instance.
   */
  private d_2(Context context) {

    e(context);

  }

  public static r.a c() {
    return new b();
  }

  // Wires up all providers of the component.
  private void e(Context context) {
    // Assignment order matters: each later field reads earlier ones (for example, m reads g, k and
    // l, and q reads n_3, o and p), so moving a line above a field it reads would pass that field
    // as null.
    this.f = e.b.a.a.i.t.a.a.a(j_2.a());
    this.g = e.b.a.a.i.t.a.c.a(context);
    this.h = com.google.android.datatransport.runtime.backends.j_2.a(this.g, e.b.a.a.i.y.c.a(), e.b.a.a.i.y.d_2.a());
    this.i = e.b.a.a.i.t.a.a.a(com.google.android.datatransport.runtime.backends.l_2.a(this.g,
        (com.google.android.datatransport.runtime.backends.j_2) this.h));
    this.j = i0.a(this.g, e.b.a.a.i.w.j.f_2.a(), e.b.a.a.i.w.j.g_2.a());
    this.k = e.b.a.a.i.t.a.a.a(c0.a(e.b.a.a.i.y.c.a(), e.b.a.a.i.y.d_2.a(), e.b.a.a.i.w.j.h_2.a(), this.j));
    this.l = e.b.a.a.i.w.g_2.b(e.b.a.a.i.y.c.a());
    this.m = e.b.a.a.i.w.i_2.a(this.g, (g.a.a) this.k, (e.b.a.a.i.w.g_2) this.l, e.b.a.a.i.y.d_2.a());
    // k fills two argument slots here and in the o and p factories, so each of those consumers
    // receives the same object in both slots.
    this.n_3 = e.b.a.a.i.w.d_2.a(this.f, this.i, (e.b.a.a.i.w.i_2) this.m, (g.a.a) this.k, (g.a.a) this.k);
    this.o = com.google.android.datatransport.runtime.scheduling.jobscheduling.n.a(this.g, this.i, (g.a.a) this.k,
        this.m, this.f, (g.a.a) this.k, e.b.a.a.i.y.c.a());
    this.p = com.google.android.datatransport.runtime.scheduling.jobscheduling.r.a(this.f, (g.a.a) this.k, this.m,
        (g.a.a) this.k);
    this.q = e.b.a.a.i.t.a.a.a(s.a(e.b.a.a.i.y.c.a(), e.b.a.a.i.y.d_2.a(), (g.a.a) this.n_3, this.o, this.p));
  }

  @Override
  e.b.a.a.i.w.j.c a() {
    // r.close() calls this a() and closes its result, so this is what closing the component
    // closes.
    return k.get();
  }

  @Override
  q b() {
    // q.c() reaches this method to obtain the shared q.
    return q.get();
  }

  private static final class b implements r.a {
    private Context a;

    @Override
    public r a() {
      e.b.a.a.i.t.a.d_2.a(a, Context.class);
      return new d_2(a);
    }

    @Override
    public r.a b(Context context) {
      c(context);
      return this;
    }

    public b c(Context context) {
      e.b.a.a.i.t.a.d_2.b(context);
      this.a = context;
      return this;
    }
  }
}
