/*
 * Declares one integer constant, _all, whose value is zero.
 */
package it.alvelix.loft;

public class BR {
  public static final int _all = 0;
}
