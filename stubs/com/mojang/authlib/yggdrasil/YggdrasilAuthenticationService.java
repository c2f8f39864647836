// Stand-in for authlib's sign-in service (the sign-in library is not rebuilt here): it hands out the account sign-in.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.Agent;

import java.net.Proxy;

public class YggdrasilAuthenticationService {
    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
    }

    public YggdrasilUserAuthentication createUserAuthentication(Agent agent) {
        return new YggdrasilUserAuthentication();
    }
}
