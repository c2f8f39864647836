/*
 * Formats an integer label using Achievement's shared integer format.
 */
package net;

class NumberFormatter implements LabelFormatter {
   @Override
   public String labelAt(int value) {
      return Achievement.getIntegerFormat().format(value);
   }
}
