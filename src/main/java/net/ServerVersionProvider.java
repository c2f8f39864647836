/*
 * Picks the protocol for a connection. While ViaLoader reports movement states, client-side
 * connections get 1 and others get 0. Otherwise the client side uses ViaBootstrap's protocol
 * version and the server side keeps the base provider's choice.
 */
package net;

import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.protocols.base.BaseVersionProvider;

class ServerVersionProvider extends BaseVersionProvider
{
	final ViaLoader owner;

	ServerVersionProvider(ViaLoader loader)
	{
		this.owner = loader;
	}

	@Override
	public int getClosestServerProtocol(UserConnection connection) throws Exception
	{
		Entity2[] states = ViaLoader.getMovementStates();
		boolean clientSide = connection.isClientSide();

		if (states != null)
		{
			return clientSide ? 1 : 0;
		}

		if (clientSide)
		{
			return ViaBootstrap.getInstance().getProtocolVersion();
		}

		return super.getClosestServerProtocol(connection);
	}
}
