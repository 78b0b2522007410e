/*
 * Callback contract that receives one EventBus value through onData.
 */
package app.config;

import text.charset.EventBus;

public interface DataCallback {
    void onData(EventBus eventBus);
}
