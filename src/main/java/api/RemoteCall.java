package api;

import client.BaseClient;

/** A call run against a connected service client; the second argument receives the outcome. */
public interface RemoteCall {
    void accept(BaseClient client, Object result);
}
