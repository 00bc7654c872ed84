/*
 * Declares an empty public class with no fields or methods.
 */
package it.alvelix.loft;

public class DataBindingTriggerClass {
}
