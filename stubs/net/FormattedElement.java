package net;

public class FormattedElement {
}
