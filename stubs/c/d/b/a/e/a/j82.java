package c.d.b.a.e.a;

/**
 * Stand-in for the shrunk ads SDK's client singletons: b the creator, f the flag reader.
 */
public class j82 {

    public static final j82 j = new j82();

    public final Object b = new Object();
    public final ic2 f = new ic2();
}
