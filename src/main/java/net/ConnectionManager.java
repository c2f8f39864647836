package net;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectionManager
{
   private static final Splitter splitter;
   private static final Logger logger;
   private final List connections = Collections.synchronizedList(Lists.newArrayList());
   private static final String[] messages;

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 10;
      int offset = -1;
      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         for(int index = 0; index < chars.length; index++) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 8;
               break;
            case 1:
               mask = 51;
               break;
            case 2:
               mask = 108;
               break;
            case 3:
               mask = 64;
               break;
            case 4:
               mask = 45;
               break;
            case 5:
               mask = 24;
               break;
            default:
               mask = 74;
               break;
            }
            chars[index] = (char)(chars[index] ^ (36 ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         if((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }
         messages = decoded;
         splitter = Splitter.on('\u0000').limit(6);
         logger = LogManager.getLogger();
         break;
      }
   }

   public void connect2(ServerInfo2 server) throws UnknownHostException {
      synchronized(server) {
         ServerAddress address = ServerAddress.parse(server.address);
         Connection2 connection = Connection2.connect(InetAddress.getByName(address.getHost()), address.getPort(), false);
         this.connections.add(connection);
         server.description = messages[0];
         server.ping = -1L;
         server.playerList = null;
         connection.setListener(new ServerStatusListener(this, connection, server));

         try {
            connection.send(new ContainerPacket(47, address.getHost(), address.getPort(), Codec.STATUS));
            connection.send(new PingPacket());
         } catch (Throwable t) {
            logger.error(t);
         }

      }
   }

   private void bootstrapConnect(ServerInfo2 server) {
      ServerAddress address = ServerAddress.parse(server.address);
      new Bootstrap().group((EventLoopGroup)Connection2.eventLoopGroup.getValue()).handler(new ServerChannelInitializer(this, address, server)).channel(NioSocketChannel.class).connect(address.getHost(), address.getPort());
   }

   static void bootstrapConnectFor(ConnectionManager manager, ServerInfo2 server) {
      manager.bootstrapConnect(server);
   }

   public void tickConnections() {
      boolean connected = ConnectionInfo.isConnected();
      synchronized(this.connections) {
         Iterator iterator = this.connections.iterator();
         boolean checkNext = connected;

         // Active connections get close(); inactive ones are removed before tick() runs.
         while(true) {
            if(checkNext) {
               if(!iterator.hasNext()) {
                  if(connected) {
                     return;
                  }
                  continue;
               }
               checkNext = false;
            } else {
               Connection2 connection = (Connection2)iterator.next();
               if(connected) {
                  if(connection.isActive()) {
                     connection.processPackets();
                     checkNext = true;
                     continue;
                  }
                  iterator.remove();
               }
               connection.checkDisconnected();
               checkNext = true;
            }
         }
      }
   }

   public void disconnectClosed() {
      boolean connected = ConnectionInfo.isConnected();
      synchronized(this.connections) {
         Iterator iterator = this.connections.iterator();
         boolean checkNext = connected;

         // Active connections are removed and disconnected with a message.
         while(true) {
            boolean more;
            if(checkNext) {
               more = iterator.hasNext();
            } else {
               Connection2 connection = (Connection2)iterator.next();
               more = connection.isActive();
               if(connected) {
                  if(more) {
                     iterator.remove();
                     connection.disconnect(new ResourceName(messages[1]));
                  }
                  checkNext = true;
                  continue;
               }
            }

            if(!more) {
               if(connected) {
                  return;
               }
               checkNext = true;
            } else {
               checkNext = false;
            }
         }
      }
   }

   static Logger getLogger() {
      return logger;
   }

   static Splitter getSplitter() {
      return splitter;
   }
}
