package net;

public interface Gate {
   World getPort();

   boolean accept(EntityHolder holder, ChatStyle style, float amount);
}
