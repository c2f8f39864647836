/*
 * Exposes one Minecraft2 instance, read once when the interface is initialized, to implementers.
 */
package net;

public interface ConstantHolder
{
    Minecraft2 minecraft = Minecraft2.getMinecraft();
}
