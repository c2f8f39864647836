/*
 * Builds a resolved copy of a text element tree for a caller and sender, recursing through
 * chat-message arguments and child elements. Status nodes have selectors turned into a single
 * entity name, and named nodes are looked up through TargetSelector2; any other element kind is
 * returned as is, without visiting its children.
 */
package net;

import java.util.List;

public class TreeResolver {
   public static Element resolveTree(PlayerConnection2 caller, Element wrapper, Entity2 sender) throws ArgumentedException {
      Object result;
      if (wrapper instanceof StatusNode) {
         StatusNode status = (StatusNode)wrapper;
         String target = status.getKey();
         if (TargetSelector2.isSelector(target)) {
            List results = TargetSelector2.findAll(caller, target, Entity2.class);
            // A selector must match exactly one entity; zero or several matches throw.
            if (results.size() != 1) {
               throw new LocalizedTextException();
            }

            target = ((Entity2)results.get(0)).getName();
         }

         // A "*" target becomes the sender's name only when a sender is given.
         result = sender != null && target.equals("*") ? new StatusNode(sender.getName(), status.getLabel2()) : new StatusNode(target, status.getLabel2());
         ((StatusNode)result).setResult(status.getName());
      } else if (wrapper instanceof NamedNode) {
         result = TargetSelector2.findLocations(caller, ((NamedNode)wrapper).getNodeName());
         // A failed lookup yields an empty ResourceName rather than null.
         if (result == null) {
            result = new ResourceName("");
         }
      } else if (wrapper instanceof ResourceName) {
         result = new ResourceName(((ResourceName)wrapper).getText());
      } else if (wrapper instanceof ChatMessage) {
         Object[] children = ((ChatMessage)wrapper).getArgs();

         // Only Element arguments are resolved; other arguments are kept unchanged.
         for(int i = 0; i < children.length; ++i) {
            Object child = children[i];
            if (child instanceof Element) {
               children[i] = resolveTree(caller, (Element)child, sender);
            }
         }

         result = new ChatMessage(((ChatMessage)wrapper).getKey(), children);
      } else {
         return wrapper;
      }

      Annotation meta = wrapper.getAnnotation();
      if (meta != null) {
         ((Element)result).withType(meta.copy());
      }

      // Each child is resolved recursively and appended to the new element.
      for(Object child : wrapper.getChildren()) {
         ((Element)result).addChild(resolveTree(caller, (Element)child, sender));
      }

      return (Element)result;
   }
}
