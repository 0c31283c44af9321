/*
 * An immutable value type, built through a builder, that bundles what q needs for one request: an
 * encoding, an event, a transformer producing bytes, a context object and a name. q copies the
 * name, the encoding, the bytes from d() and c().a() into an h_2.
 */
package e.b.a.a.i;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class l_2 {

  public static a a() {
    return new b.b_2();
  }

  public abstract e.b.a.a.b b();

  abstract e.b.a.a.c<?> c();

  // Encodes the event's payload with the transformer.
  public byte[] d() {
    // Each call runs the transformer again rather than caching the bytes; the cast throws
    // ClassCastException if a() returns anything other than a byte array.
    return (byte[]) ((e.b.a.a.e_2) e()).a(c().b());
  }

  abstract e.b.a.a.e_2<?, byte[]> e();

  public abstract m f();

  public abstract String g();

  @AutoValue.Builder
  public abstract static class a {

    public abstract l_2 a();

    abstract a b(e.b.a.a.b encoding);

    abstract a c(e.b.a.a.c<?> event);

    abstract a d(e.b.a.a.e_2<?, byte[]> transformer);

    public abstract a e(m transportContext);

    public abstract a f(String name);

  }
}
