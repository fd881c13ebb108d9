// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): the flag store; every flag is off.
package p3;

public class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public Object a(Object flag) {
        return false;
    }
}
