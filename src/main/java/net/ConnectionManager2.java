/*
 * Tracks outgoing status-query connections in a list that connect, tick and disconnectInactive all
 * lock on. connect turns an address string into a host and port, opens a connection, adds it to
 * the list, attaches a PlayerListHandler and sends a ContainerPacket followed by a PingPacket.
 * tick has to be called repeatedly: it processes packets on active connections and removes the
 * ones that are no longer active. disconnectInactive removes and closes the connections whose
 * isActive() returns true.
 */
package net;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectionManager2 {

    private static final Logger logger;
    /**
     * Wrapped with Collections.synchronizedList so single adds are atomic; code that iterates it
     * still has to hold the list's lock.
     */
    private final List connections = Collections.synchronizedList(Lists.newArrayList());
    /**
     * Set once by the static block. Entry 1 is the prefix that makes connect return early, and
     * entry 0 is the name passed to closeChannel in disconnectInactive.
     */
    private static final String[] strings;

    // Decodes the packed string table: each chunk is XOR-ed with a rotating key.
    static {
        String[] decoded = new String[2];
        int index = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\t';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 109;
                        break;
                    case 1:
                        key = 115;
                        break;
                    case 2:
                        key = 123;
                        break;
                    case 3:
                        key = 16;
                        break;
                    case 4:
                        key = 18;
                        break;
                    case 5:
                        key = 119;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (74 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            // The character right after each chunk gives the length of the next chunk, so each
            // chunk after the first is length-prefixed.
            chunkLength = packed.charAt(offset);
        }
        strings = decoded;
        logger = LogManager.getLogger();
    }

    /**
     * Registers the connection before sending anything, so tick can see it even when the sends
     * fail.
     */
    public void connect(final String string, final StatusSnapshot connectCallback) throws UnknownHostException {
        int flag = GuiScreen2.checkInitFlag();
        // The null and empty checks only run when checkInitFlag returns non-zero; when it returns
        // zero, the string is used as given.
        if (flag != 0) {
            if (string == null) {
                return;
            }
        }
        if (string.startsWith(strings[1])) {
            return;
        }
        if (flag != 0 && string.isEmpty()) {
            return;
        }
        final NamedCount address = NamedCount.parse(string);
        // If getByName throws UnknownHostException, it propagates out of connect before the list
        // changes, so no connection is tracked.
        final Connection2 connection = Connection2.open(InetAddress.getByName(address.getName()), address.getCount(), false);
        this.connections.add(connection);
        // The handler gets this manager, the callback, the connection and the raw string, so it
        // can report results against the address exactly as the caller typed it.
        connection.setListener(new PlayerListHandler(this, connectCallback, connection, string));
        try {
            // The ContainerPacket, carrying the protocol version, host, port and Codec.STATUS, is
            // sent before the PingPacket. If either send throws, the error is logged and the
            // connection stays in the list.
            connection.send(new ContainerPacket(ViaBootstrap.PROTOCOL_VERSION, address.getName(), address.getCount(), Codec.STATUS));
            connection.send(new PingPacket());
        } catch (Throwable e) {
            ConnectionManager2.logger.error(e);
        }
    }

    public void tick() {
        // Holding the list's lock keeps connect from adding entries during iteration, which would
        // otherwise risk a ConcurrentModificationException.
        synchronized (this.connections) {
            final Iterator<Connection2> iterator = this.connections.iterator();
            while (iterator.hasNext()) {
                final Connection2 connection = iterator.next();
                if (connection.isActive()) {
                    connection.processPackets();
                } else {
                    // The entry is removed before checkDisconnected runs, so the connection is out
                    // of the list whatever that call does.
                    iterator.remove();
                    connection.checkDisconnected();
                }
            }
        }
    }

    public void disconnectInactive() {
        synchronized (this.connections) {
            final Iterator<Connection2> iterator = this.connections.iterator();
            while (iterator.hasNext()) {
                final Connection2 connection = iterator.next();
                if (connection.isActive()) {
                    iterator.remove();
                    connection.closeChannel(new ResourceName(ConnectionManager2.strings[0]));
                }
            }
        }
    }

    static Logger getLogger() {
        return logger;
    }
}
