package net;

public interface Listener {
   void onEvent(Event2 event);
}
