package net;

public class ComponentCopier {
}
