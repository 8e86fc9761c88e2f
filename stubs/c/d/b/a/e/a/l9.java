package c.d.b.a.e.a;

/**
 * Stand-in for the shrunk ads SDK's mediation adapter creator.
 */
public class l9 {
}
