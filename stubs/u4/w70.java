// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): its two executors; they run a job on the calling thread.
package u4;

import java.util.concurrent.Executor;

public class w70 {
    public static final Executor a = Runnable::run, b = Runnable::run;
}
