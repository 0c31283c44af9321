/*
 * Process-wide entry point whose single component, created once by f(Context), supplies the q
 * returned by c(); calling c() before f() throws IllegalStateException. a() turns a request into
 * an h_2 record stamped with readings from both clocks, then passes it to the scheduler together
 * with a derived context and the callback. g() builds an n for a transport, carrying its supported
 * encodings and a context made from it.
 */
package e.b.a.a.i;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class q implements p {
  private static volatile r e_4;

  private final e.b.a.a.i.y.a a;
  private final e.b.a.a.i.y.a b_3;
  private final e.b.a.a.i.w.e_2 c;
  private final com.google.android.datatransport.runtime.scheduling.jobscheduling.m d;

  q(
          e.b.a.a.i.y.a clock,
          e.b.a.a.i.y.a secondClock,
          e.b.a.a.i.w.e_2 scheduler,
          com.google.android.datatransport.runtime.scheduling.jobscheduling.m jobScheduler,
          com.google.android.datatransport.runtime.scheduling.jobscheduling.q initializer) {
    this.a = clock;
    this.b_3 = secondClock;
    this.c = scheduler;
    this.d = jobScheduler;
    // The initializer runs inside the constructor, before this instance can take any request.
    initializer.a();
  }

  private h_2 b(l_2 sendRequest) {
    h_2.a builder =
            h_2.a();
    builder.i(a.a());
    builder.k(b_3.a());
    builder.j(sendRequest.g());
    builder.h(
            new g_2(sendRequest.b(), sendRequest.d()));
    builder.g(sendRequest.c().a());
    return builder.d();
  }

  public static q c() {
    r component = q.e_4;
    if (component == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return component.b();
  }

  /**
   * A transport that is an f_2 reports its own encodings, wrapped read-only; any other transport
   * gets only the single encoding built from the name proto.
   */
  private static Set<e.b.a.a.b> d(e_2 transport) {
    if (transport instanceof f_2) {
      return Collections.unmodifiableSet(((f_2) transport).b());
    } else {
      return Collections.singleton(e.b.a.a.b.b("proto"));
    }
  }

  // Creates the shared component once; later calls do nothing.
  public static void f(Context context) {
    // Double-checked locking: e_4 is volatile, so a component published inside the lock is visible
    // to later unsynchronized reads, and the second check keeps two threads that both saw null
    // from building it twice.
    if (e_4 == null) {
      synchronized (q.class) {
        if (e_4 == null) {
          r.a builder = d_2.c();
          builder.b(context);
          e_4 = builder.a();
        }
      }
    }
  }

  @Override
  public void a(final l_2 sendRequest, final e.b.a.a.h_2 callback) {
    // The context handed to the scheduler is derived from the request's own context combined with
    // its event's c() value.
    c.a(
            sendRequest.f().e(sendRequest.c().c()),
            b(sendRequest),
            callback);
  }

  public com.google.android.datatransport.runtime.scheduling.jobscheduling.m e() {
    return d;
  }

  public e.b.a.a.g_2 g(e_2 transport) {
    Set<e.b.a.a.b> supportedEncodings = d(transport);
    m.a builder = m.a();
    builder.b(transport.c());
    builder.c(transport.a());
    m transportContext = builder.a();
    // Each call builds a new n; none are cached.
    return new n(supportedEncodings, transportContext, this);
  }
}
