package net;

public interface Transformer {
   String transform(String input);
}
