/*
 * Decides, on its own thread, whether a connecting player may log in. It hashes the handler's
 * server id, the server's public key and the handler's secret key, then asks the session service
 * whether that player name has joined with that hash. If a profile comes back, the handler moves
 * to READY_TO_ACCEPT. Otherwise, or if the service cannot be reached, it falls back to an offline
 * profile when the server allows unverified logins, and disconnects the player when it does not.
 * All shared state lives in the LoginHandler2 instance and is reached through its static
 * accessors.
 */
package net;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import java.math.BigInteger;

class JoinServerThread extends Thread
{
    /**
     * Handler whose profile, state and connection this thread reads and replaces; it is fixed at
     * construction.
     */
    final LoginHandler2 server;
    private static final String[] messages;

    JoinServerThread(LoginHandler2 serverloginhandler, String s)
    {
        // The string only names the thread.
        super(s);
        server = serverloginhandler;
    }

    @Override
    public void run()
    {
        // Read once up front. Every accepting branch below requires this to be null, so a non-null
        // value always ends in a disconnect.
        int is[] = LoginHandler2.getCryptoState();
        // Kept as the pre-lookup profile, because the lookup below may overwrite the handler's
        // profile with null; the offline fallback and the error log use this copy.
        GameProfile gameprofile = LoginHandler2.getProfile(server);

        try {
            // BigInteger(byte[]) reads the digest as signed two's complement, so the hex can start
            // with a minus sign: the bytes {0xFF, 0x01} give -255, which becomes "-ff".
            String s = (new BigInteger(CryptoUtils.hashKeys(LoginHandler2.getServerId(server), LoginHandler2.getServer(server).getKeyPair().getPublic(), LoginHandler2.getSecretKey(server)))).toString(16);
            // Only the player name is sent, with a null id. Whatever the service returns,
            // including null, replaces the handler's stored profile.
            LoginHandler2.setProfile(server, LoginHandler2.getServer(server).getSessionService().hasJoinedServer(new GameProfile(null, gameprofile.getName()), s));

            if (is == null && LoginHandler2.getProfile(server) != null) {
                LoginHandler2.getLogger().info(new StringBuilder(messages[6]).append(LoginHandler2.getProfile(server).getName()).append(messages[4]).append(LoginHandler2.getProfile(server).getId()).toString());
                LoginHandler2.setState(server, LoginState.READY_TO_ACCEPT);
                return;
            }

            // Reached when the lookup found no profile; the offline profile is built from the
            // name-only copy taken before the lookup.
            if (is == null && LoginHandler2.getServer(server).allowsUnverifiedLogin()) {
                LoginHandler2.getLogger().warn(messages[1]);
                LoginHandler2.setProfile(server, server.createOfflineProfile(gameprofile));
                LoginHandler2.setState(server, LoginState.READY_TO_ACCEPT);
                return;
            }

            // Reached when no branch above accepted the player.
            server.disconnect(messages[3]);
            LoginHandler2.getLogger().error(new StringBuilder(messages[8]).append(gameprofile.getName()).append(messages[2]).toString());
        } catch (AuthenticationUnavailableException authenticationunavailableexception) {
            // The session service was unreachable, so the same unverified-login rule decides
            // between an offline profile and a disconnect.
            if (is == null && LoginHandler2.getServer(server).allowsUnverifiedLogin()) {
                LoginHandler2.getLogger().warn(messages[5]);
                LoginHandler2.setProfile(server, server.createOfflineProfile(gameprofile));
                LoginHandler2.setState(server, LoginState.READY_TO_ACCEPT);
                return;
            }

            server.disconnect(messages[0]);
            LoginHandler2.getLogger().error(messages[7]);
        }
    }

    // Decodes the obfuscated string table.
    static
    {
        // Fills the array in chunks: the current char value gives the next chunk's length, and
        // each chunk is transformed and stored in order. After the first source runs out, a second
        // pass with its own key and first length runs, and only then is the array published.
        String as[] = new String[9];
        int n = 0;
        String s = "";
        int length = "".length();
        char c = '?';
        int pos = -1;
        int key = 74;
        boolean last = false;

        while (true)
        {
            pos++;
            String s1 = s.substring(pos, pos + c);
            char ac[] = s1.toCharArray();

            for (int j1 = 0; j1 < ac.length; j1++)
            {
                int c2;

                switch (j1 % 7)
                {
                case 0:
                    c2 = 91;
                    break;

                case 1:
                    c2 = 30;
                    break;

                case 2:
                    c2 = 124;
                    break;

                case 3:
                    c2 = 99;
                    break;

                case 4:
                    c2 = 63;
                    break;

                case 5:
                    c2 = 104;
                    break;

                default:
                    c2 = 1;
                    break;
                }

                // Each char is XORed with the pass key combined with one of seven fixed values,
                // picked by index modulo 7, so the pattern repeats every seven characters.
                ac[j1] = (char)(ac[j1] ^ (key ^ c2));
            }

            as[n++] = (new String(ac)).intern();

            // The char just after a chunk gives the next chunk's length.
            if ((pos += c) < length)
            {
                c = s.charAt(pos);
                continue;
            }

            if (last)
            {
                messages = as;
                break;
            }

            s = "";
            length = "".length();
            c = '8';
            pos = -1;
            key = 1;
            last = true;
        }
    }
}
