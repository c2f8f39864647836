package net;

public class ObjectRef {
}
