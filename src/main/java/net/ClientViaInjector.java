package net;

import com.viaversion.viaversion.api.platform.ViaInjector;

/**
 * The client's network injector for the protocol-translation library: the client adds the translation handlers to its
 * own pipeline when it connects, so nothing is injected here.
 */
public class ClientViaInjector implements ViaInjector {
}
