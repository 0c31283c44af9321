/*
 * Holds five attribute-id arrays and nineteen int index constants, all assigned once in the static
 * initializer; because they are set there rather than by constant initializers, reading any of
 * them first runs that initializer.
 */
package androidx.navigation.v;

/** Attribute id arrays and the indices into them. */
public final class a {
    public static final int b;
    public static final int c;
    public static final int d;
    public static final int e;
    public static final int f;
    public static final int g;
    public static final int h;
    public static final int i;
    public static final int j;
    public static final int l;
    public static final int m;
    public static final int n;
    public static final int o;
    public static final int q;
    public static final int r;
    public static final int s;
    public static final int u;
    public static final int w;
    public static final int x;
    public static final int[] a;
    public static final int[] k;
    public static final int[] p;
    public static final int[] t;
    public static final int[] v;

    static {
        // b through j take 0 to 8 in order, the same span as the valid indices of the nine-entry
        // array a.
        b = 0;
        c = 1;
        d = 2;
        e = 3;
        f = 4;
        g = 5;
        h = 6;
        i = 7;
        j = 8;
        // l through o restart at 0 and run to 3, within the four entries of k and of p.
        l = 0;
        m = 1;
        n = 2;
        o = 3;
        q = 1;
        r = 2;
        s = 3;
        u = 0;
        w = 0;
        x = 1;
        a = new int[]{16842960, 2130903324, 2130903365, 2130903373, 2130903508, 2130903704, 2130903705, 2130903706,
                2130903707};
        k = new int[]{16842755, 16843245, 2130903089, 2130903666};
        p = new int[]{16844014, 2130903040, 2130903636, 2130903942};
        t = new int[]{2130903786};
        v = new int[]{16842753, 16842960};
    }
}
