/*
 * Runs one client connection through login. handleHello stores the requested profile and either
 * sends an encryption request (online mode, remote channel) or marks the login ready.
 * handleKeyResponse checks the returned token, turns on encryption and starts a JoinServerThread.
 * tick calls authenticate once the state is READY_TO_ACCEPT, and admits a delayed login once an
 * older player with the same UUID is gone. The state field sets the call order, and the static
 * accessors let other classes in the package read fields and move the state on.
 */
package net;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import io.netty.util.concurrent.GenericFutureListener;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginHandler2 implements Tickable, Tickable2
{
    /**
     * Shared by every handler, so each authentication thread gets a distinct numeric suffix.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(0);
    private static final Logger logger = LogManager.getLogger();
    private static final Random random = new SecureRandom();
    /**
     * Sent in the encryption request and compared in handleKeyResponse after the client's copy is
     * decrypted with the server's private key.
     */
    private final byte[] verifyToken = new byte[4];
    private final Server server;
    public final Connection2 connection;
    /**
     * handleHello requires HELLO and handleKeyResponse requires KEY; Validate throws if a packet
     * arrives in any other state.
     */
    private LoginState state = LoginState.HELLO;
    private int tickCounter;
    private GameProfile profile;
    private String serverId = "";
    private SecretKey secretKey;
    /**
     * Holds the player created for a login that must wait for an existing player with the same
     * UUID to leave; cleared after handover.
     */
    private RemotePlayer playerEntity;

    public LoginHandler2(Server server1, Connection2 connection1)
    {
        this.server = server1;
        this.connection = connection1;
        // Filled once per handler, so each connection gets its own random token.
        random.nextBytes(this.verifyToken);
    }

    @Override
    public void tick() 
    {
		if (this.state == LoginState.READY_TO_ACCEPT)
		{
			this.authenticate();
		}
		else if (this.state == LoginState.DELAY_ACCEPT)
		{
			// DELAY_ACCEPT is polled each tick; the new player joins only when the list no longer
			// holds a player with this UUID.
			RemotePlayer entityplayer = this.server.getPlayerList().getPlayerByUUID(this.profile.getId());

			if (entityplayer == null)
			{
				this.state = LoginState.ACCEPTED;
				server.getPlayerList().initializeConnectionToPlayer(connection, playerEntity);
				playerEntity = null;
			}
		}

		// Post-increment compares the old value, so the disconnect fires on the call that moves
		// the counter from 600 to 601, whatever the state.
		if (this.tickCounter++ == 600)
		{
			this.disconnect(stringTable[6]);
		}
    }

    public void disconnect(String s1)
    {
        try
        {
            logger.info((new StringBuilder(stringTable[1])).append(getDescription()).append(stringTable[9]).append(s1).toString());
            // The same reason object is sent to the client and then passed when closing the
            // channel; any exception is logged, not rethrown.
            ResourceName s3 = new ResourceName(s1);
            this.connection.sendPacket(new PayloadHolder(s3));
            this.connection.closeChannel(s3);
        }
        catch (Exception ex)
        {
            logger.error(stringTable[8], ex);
        }
    }

    public void authenticate()
    {
    	String s = null;

		// An incomplete profile, such as one built from a bare name in offline mode, is replaced
		// by one with a name-derived UUID.
		if (!this.profile.isComplete())
		{
			this.profile = this.createOfflineProfile(this.profile);
		}

		// A non-null result is the rejection reason and ends the login through disconnect.
		s = this.server.getPlayerList().allowUserToConnect(this.connection.getRemoteAddress(), this.profile);

		if (s != null)
		{
			this.disconnect(s);
			return;
		}

		// Set before any packet is sent, so a later tick cannot call authenticate a second time.
		this.state = LoginState.ACCEPTED;

		// A negative threshold leaves compression off, and local channels skip it;
		// LoginResponseListener is attached to this packet's send.
		if (this.server.getNetworkCompressionThreshold() >= 0 && !this.connection.isLocalChannel())
		{
			this.connection.sendPacket(new IntValue2(this.server.getNetworkCompressionThreshold()), new LoginResponseListener(this), new GenericFutureListener[0]);
		}

		this.connection.sendPacket(new LoginSuccessPacket(this.profile));
		RemotePlayer entityplayer = this.server.getPlayerList().getPlayerByUUID(this.profile.getId());

        // An already-online player with this UUID defers the join: the new player is kept and tick
        // finishes it later.
        if (entityplayer != null)
        {
            this.state = LoginState.DELAY_ACCEPT;
            this.playerEntity = this.server.getPlayerList().createPlayerForUser(this.profile);
        }
        else
        {
            this.server.getPlayerList().initializeConnectionToPlayer(this.connection, this.server.getPlayerList().createPlayerForUser(this.profile));
        }
    }

    @Override
    public void handle(Element ichatbasecomponent)
    {
        logger.info((new StringBuilder(String.valueOf(this.getDescription())))
                      .append(stringTable[5]).append(ichatbasecomponent.getUnformattedText())
                      .toString());
    }

    public String getDescription()
    {
        // Gives "profile, separator, address" once a profile exists; before handleHello it is just
        // the address.
        return this.profile != null
               ? (new StringBuilder(String.valueOf(this.profile
                                                   .toString()))).append(stringTable[3])
               .append(this.connection.getRemoteAddress().toString()).toString() : String
               .valueOf(this.connection.getRemoteAddress());
    }

    @Override
    public void handleHello(LoginStartPacket packetlogininstart)
    {
        Validate.validState(this.state == LoginState.HELLO, stringTable[10],
                            new Object[0]);
        this.profile = packetlogininstart.getProfile();

        // Only remote connections to an online-mode server go through the key exchange; all others
        // move straight to READY_TO_ACCEPT.
        if (this.server.isServerInOnlineMode() && !this.connection.isLocalChannel())
        {
            this.state = LoginState.KEY;
            this.connection
            .sendPacket(new ChunkEvent(this.serverId, this.server
                                                   .getKeyPair().getPublic(), this.verifyToken));
        }
        else
        {
            this.state = LoginState.READY_TO_ACCEPT;
        }
    }

    @Override
    public void handleKeyResponse(KeyResponsePacket packetloginoutencryptionbegin)
    {
        Validate.validState(this.state == LoginState.KEY, stringTable[2],
                            new Object[0]);
        PrivateKey privatekey = this.server.getKeyPair().getPrivate();

        // A token mismatch throws, and no secret key is stored.
        if (!Arrays.equals(this.verifyToken,
                           packetloginoutencryptionbegin.getVerifyToken(privatekey)))
        {
            throw new IllegalStateException(stringTable[4]);
        }
        else
        {
            this.secretKey = packetloginoutencryptionbegin
                             .getSecretKey(privatekey);
            this.state = LoginState.AUTHENTICATING;
            // Encryption is enabled before the thread starts; the third thread started in the
            // process gets the suffix 3.
            this.connection.enableEncryption(this.secretKey);
            (new JoinServerThread(this,
            				(new StringBuilder(stringTable[0]))
            					.append(threadCounter.incrementAndGet())
            					.toString()))
            					.start();
        }
    }

    protected GameProfile createOfflineProfile(GameProfile gameprofile)
    {
		// nameUUIDFromBytes builds a name-based UUID from the hash of the prefixed name, so the
		// same name always maps to the same UUID.
		UUID uuid = UUID
		            .nameUUIDFromBytes((new StringBuilder(stringTable[7])).append(gameprofile.getName())
		                .toString().getBytes(Charsets.UTF_8));
		return new GameProfile(uuid, gameprofile.getName());
    }

    /**
     * These static accessors expose private fields to other classes in the package; setState is
     * the only way they change the login state.
     */
    static Server getServer(LoginHandler2 loginlistener)
    {
        return loginlistener.server;
    }

    static GameProfile getProfile(LoginHandler2 loginlistener)
    {
        return loginlistener.profile;
    }

    static String getServerId(LoginHandler2 loginlistener)
    {
        return loginlistener.serverId;
    }

    static SecretKey getSecretKey(LoginHandler2 loginlistener)
    {
        return loginlistener.secretKey;
    }

    static void setProfile(LoginHandler2 loginlistener, GameProfile gameprofile)
    {
        loginlistener.profile = gameprofile;
    }

    static Logger getLogger()
    {
        return logger;
    }

    static void setState(LoginHandler2 loginlistener, LoginState enumprotocol)
    {
        loginlistener.state = enumprotocol;
    }

    /**
     * Set to null during static initialisation and otherwise read or written only through its
     * public accessors.
     */
    private static int[] cryptoState;

    public static void setCryptoState(int[] state)
    {
        cryptoState = state;
    }

    public static int[] getCryptoState()
    {
        return cryptoState;
    }

	private static final String[] stringTable;
	// Decodes the string table: length-prefixed chunks, each XORed with a seed and a 7-step mask
	static
	{
		// Holds eleven entries in total, filled in order across both passes of the loop below.
		String[] table = new String[11];
		int count = 0;
		setCryptoState(null);
		String data = "";
		int dataLength = "".length();
		int chunkLength = 20;
		int position = -1;
		int seed = 73;
		boolean secondPart = false;

		while (true)
		{
			position++;
			char[] buffer = data.substring(position, position + chunkLength).toCharArray();

			for (int index = 0; index < buffer.length; index++)
			{
				int mask;

				switch (index % 7)
				{
				case 0:
					mask = 125;
					break;
				case 1:
					mask = 120;
					break;
				case 2:
					mask = 43;
					break;
				case 3:
					mask = 12;
					break;
				case 4:
					mask = 72;
					break;
				case 5:
					mask = 127;
					break;
				default:
					mask = 41;
					break;
				}

				buffer[index] = (char)(buffer[index] ^ (seed ^ mask));
			}

			table[count++] = new String(buffer).intern();
			position += chunkLength;

			if (position < dataLength)
			{
				chunkLength = data.charAt(position);
				continue;
			}

			// The first time the data runs out, the loop restarts on a second data block with seed
			// 18 and a first chunk length of 2; the second time, it stops.
			if (secondPart)
			{
				break;
			}

			data = "";
			dataLength = "".length();
			chunkLength = 2;
			position = -1;
			seed = 18;
			secondPart = true;
		}

		stringTable = table;
	}
}
