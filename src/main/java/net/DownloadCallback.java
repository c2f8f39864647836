/*
 * Reports the outcome of an asynchronous load of one file over the owner's connection, sending the
 * file name with a success or failed-download status.
 */
package net;

import com.google.common.util.concurrent.FutureCallback;

class DownloadCallback implements FutureCallback<Object>
{
	final ConnectionInfo owner;
	private final String fileName;
	
	DownloadCallback(ConnectionInfo owner, String fileName)
	{
		this.owner = owner;
		this.fileName = fileName;
	}

	@Override
	public void onSuccess(Object result)
	{
		this.owner.connection.sendPacket(new NamedRef(fileName, LoadStatus.SUCCESSFULLY_LOADED));
	}

	@Override
	public void onFailure(Throwable t)
	{
		this.owner.connection.sendPacket(new NamedRef(fileName, LoadStatus.FAILED_DOWNLOAD));
	}
}
