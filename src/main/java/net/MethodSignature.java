/*
 * Holds a method's name, descriptor, parameter pairs and return-type pair, all set once in the
 * constructor and only read afterwards through getters.
 */
package net;

public class MethodSignature {
   private String name;
   private String descriptor;
   private StringPair3[] parameters;
   private StringPair3 returnType;

   public MethodSignature(String name, String descriptor, StringPair3[] parameters, StringPair3 returnType) {
      this.name = name;
      this.descriptor = descriptor;
      this.parameters = parameters;
      this.returnType = returnType;
   }

   public String getName() {
      return this.name;
   }

   public String getDescriptor() {
      return this.descriptor;
   }

   public StringPair3[] getParameters() {
      // Returns the stored array itself, so a caller that writes into it changes this signature's
      // parameters too.
      return this.parameters;
   }

   public StringPair3 getReturnType() {
      return this.returnType;
   }
}
