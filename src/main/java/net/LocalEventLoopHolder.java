/*
 * Supplies a Netty LocalEventLoopGroup through the LazyValue cache, so the group is built on the
 * first getValue call and then reused. Its threads are daemons whose names follow a pattern
 * decoded once in the static initializer.
 */
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.local.LocalEventLoopGroup;

class LocalEventLoopHolder extends LazyValue {
   private static final String threadNamePattern;

   protected LocalEventLoopGroup createEventLoopGroup() {
      // A thread count of 0 lets Netty choose its default size, and daemon threads do not keep the
      // JVM running at exit.
      return new LocalEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(threadNamePattern).setDaemon(true).build());
   }

   @Override
   protected Object createValue() {
      return this.createEventLoopGroup();
   }

   static {
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 105;
            break;
         case 1:
            key = 37;
            break;
         case 2:
            key = 51;
            break;
         case 3:
            key = 111;
            break;
         case 4:
            key = 55;
            break;
         case 5:
            key = 119;
            break;
         default:
            key = 10;
         }

         // Each character is XORed with a per-position key, cycling every 7 characters, mixed with
         // a fixed constant.
         chars[i] = (char)(chars[i] ^ (94 ^ key));
      }

      // Interned so the pattern is the JVM's canonical instance of that string.
      threadNamePattern = (new String(chars)).intern();
   }
}
