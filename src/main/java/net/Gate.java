package net;

public interface Gate {
   World getPort();

   boolean accept(EntityHolder holder, DamageSource style, float amount);
}
