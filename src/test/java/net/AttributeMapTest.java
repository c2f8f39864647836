package net;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;

public class AttributeMapTest {
    private final ModifierListener attributes = new ModifierListener() {
        @Override
        protected PlayerDirectory createNode(final AttributeDefinition definition) {
            return new AttributeMap(this, definition);
        }
    };

    private static AttributeModifier modifier(final double amount, final int operation) {
        return new AttributeModifier(UUID.randomUUID(), "test", amount, operation);
    }

    @Test
    public void valueAddsThenAddsScaledBaseThenMultiplies() {
        final PlayerDirectory speed = this.attributes.register(new BoundedProperty(null, "speed", 0.7D, 0.0D, 1024.0D));
        speed.addPlayer(modifier(0.3D, 0));
        speed.addPlayer(modifier(0.5D, 1));
        speed.addPlayer(modifier(1.0D, 2));
        // (0.7 + 0.3) = 1.0, plus 1.0 * 0.5 = 1.5, times (1 + 1.0) = 3.0
        assertEquals(3.0D, speed.getRate(), 1.0E-9D);
    }

    @Test
    public void valueIsClampedToTheAttributesRange() {
        final PlayerDirectory health = this.attributes.register(new BoundedProperty(null, "health", 20.0D, 0.0D, 1024.0D));
        health.addPlayer(modifier(5000.0D, 0));
        assertEquals(1024.0D, health.getRate(), 0.0D);
        health.setTotalWeight(-50.0D);
        health.clear();
        assertEquals(0.0D, health.getRate(), 0.0D);
    }

    @Test
    public void removingAModifierRecomputesTheValue() {
        final PlayerDirectory damage = this.attributes.register(new BoundedProperty(null, "damage", 2.0D, 0.0D, 2048.0D));
        final AttributeModifier bonus = modifier(3.0D, 0);
        assertEquals(2.0D, damage.getRate(), 0.0D);
        damage.addPlayer(bonus);
        assertEquals(5.0D, damage.getRate(), 0.0D);
        damage.removePlayer(bonus);
        assertEquals(2.0D, damage.getRate(), 0.0D);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aModifierIdIsAddedOnlyOnce() {
        final PlayerDirectory damage = this.attributes.register(new BoundedProperty(null, "damage", 2.0D, 0.0D, 2048.0D));
        final UUID id = UUID.randomUUID();
        damage.addPlayer(new AttributeModifier(id, "first", 1.0D, 0));
        damage.addPlayer(new AttributeModifier(id, "second", 1.0D, 0));
    }

    @Test
    public void modifiersOfTheParentAttributeApplyToTheChild() {
        final BoundedProperty parent = new BoundedProperty(null, "parent", 1.0D, 0.0D, 100.0D);
        final PlayerDirectory parentValue = this.attributes.register(parent);
        final PlayerDirectory childValue = this.attributes.register(new BoundedProperty(parent, "child", 10.0D, 0.0D, 100.0D));
        parentValue.addPlayer(modifier(4.0D, 0));
        assertEquals(14.0D, childValue.getRate(), 0.0D);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anAttributeNameIsRegisteredOnlyOnce() {
        this.attributes.register(new BoundedProperty(null, "speed", 0.7D, 0.0D, 1024.0D));
        this.attributes.register(new BoundedProperty(null, "speed", 0.1D, 0.0D, 1024.0D));
    }
}
