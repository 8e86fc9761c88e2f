package c.d.b.a.e.a;

/**
 * Stand-in for the shrunk ads SDK's fallback initialization status.
 */
public class sa2 {

    public sa2(pa2 settings) {
    }
}
