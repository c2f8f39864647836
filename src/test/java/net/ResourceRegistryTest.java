package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import org.junit.Test;

public class ResourceRegistryTest {
    @Test
    public void findsByLabelInAnyCaseAndSyncsOnlyEnabledAttributes() {
        final ResourceRegistry registry = new ResourceRegistry();
        final PlayerDirectory speed = registry.register(
                new BoundedProperty(null, "test.speed", 0.7D, 0.0D, 1024.0D).setLabel("Movement Speed").setEnabled(true));
        final PlayerDirectory damage = registry.register(new BoundedProperty(null, "test.damage", 2.0D, 0.0D, 2048.0D));
        assertSame(speed, registry.getByName("movement speed"));
        assertSame(damage, registry.getByName("test.damage"));

        speed.setTotalWeight(0.3D);
        damage.setTotalWeight(4.0D);
        assertEquals(Collections.singleton(speed), registry.getEntrySet());
    }
}
