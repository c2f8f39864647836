/*
 * Turns the outcome of a future into a NamedRef status packet carrying name, sent over the
 * connection reached through the owner.
 */
package net;

import com.google.common.util.concurrent.FutureCallback;

class DownloadCallback2 implements FutureCallback {
    final ConnectionResponder owner;
    private final String name;

    public void onSuccess(final Object o) {
        // The result value is ignored; only success is reported.
        ShowDialogTask.getOwner(ConnectionResponder.getOwner(this.owner)).connection.sendPacket(new NamedRef(this.name, LoadStatus.SUCCESSFULLY_LOADED));
    }

    DownloadCallback2(final ConnectionResponder owner, final String name) {
        super();
        this.owner = owner;
        this.name = name;
    }

    public void onFailure(final Throwable t) {
        // The throwable is not passed on; the packet carries only the failed status.
        ShowDialogTask.getOwner(ConnectionResponder.getOwner(this.owner)).connection.sendPacket(new NamedRef(this.name, LoadStatus.FAILED_DOWNLOAD));
    }
}
