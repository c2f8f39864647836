/*
 * A tree node that adds a name to the type and child list of its base class. Equality requires
 * equal names before deferring to the base comparison. Copying builds a new node with the same
 * name, a duplicated type and a copy of each child. The text form is assembled from a static
 * string table that is filled once when the class loads.
 */
package net;

public class NamedNode extends BaseComponent {
   private final String name;
   private static final String[] strings;

   // Decodes the obfuscated string table used by toString().
   static {
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u001b';
      int pos = -1;
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
               case 0:
                  mask = 66;
                  break;
               case 1:
                  mask = 93;
                  break;
               case 2:
                  mask = 2;
                  break;
               case 3:
                  mask = 41;
                  break;
               case 4:
                  mask = 64;
                  break;
               case 5:
                  mask = 119;
                  break;
               default:
                  mask = 10;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (102 ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         if ((pos += chunkLength) < packedLength) {
            // The character just past each chunk gives the next chunk's length, and the loop stops
            // when the position reaches the end of the packed text.
            chunkLength = packed.charAt(pos);
         } else {
            break;
         }
      }
      strings = decoded;
   }

   public NamedNode(String name) {
      this.name = name;
   }

   @Override
   public String getName() {
      return this.name;
   }

   /**
    * Returns the same value as getName().
    */
   public String getNodeName() {
      return this.name;
   }

   public NamedNode copyNode() {
      NamedNode namedNode = new NamedNode(this.name);
      // The type is duplicated, not shared, before any children are added.
      namedNode.withType(this.getType().duplicate());

      for (Object child : this.getChildren()) {
         // Each child is cast to Element, so a child of any other type throws ClassCastException
         // here.
         namedNode.addChild(((Element) child).copy());
      }

      return namedNode;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof NamedNode)) {
         return false;
      } else {
         NamedNode name = (NamedNode)o;
         // Name comparison comes first, and a null name on this node throws NullPointerException.
         return !this.name.equals(name.name) ? false : super.equals(o);
      }
   }

   @Override
   public String toString() {
      // Interleaves the table entries with the name, a closing quote, the children and the type,
      // then ends with a closing brace.
      return new StringBuilder(strings[0]).append(this.name).append('\'').append(strings[1]).append(this.children).append(strings[2]).append(this.getType()).append('}').toString();
   }

   @Override
   public Element copy() {
      // Delegates to copyNode(), so both methods produce the same kind of clone.
      return this.copyNode();
   }
}
