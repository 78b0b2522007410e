package jobs;

import futures.SettableFuture;

/** One running background job: the future its result is delivered through. */
public final class BtUpgradeModel {
    public final SettableFuture resultFuture = new SettableFuture();
}
