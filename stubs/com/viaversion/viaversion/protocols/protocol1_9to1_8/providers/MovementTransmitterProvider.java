// Stand-in for the protocol-translation library's movement transmitter provider (outside code, not rebuilt here).
package com.viaversion.viaversion.protocols.protocol1_9to1_8.providers;

import com.viaversion.viaversion.api.platform.providers.Provider;

public abstract class MovementTransmitterProvider implements Provider {
}
