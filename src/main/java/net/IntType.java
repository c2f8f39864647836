/*
 * Integer-category data type that puts itself in DataType.REGISTRY under its name when
 * constructed; evaluate returns 0 and it is never optional.
 */
package net;

import java.util.List;

public class IntType implements DataType {
  private final String name;
  
  public IntType(String name) {
    this.name = name;
    DataType.REGISTRY.put(name, this);
  }
  
  @Override
  public String getName() {
    return this.name;
  }
  
  @Override
  public int evaluate(List list) {
    return 0;
  }
  
  @Override
  public boolean isOptional() {
    return false;
  }
  
  @Override
  public Category3 getCategory() {
    return Category3.INTEGER;
  }
}
