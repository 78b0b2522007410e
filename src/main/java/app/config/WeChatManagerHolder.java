/*
 * Process-wide WeChatLoginManager, created once when this class is first loaded.
 */
package app.config;

public abstract class WeChatManagerHolder {

    public static final WeChatLoginManager INSTANCE = new WeChatLoginManager();
}
