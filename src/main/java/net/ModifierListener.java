/*
 * Keeps nodes built from attribute definitions, indexed both by definition and by name, plus a
 * multimap from each ancestor definition to the definitions registered beneath it. Subclasses
 * choose the node type through createNode, which register calls once per definition before storing
 * the result in both maps. The apply methods walk a name-to-modifier multimap and hand each
 * modifier to the node registered under that name, so definitions must be registered before their
 * modifiers are applied.
 */
package net;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class ModifierListener {
   /**
    * Maps each definition to its node; only register fills it.
    */
   protected final Map byKey = Maps.newHashMap();
   protected final Map byName = new NameMap();
   /**
    * Maps an ancestor definition to each descendant definition. A HashMultimap holds each pair
    * once, so the same pair is never stored twice.
    */
   protected final Multimap childrenByParent = HashMultimap.create();
   private static final String errorMessage;

   static {
      // Decodes the duplicate-name error message.
      char[] chars = "".toCharArray();
      int key = 124;

      for (int index = 0; chars.length > index; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 116;
               break;
            case 1:
               mask = 102;
               break;
            case 2:
               mask = 72;
               break;
            case 3:
               mask = 81;
               break;
            case 4:
               mask = 48;
               break;
            case 5:
               mask = 119;
               break;
            default:
               mask = 21;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
      }

      errorMessage = new String(chars).intern();
   }

   /**
    * Returns null for a definition that was never registered.
    */
   public PlayerDirectory getByKey(AttributeDefinition definition) {
      return (PlayerDirectory)this.byKey.get(definition);
   }

   public PlayerDirectory getByName(String name) {
      return (PlayerDirectory)this.byName.get(name);
   }

   public PlayerDirectory register(AttributeDefinition definition) {
      FlowToken[] tokens = AttributeModifier.getFlowTokens();
      // When getFlowTokens returns null, a definition whose name is already taken is rejected
      // before either map is changed.
      if (tokens == null && this.byName.containsKey(definition.getName())) {
         throw wrapError(new IllegalArgumentException(errorMessage));
      }

      // Both maps point at the same node, so a lookup by key and a lookup by name return one
      // shared instance.
      PlayerDirectory node = this.createNode(definition);
      this.byName.put(definition.getName(), node);
      this.byKey.put(definition, node);
      AttributeDefinition parent = definition.getParent();
      boolean checkParent = tokens == null;

      // Links the new definition as a child of each of its ancestors.
      while (true) {
         // With no flow tokens the loop climbs from parent to grandparent up to the root, filing
         // the definition under each one. For example, C with parent B and grandparent A stores
         // (B, C) and then (A, C).
         if (checkParent) {
            if (parent != null) {
               checkParent = false;
               continue;
            }

            if (tokens == null) {
               // The ancestor chain is used up here because parent is null.
               return node;
            }
         } else {
            this.childrenByParent.put(parent, definition);
         }

         parent = parent.getParent();
         checkParent = true;
      }
   }

   protected abstract PlayerDirectory createNode(AttributeDefinition definition);

   public Collection getValues() {
      return this.byName.values();
   }

   /**
    * Empty hook; register does not call it.
    */
   public void onNodeAdded(PlayerDirectory node) {
   }

   /**
    * Removes each entry's modifier from the node named by the entry key. Keys with no registered
    * node are skipped.
    */
   public void applyEntries(Multimap modifiers) {
      FlowToken[] tokens = AttributeModifier.getFlowTokens();
      Iterator iterator = modifiers.entries().iterator();
      boolean checkNext = tokens == null;

      while (true) {
         if (!checkNext && tokens == null) {
            Map.Entry entry = (Map.Entry)iterator.next();
            PlayerDirectory node = this.getByName((String)entry.getKey());
            if (node != null) {
               node.removePlayer((AttributeModifier)entry.getValue());
            }

            checkNext = true;
            continue;
         }

         // An empty multimap returns at once without touching any node.
         if (!iterator.hasNext()) {
            if (tokens == null) {
               return;
            }

            checkNext = true;
            continue;
         }

         checkNext = false;
      }
   }

   /**
    * Like applyEntries, but each modifier is removed from its named node and then added back.
    */
   public void applyEntriesFully(Multimap modifiers) {
      FlowToken[] tokens = AttributeModifier.getFlowTokens();
      Iterator iterator = modifiers.entries().iterator();
      boolean checkNext = tokens == null;

      while (true) {
         if (!checkNext && tokens == null) {
            Map.Entry entry = (Map.Entry)iterator.next();
            PlayerDirectory node = this.getByName((String)entry.getKey());
            if (node != null) {
               node.removePlayer((AttributeModifier)entry.getValue());
               node.addPlayer((AttributeModifier)entry.getValue());
            }

            checkNext = true;
            continue;
         }

         if (!iterator.hasNext()) {
            if (tokens == null) {
               return;
            }

            checkNext = true;
            continue;
         }

         checkNext = false;
      }
   }

   /**
    * Returns its argument unchanged.
    */
   private static IllegalArgumentException wrapError(IllegalArgumentException exception) {
      return exception;
   }
}
