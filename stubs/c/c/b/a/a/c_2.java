package c.c.b.a.a;

/** Stand-in for the ad SDK's ad listener: the stand-in interstitial calls i() when its ad closes. */
public interface c_2 {

    void i();
}
