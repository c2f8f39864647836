/*
 * Four handle overloads, picked at compile time by the event's declared type.
 */
package net;

public interface WorldEventListener extends Listener4 {
   void handle(ChunkEvent event);

   void handle(LoginSuccessPacket event);

   void handle(PayloadHolder event);

   void handle(IntValue2 event);
}
