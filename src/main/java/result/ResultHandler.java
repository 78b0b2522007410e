package result;

import permissions.PermissionRequest;

/** A permission request handler (the app's default one is CodecAdapterFactory kind 13). */
public interface ResultHandler extends PermissionRequest {
}
