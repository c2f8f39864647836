package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.Test;

public class SessionProfileTest {
    @Test
    public void profileTakesTheSessionsNameAndId() {
        final GameProfile profile = new SessionProfile("Steve", "0123456789abcdef0123456789abcdef", "token", "legacy").toGameProfile();
        assertEquals("Steve", profile.getName());
        assertEquals(UUID.fromString("01234567-89ab-cdef-0123-456789abcdef"), profile.getId());
    }

    @Test
    public void profileOfAnIdThatIsNoUuidHasNoId() {
        assertNull(new SessionProfile("Steve", "Steve", "token", "legacy").toGameProfile().getId());
    }
}
