/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package nl.selsaria.android;

public final class SelsaRiaApplication_ComponentTreeDeps {}
