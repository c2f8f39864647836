package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProfileCache2Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aCachedNameIsFoundInAnyCaseAndAfterAReload() throws Exception {
        final File file = new File(this.folder.getRoot(), "usercache.json");
        final GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        new ProfileCache2(null, file).add(profile);

        final ProfileCache2 reloaded = new ProfileCache2(null, file);
        assertEquals(profile.getId(), reloaded.getProfile("sTEVE").getId());
        assertEquals(profile.getId(), reloaded.getProfileByUuid(profile.getId()).getId());
    }

    @Test
    public void aRenamedProfileLosesItsOldName() throws Exception {
        final ProfileCache2 cache = new ProfileCache2(null, new File(this.folder.getRoot(), "usercache.json"));
        final UUID id = UUID.randomUUID();
        cache.add(new GameProfile(id, "Old"));
        cache.add(new GameProfile(id, "New"));
        assertArrayEquals(new String[] {"new"}, cache.getNames());
        assertEquals("New", cache.getProfileByUuid(id).getName());
    }
}
