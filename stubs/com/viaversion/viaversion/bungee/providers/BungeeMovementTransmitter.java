// Stand-in for the protocol-translation library's proxy-side movement transmitter (outside code, not rebuilt here).
package com.viaversion.viaversion.bungee.providers;

import com.viaversion.viaversion.protocols.protocol1_9to1_8.providers.MovementTransmitterProvider;

public class BungeeMovementTransmitter extends MovementTransmitterProvider {
}
