/*
 * Holds an account's name, uuid string and token as final fields, plus a Session parsed from a
 * string when the object is built. toGameProfile turns the name and uuid into an authlib
 * GameProfile. describe joins PREFIX, the token and the uuid into one string.
 */
package net;

import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.util.UUID;

public class SessionProfile {

    private static final String PREFIX;
    private final String name;
    private final String uuid;
    private final String token;
    
    private final Session session;

    static {
        final char[] chars = "".toCharArray();
        final int key = 21;
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 110;
                    break;
                case 1:
                    mask = 33;
                    break;
                case 2:
                    mask = 66;
                    break;
                case 3:
                    mask = 31;
                    break;
                case 4:
                    mask = 52;
                    break;
                case 5:
                    mask = 25;
                    break;
                default:
                    mask = 67;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        PREFIX = new String(chars).intern();
    }
    
    public SessionProfile(String name, String uuid, String token, String session) {
        this.name = name;
        this.uuid = uuid;
        this.token = token;
        // Session.parse runs here, so anything it throws leaves the constructor and no object is
        // created.
        this.session = Session.parse(session);
    }

    public String describe() {
        // Token and uuid are joined with nothing between them.
        return PREFIX + token + "" + uuid;
    }
    
    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
    
    public GameProfile toGameProfile() {
        UUID uuid;
        
        try {
            // If UUIDTypeAdapter throws IllegalArgumentException for the stored string, the
            // profile is built with a null id instead of failing.
            uuid = UUIDTypeAdapter.fromString(getUuid());
            
        }catch(final IllegalArgumentException iae) {
            uuid = null;
        }

        return new GameProfile(uuid, getName());
    }
     
    public Session getSession() {
        return session;
    }

}
