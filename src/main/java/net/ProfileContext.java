/*
 * Holder whose four final fields group a session profile, two authlib property maps and a network
 * proxy, so they travel together as one value.
 */
package net;

import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

public class ProfileContext
{
    public final SessionProfile account;
    public final PropertyMap  properties;
    public final PropertyMap  userProperties;
    public final Proxy        proxy;
    
    public ProfileContext(SessionProfile account, PropertyMap properties, PropertyMap userProperties, Proxy proxy)
    {
        this.account = account;
        this.properties = properties;
        this.userProperties = userProperties;
        this.proxy  = proxy;
    }
}
