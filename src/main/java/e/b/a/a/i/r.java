package e.b.a.a.i;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

abstract class r implements Closeable {
    abstract e.b.a.a.i.w.j.c a();

    abstract q b();

    @Override
    public void close() throws IOException {
        a().close();
    }

    interface a {
        r a();

        a b(Context context);
    }
}
