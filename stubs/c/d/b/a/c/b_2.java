package c.d.b.a.c;

/**
 * Stand-in for the shrunk ads SDK's object wrapper handed across its interfaces.
 */
public class b_2<T> {

    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
