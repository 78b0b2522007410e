/*
 * Login channels; WeChat is the only one defined.
 */
package app.config;

public enum LoginChannel {
    WECHAT
}
