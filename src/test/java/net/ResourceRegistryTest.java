package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.UUID;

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

    // A change on the parent attribute marks the child's cached value stale, so the child picks it up.
    @Test
    public void aParentChangeRecomputesTheCachedChildValue() {
        final ResourceRegistry registry = new ResourceRegistry();
        final BoundedProperty parent = new BoundedProperty(null, "test.parent", 1.0D, 0.0D, 100.0D);
        final PlayerDirectory parentValue = registry.register(parent);
        final PlayerDirectory childValue = registry.register(new BoundedProperty(parent, "test.child", 10.0D, 0.0D, 100.0D));
        assertEquals(10.0D, childValue.getRate(), 0.0D);
        parentValue.addPlayer(new AttributeModifier(UUID.randomUUID(), "bonus", 4.0D, 0));
        assertEquals(14.0D, childValue.getRate(), 0.0D);
    }
}
