package net;

public interface WorldHolder extends Inventory, PathProvider {
    boolean isEnabled();

    void setHandler(Identifier handler);

    Identifier getHandler();
}
