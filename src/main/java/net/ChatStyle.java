/*
 * Holds a chat text style whose nine optional settings (colour, five on/off flags, click event,
 * hover event, insertion) fall back to a parent style when unset, so a chain of styles resolves to
 * one effective style. Each getter returns its own field when non-null and otherwise asks
 * getParent, which uses the shared default style if no parent was set. Fluent setters change
 * fields in place and return this, and package-level static accessors read or write raw fields
 * without the fallback. getFormattedText, equals, hashCode and deepCopy work on resolved values,
 * while copy keeps the raw fields and the parent link.
 */
package net;

import java.util.Objects;

public class ChatStyle {
   /**
    * Next style in the fallback chain; null means getParent substitutes defaultStyle.
    */
   private ChatStyle parentStyle;
   private ChatFormat color;
   /**
    * Boolean rather than boolean so that null can mean unset and defer to the parent; the same
    * holds for the other four flags.
    */
   private Boolean bold;
   private Boolean italic;
   private Boolean underlined;
   private Boolean strikethrough;
   private Boolean obfuscated;
   private ClickEvent clickEvent;
   private KeyValuePair hoverEvent;
   private String insertion;
   /**
    * Shared fallback for styles with no parent, built in the static block as an EmptyValue.
    */
   private static final ChatStyle defaultStyle;
   /**
    * Nine strings decoded in the static block; toString places them between the field values it
    * prints.
    */
   private static final String[] lookupStrings;

   public ChatFormat getColor() {
      try {
         // Example: a child with color null under a parent with a set color returns the parent's
         // color; the lookup recurses up the chain until some style has a non-null value or the
         // default style answers.
         return this.color == null ? this.getParent().getColor() : this.color;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public boolean isBold() {
      try {
         // A null field is never unboxed: the conditional sends it to the parent, and only a
         // non-null Boolean becomes the primitive result.
         return this.bold == null ? this.getParent().isBold() : this.bold;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public boolean isItalic() {
      try {
         return this.italic == null ? this.getParent().isItalic() : this.italic;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public boolean isStrikethrough() {
      try {
         return this.strikethrough == null ? this.getParent().isStrikethrough() : this.strikethrough;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public boolean isUnderlined() {
      try {
         return this.underlined == null ? this.getParent().isUnderlined() : this.underlined;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public boolean isObfuscated() {
      try {
         return this.obfuscated == null ? this.getParent().isObfuscated() : this.obfuscated;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   /**
    * Checks only this style's own fields, not the parent's, and leaves insertion out, so a style
    * holding only an insertion counts as empty.
    */
   public boolean isEmpty() {
      return this.bold == null && this.italic == null && this.strikethrough == null && this.underlined == null && this.obfuscated == null && this.color == null && this.clickEvent == null && this.hoverEvent == null;
   }

   public ClickEvent getClickEvent() {
      try {
         return this.clickEvent == null ? this.getParent().getClickEvent() : this.clickEvent;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public KeyValuePair getHoverEvent() {
      try {
         return this.hoverEvent == null ? this.getParent().getHoverEvent() : this.hoverEvent;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public String getInsertion() {
      try {
         return this.insertion == null ? this.getParent().getInsertion() : this.insertion;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   /**
    * Passing null clears the setting so the value is inherited again; the same applies to every
    * setter below.
    */
   public ChatStyle setColor(ChatFormat color) {
      this.color = color;
      return this;
   }

   public ChatStyle setBold(Boolean bold) {
      this.bold = bold;
      return this;
   }

   public ChatStyle setItalic(Boolean italic) {
      this.italic = italic;
      return this;
   }

   public ChatStyle setStrikethrough(Boolean strikethrough) {
      this.strikethrough = strikethrough;
      return this;
   }

   public ChatStyle setUnderlined(Boolean underlined) {
      this.underlined = underlined;
      return this;
   }

   public ChatStyle setObfuscated(Boolean obfuscated) {
      this.obfuscated = obfuscated;
      return this;
   }

   public ChatStyle setClickEvent(ClickEvent clickEvent) {
      this.clickEvent = clickEvent;
      return this;
   }

   public ChatStyle setHoverEvent(KeyValuePair hoverEvent) {
      this.hoverEvent = hoverEvent;
      return this;
   }

   public ChatStyle setInsertion(String insertion) {
      this.insertion = insertion;
      return this;
   }

   /**
    * Changes which style every unset field defers to; nothing is cached, so later getter calls see
    * the new parent at once.
    */
   public ChatStyle setParent(ChatStyle parentStyle) {
      this.parentStyle = parentStyle;
      return this;
   }

   public String getFormattedText() {
      try {
         // An empty style hands the whole job to its parent, or returns an empty string when it
         // has none, without consulting the default style.
         if (this.isEmpty()) {
            return this.parentStyle != null ? this.parentStyle.getFormattedText() : "";
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      StringBuilder builder = new StringBuilder();

      try {
         // Example: a child with bold TRUE and no colour under a parent with a colour gives the
         // parent's colour code followed by the bold code.
         if (this.getColor() != null) {
            builder.append(this.getColor());
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      try {
         if (this.isBold()) {
            builder.append(ChatFormat.BOLD);
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      try {
         if (this.isItalic()) {
            builder.append(ChatFormat.ITALIC);
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      try {
         if (this.isUnderlined()) {
            builder.append(ChatFormat.UNDERLINE);
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      try {
         if (this.isObfuscated()) {
            builder.append(ChatFormat.OBFUSCATED);
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      try {
         if (this.isStrikethrough()) {
            builder.append(ChatFormat.STRIKETHROUGH);
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      return builder.toString();
   }

   // Falls back to the default style when no parent is set.
   private ChatStyle getParent() {
      try {
         // Only the immediate parent is returned; walking further up happens because each getter
         // calls itself on this result.
         return this.parentStyle == null ? defaultStyle : this.parentStyle;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   @Override
   public String toString() {
      StringBuilder builder;
      boolean hasParent;
      try {
         builder = new StringBuilder(lookupStrings[4]);
         hasParent = this.parentStyle != null;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

      // The colour and the five flags are printed from raw fields, so unset ones appear as null,
      // but the click event, hover event and insertion go through their getters and show inherited
      // values.
      return builder.append(hasParent).append(lookupStrings[6]).append(this.color).append(lookupStrings[8]).append(this.bold).append(lookupStrings[7]).append(this.italic).append(lookupStrings[1]).append(this.underlined)
            .append(lookupStrings[0]).append(this.obfuscated).append(lookupStrings[5]).append(this.getClickEvent()).append(lookupStrings[2]).append(this.getHoverEvent()).append(lookupStrings[3]).append(this.getInsertion())
            .append('}').toString();
   }

   @Override
   public boolean equals(Object other) {
      try {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ChatStyle)) {
            return false;
         }
         ChatStyle style = (ChatStyle)other;
         // Compared on resolved values, so two styles with different raw fields but the same
         // effective result are equal; colour is compared by reference.
         if (this.isBold() != style.isBold() || this.getColor() != style.getColor() || this.isItalic() != style.isItalic() || this.isObfuscated() != style.isObfuscated() || this.isStrikethrough() != style.isStrikethrough() || this.isUnderlined() != style.isUnderlined()) {
            return false;
         }

         // Null-aware comparison: both null counts as equal, only one null as different.
         if (this.getClickEvent() != null) {
            if (!this.getClickEvent().equals(style.getClickEvent())) {
               return false;
            }
         } else if (style.getClickEvent() != null) {
            return false;
         }

         if (this.getHoverEvent() != null) {
            if (!this.getHoverEvent().equals(style.getHoverEvent())) {
               return false;
            }
         } else if (style.getHoverEvent() != null) {
            return false;
         }

         if (this.getInsertion() != null) {
            return this.getInsertion().equals(style.getInsertion());
         }
         return style.getInsertion() == null;
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   @Override
   public int hashCode() {
      // Uses the same resolved values as equals, so equal styles get equal hashes;
      // Objects.hashCode gives 0 for a null value.
      int hash = Objects.hashCode(this.getColor());
      hash = 31 * hash + Boolean.hashCode(this.isBold());
      hash = 31 * hash + Boolean.hashCode(this.isItalic());
      hash = 31 * hash + Boolean.hashCode(this.isUnderlined());
      hash = 31 * hash + Boolean.hashCode(this.isStrikethrough());
      hash = 31 * hash + Boolean.hashCode(this.isObfuscated());
      hash = 31 * hash + Objects.hashCode(this.getClickEvent());
      hash = 31 * hash + Objects.hashCode(this.getHoverEvent());
      hash = 31 * hash + Objects.hashCode(this.getInsertion());
      return hash;
   }

   /**
    * Shallow copy: raw fields, null ones included, and the parent link are carried over, so the
    * copy keeps inheriting from the same parent.
    */
   public ChatStyle copy() {
      ChatStyle copy = new ChatStyle();
      copy.bold = this.bold;
      copy.italic = this.italic;
      copy.strikethrough = this.strikethrough;
      copy.underlined = this.underlined;
      copy.obfuscated = this.obfuscated;
      copy.color = this.color;
      copy.clickEvent = this.clickEvent;
      copy.hoverEvent = this.hoverEvent;
      copy.parentStyle = this.parentStyle;
      copy.insertion = this.insertion;
      return copy;
   }

   /**
    * Flattens the chain: each resolved value is stored explicitly and no parent is set. Example: a
    * child with bold null under a parent with bold TRUE yields a copy with bold TRUE that no
    * longer follows later changes to that parent.
    */
   public ChatStyle deepCopy() {
      ChatStyle copy = new ChatStyle();
      copy.setBold(this.isBold());
      copy.setItalic(this.isItalic());
      copy.setStrikethrough(this.isStrikethrough());
      copy.setUnderlined(this.isUnderlined());
      copy.setObfuscated(this.isObfuscated());
      copy.setColor(this.getColor());
      copy.setClickEvent(this.getClickEvent());
      copy.setHoverEvent(this.getHoverEvent());
      copy.setInsertion(this.getInsertion());
      return copy;
   }

   /**
    * Writes the raw field directly for other classes in the package; as with the setters, null
    * means unset.
    */
   static void assignBold(ChatStyle style, Boolean value) {
      style.bold = value;
   }

   static void assignItalic(ChatStyle style, Boolean value) {
      style.italic = value;
   }

   static void assignUnderlined(ChatStyle style, Boolean value) {
      style.underlined = value;
   }

   static void assignStrikethrough(ChatStyle style, Boolean value) {
      style.strikethrough = value;
   }

   static void assignObfuscated(ChatStyle style, Boolean value) {
      style.obfuscated = value;
   }

   static void assignColor(ChatStyle style, ChatFormat value) {
      style.color = value;
   }

   static void assignInsertion(ChatStyle style, String value) {
      style.insertion = value;
   }

   static void assignClickEvent(ChatStyle style, ClickEvent value) {
      style.clickEvent = value;
   }

   static void assignHoverEvent(ChatStyle style, KeyValuePair value) {
      style.hoverEvent = value;
   }

   /**
    * Returns the raw field, null when unset, with no fallback to the parent, unlike isBold.
    */
   static Boolean boldOf(ChatStyle style) {
      return style.bold;
   }

   static Boolean italicOf(ChatStyle style) {
      return style.italic;
   }

   static Boolean underlinedOf(ChatStyle style) {
      return style.underlined;
   }

   static Boolean strikethroughOf(ChatStyle style) {
      return style.strikethrough;
   }

   static Boolean obfuscatedOf(ChatStyle style) {
      return style.obfuscated;
   }

   static ChatFormat colorOf(ChatStyle style) {
      return style.color;
   }

   static String insertionOf(ChatStyle style) {
      return style.insertion;
   }

   static ClickEvent clickEventOf(ChatStyle style) {
      return style.clickEvent;
   }

   static KeyValuePair hoverEventOf(ChatStyle style) {
      return style.hoverEvent;
   }

   /**
    * Returns its argument unchanged, so every catch block above rethrows the same exception it
    * caught.
    */
   private static WrappedReportException wrapException(WrappedReportException exception) {
      return exception;
   }

   // Decodes the length-prefixed lookup strings, then creates the default style.
   static {
      // Receives the decoded strings in the order they are read.
      String[] strings = new String[9];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Length of the first chunk; after each chunk the next length is read from the character
      // that follows it.
      char chunkLength = '\r';
      int position = -1;
      // Combined with a per-position mask to undo the XOR on each character; the second pass uses
      // a different key.
      int key = 57;
      boolean lastPart = false;

      while (true) {
         position++;
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int mask;
            // The mask depends on the character's position inside its chunk and repeats every
            // seven characters.
            switch (index % 7) {
            case 0:
               mask = 107;
               break;
            case 1:
               mask = 8;
               break;
            case 2:
               mask = 33;
               break;
            case 3:
               mask = 26;
               break;
            case 4:
               mask = 39;
               break;
            case 5:
               mask = 31;
               break;
            default:
               mask = 100;
               break;
            }

            // Each character is XORed with key ^ mask for its position.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         // Interned so equal strings share one instance.
         strings[count++] = new String(chars).intern();
         position += chunkLength;
         // While data remains, the character at position is the next chunk length; the position++
         // at the top of the loop then skips past it.
         if (position < packedLength) {
            chunkLength = packed.charAt(position);
            continue;
         }

         // Once the first packed string is used up, the loop switches to the second one with its
         // own key and first chunk length; after that pass it ends.
         if (lastPart) {
            break;
         }

         packed = "";
         packedLength = "".length();
         chunkLength = '\t';
         position = -1;
         key = 36;
         lastPart = true;
      }

      lookupStrings = strings;
      // Created last, after lookupStrings is set; getParent returns it for every style without a
      // parent.
      defaultStyle = new EmptyValue();
   }
}
