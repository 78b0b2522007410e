/*
 * Abstract receiver of login outcomes: an error message, or a response handler.
 */
package app.config;

import app.core2.MultiTypeHandler;

public abstract class AuthListener {

    public abstract void onError(String str);

    public abstract void onSuccess(MultiTypeHandler scalarResponse);
}
