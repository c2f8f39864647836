/*
 * Receives warning, info and error text, and supports setting a level and clearing.
 */
package net;

public interface TextSink {
    void warn(String str);

    void info2(String str);

    void error(String str);

    void setLevel(int i);

    void clear();
}
