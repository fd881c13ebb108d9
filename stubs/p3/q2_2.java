// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): the listener the settings manager registers.
package p3;

public class q2_2 {
    public q2_2(r2_2 manager) {
    }
}
