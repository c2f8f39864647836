package net;

import static org.junit.Assert.assertEquals;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import org.junit.After;
import org.junit.Test;

public class PasswordAuthenticatorTest {
    @After
    public void reset() {
        Authenticator.setDefault(null);
    }

    @Test
    public void proxyAsksForCredentialsAndGetsTheGivenOnes() {
        Authenticator.setDefault(new PasswordAuthenticator("user", "secret"));
        final PasswordAuthentication auth = Authenticator.requestPasswordAuthentication("proxy.invalid", null, 1080, "SOCKS5", "", "");
        assertEquals("user", auth.getUserName());
        assertEquals("secret", new String(auth.getPassword()));
    }
}
