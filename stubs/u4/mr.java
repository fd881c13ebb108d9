// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): the two background-init switches, both off.
package u4;

public class mr {
    public static final mr a = new mr(), b = new mr();

    public Object d() {
        return false;
    }
}
