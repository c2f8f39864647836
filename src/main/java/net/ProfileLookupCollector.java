/*
 * Callback for an authlib profile lookup. Each profile that is found is added to the server's
 * profile cache and to the list supplied by the caller. Each failure is logged as a warning with
 * the profile name and the exception, and nothing is added for it.
 */
package net;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.List;

class ProfileLookupCollector implements ProfileLookupCallback
{
    private final Server server;
    /**
     * Caller-supplied list that receives every successful profile; this class only appends to it.
     */
    private final List        profiles;
    
    /**
     * Builds NOTIFICATION_PREFIX once by XORing each character with 58 XOR a key picked by its
     * index modulo 7; for example, index 3 uses key 114, which gives an XOR with 72.
     */
    static
    {
        final char[] decoded = "".toCharArray();
        for (int index = 0; index < decoded.length; ++index)
        {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 97;
                    break;
                }
                case 1: {
                    mask = 36;
                    break;
                }
                case 2: {
                    mask = 68;
                    break;
                }
                case 3: {
                    mask = 114;
                    break;
                }
                case 4: {
                    mask = 115;
                    break;
                }
                case 5: {
                    mask = 91;
                    break;
                }
                default: {
                    mask = 24;
                    break;
                }
            }
            decoded[index] = (char)(decoded[index] ^ (58 ^ mask));
        }
        NOTIFICATION_PREFIX = new String(decoded).intern();
    }
    
    ProfileLookupCollector(final Server server, final List profiles)
    {
        this.server = server;
        this.profiles = profiles;
    }
    
    @Override
    public void onProfileLookupSucceeded(final GameProfile gameProfile)
    {
        this.server.getProfileCache().add(gameProfile);
        this.profiles.add(gameProfile);
    }
    
    /**
     * The warning text is the prefix followed by the profile name, with the exception attached for
     * its stack trace.
     */
    public void onProfileLookupFailed(final GameProfile gameProfile, final Exception ex)
    {
        ProfileLookups.getLogger().warn(new StringBuilder(ProfileLookupCollector.NOTIFICATION_PREFIX).append(gameProfile.getName()).toString(), ex);
    }
    
    private static final String NOTIFICATION_PREFIX;
}
