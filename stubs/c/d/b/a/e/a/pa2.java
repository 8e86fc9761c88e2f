package c.d.b.a.e.a;

/**
 * Stand-in for the shrunk ads SDK's settings: one instance, set up once under the lock f.
 */
public class pa2 {

    public static final Object f = new Object();
    public static pa2 instance;

    public m92 a;
    public sa2 d;

    public static pa2 a() {
        synchronized (f) {
            if (instance == null) {
                instance = new pa2();
            }
            return instance;
        }
    }
}
