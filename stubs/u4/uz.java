// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): the adapter creator handed to the settings manager.
package u4;

public class uz {
}
