package net;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.timeout.ReadTimeoutHandler;

class NetworkInitializer extends ChannelInitializer
{
   final NetworkServer server;
   private static final String[] handlerNames;

   NetworkInitializer(NetworkServer server)
   {
      super();
      this.server = server;
   }

   protected void initChannel(Channel channel) throws Exception
   {
      PacketBuffer.controlFlags();

      try
      {
         channel.config().setOption(ChannelOption.TCP_NODELAY, true);
      }
      catch(ChannelException e)
      {
         ;
      }

      ChannelPipeline pipeline = channel.pipeline();
      pipeline.addLast(handlerNames[2], new ReadTimeoutHandler(30)).addLast(handlerNames[6], new LegacyPingHandler(this.server)).addLast(handlerNames[4], new FrameDecoder())
            .addLast(handlerNames[1], new PacketDecoder(PacketBound.SERVERBOUND)).addLast(handlerNames[5], new VarIntLengthEncoder()).addLast(handlerNames[0], new PacketEncoder(PacketBound.CLIENTBOUND));
      Connection2 connection = new Connection2(PacketBound.SERVERBOUND);

      try
      {
         NetworkServer.getConnections(this.server).add(connection);
         channel.pipeline().addLast(handlerNames[3], connection);
         connection.setPacketHandler(new PacketHandler2(NetworkServer.getSettingsOf(this.server), connection));
         if(Entity2.controlFlag() == null)
         {
            PacketBuffer.setControlFlags(new int[1]);
         }
      }
      catch(ChannelException e)
      {
         throw propagate(e);
      }
   }

   private static ChannelException propagate(ChannelException exception)
   {
      return exception;
   }

   // decodes the handler names, stored in two parts with different keys
   static
   {
      String[] decoded = new String[7];
      int index = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0007';
      int pos = -1;
      int seed = 102;
      boolean secondPart = false;

      while(true)
      {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

         for(int n = 0; n < chars.length; ++n)
         {
            int key;
            switch(n % 7)
            {
            case 0:
               key = 17;
               break;
            case 1:
               key = 19;
               break;
            case 2:
               key = 97;
               break;
            case 3:
               key = 46;
               break;
            case 4:
               key = 92;
               break;
            case 5:
               key = 37;
               break;
            default:
               key = 38;
            }

            chars[n] = (char)(chars[n] ^ (seed ^ key));
         }

         decoded[index++] = new String(chars).intern();
         if((pos += chunkLength) < dataLength)
         {
            chunkLength = data.charAt(pos);
            continue;
         }

         if(secondPart)
         {
            break;
         }

         data = "";
         dataLength = "".length();
         chunkLength = '\t';
         pos = -1;
         seed = 17;
         secondPart = true;
      }

      handlerNames = decoded;
   }
}
