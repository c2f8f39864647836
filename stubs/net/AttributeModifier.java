// Stand-in for the host game engine's attribute modifier (not rebuilt here).
package net;

import java.util.UUID;

public class AttributeModifier {

    private static String[] checkpoints;
    private static FlowToken[] flowTokens;
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;
    private boolean saved = true;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public AttributeModifier(UUID id, double amount, int operation) {
        this(id, null, amount, operation);
    }

    public static String[] getCheckpoints() {
        return AttributeModifier.checkpoints;
    }

    public static FlowToken[] getFlowTokens() {
        return AttributeModifier.flowTokens;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public double getAmount() {
        return this.amount;
    }

    public int getOperation() {
        return this.operation;
    }

    public boolean isSaved() {
        return this.saved;
    }

    public AttributeModifier setSaved(boolean saved) {
        this.saved = saved;
        return this;
    }
}
