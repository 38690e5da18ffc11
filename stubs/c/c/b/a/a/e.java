package c.c.b.a.a;

/** Stand-in for the ad SDK's ad request, built from its builder; no ad service is reached. */
public class e {

    public e(a_2 builder) {
    }

    /** Stand-in for the ad request's builder. */
    public static class a_2 {
    }
}
