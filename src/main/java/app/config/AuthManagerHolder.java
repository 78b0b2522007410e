/*
 * Process-wide AuthManager, created once when this class is first loaded.
 */
package app.config;

public abstract class AuthManagerHolder {

    public static final AuthManager INSTANCE = new AuthManager();
}
