// Stand-in for the host engine's user part of the start configuration (not rebuilt here).
package net;

import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

public class UserConfiguration {
    public final SessionProfile session;
    public final PropertyMap userProperties;
    public final PropertyMap profileProperties;
    public final Proxy proxy;

    public UserConfiguration(SessionProfile session, PropertyMap userProperties, PropertyMap profileProperties, Proxy proxy) {
        this.session = session;
        this.userProperties = userProperties;
        this.profileProperties = profileProperties;
        this.proxy = proxy;
    }
}
